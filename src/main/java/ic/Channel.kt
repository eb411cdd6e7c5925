package ic

import app.rows.RowItem
import kotlinx.serialization.Serializable

/** A live channel of a playlist: its stream and its id in the guides. */
@Serializable
data class Channel(val id: String, val name: String, val categoryId: String = "", val playlist: String = "", val epgId: String = "", val url: String = "") : RowItem
