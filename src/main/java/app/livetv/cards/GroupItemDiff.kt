/*
 * Leanback diff that uses equals both for identity and for contents. As a result, a UserGroup
 * matches any group with the same name, even if its channels differ.
 */
package app.livetv.cards

import androidx.leanback.widget.DiffCallback
import app.livetv.model.GroupItem

object GroupItemDiff : DiffCallback<GroupItem>() {
    override fun areItemsTheSame(oldItem: GroupItem, newItem: GroupItem) = oldItem == newItem

    override fun areContentsTheSame(oldItem: GroupItem, newItem: GroupItem) = oldItem == newItem
}
