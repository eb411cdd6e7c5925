/*
 * Maps the app's three category kinds to Category.Type, and PlaylistsRepository.refresh fetches
 * them in declaration order.
 */
package app.playlist

import fr.nextv.common.entities.Category

enum class CategoryType(val type: Category.Type) {
    Movies(Category.Type.MOVIES),
    Series(Category.Type.SERIES),
    Live(Category.Type.LIVE_TV),
}
