/*
 * Builds a VodReference from the item's playlist, stream id and name text, the fields
 * VodDetailsViewModel matches on.
 */
package h2

import app.model.VodReference
import ic.VodItem

object ItemMappers {
    fun toReference(item: VodItem) = VodReference(item.playlist, item.id(), item.name.text)
}
