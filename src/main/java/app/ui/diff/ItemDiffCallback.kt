/*
 * Compares list items by equality only, so an item whose contents change counts as a different
 * item rather than as an update to the same one.
 */
package app.ui.diff

import androidx.leanback.widget.DiffCallback

/** Items are the same when equal; [kind] names the list it serves. */
class ItemDiffCallback(private val kind: Int) : DiffCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem

    override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
}
