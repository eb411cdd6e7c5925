/*
 * A serializable movie or series entry. Its id is the stream id, and its name is a nested object
 * wrapping the text.
 */
package ic

import app.rows.RowItem
import kotlinx.serialization.Serializable

@Serializable
data class VodItem(val streamId: String, val name: Name, val playlist: String, val series: Boolean, val categoryId: String, val plot: String, val year: String, val cast: List<String>) : RowItem {
    fun id() = streamId

    @Serializable
    data class Name(val text: String)
}
