package app.playlist

import fr.nextv.common.entities.Category

/** The kinds of a provider's categories, with the [Category.Type] each gives. */
enum class CategoryType(val type: Category.Type) {
    Movies(Category.Type.MOVIES),
    Series(Category.Type.SERIES),
    Live(Category.Type.LIVE_TV),
}
