/*
 * A serializable live channel whose category, playlist, guide id and URL default to empty strings.
 * Its key pairs the playlist with the id.
 */
package ic

import app.rows.RowItem
import kotlinx.serialization.Serializable

@Serializable
data class Channel(val id: String, val name: String, val categoryId: String = "", val playlist: String = "", val epgId: String = "", val url: String = "") : RowItem {
    /** How a user group holds the channel: ids repeat across playlists. */
    val key get() = playlist to id
}
