/*
 * Handles the group screen's callbacks, one instance per kind: showing a group's action menu,
 * forwarding a selected row item, and tracking the focused group. Each branch reads
 * LiveTvViewModel scoped to the fragment's activity and writes its selection state or calls its
 * actions. Hide and clear history call the view model directly, while add, delete, rename and
 * reorder hand off to GroupActionCallback with the matching kind.
 */
package app.livetv.groups

import androidx.fragment.app.activityViewModels
import androidx.leanback.widget.ItemBridgeAdapter
import app.livetv.model.GroupItem
import app.livetv.model.SystemGroup
import app.livetv.model.SystemGroupKind
import app.livetv.model.TitledGroup
import app.livetv.model.UserGroup
import app.rows.RowItem
import app.ui.cards.CardAction
import app.ui.cards.CardActionDialog
import com.studio.lucplaytv.R
import fr.nextv.atv.scenes.live.LiveTvViewModel

// kind 0 opens the actions of a group, kind 1 reports a selected row item, any other kind a focused group
internal class GroupActionsFunction(
    private val fragment: GroupsFragment,
    private val kind: Int
) : Function1<Any?, Unit> {
    /**
     * Casts value by kind: kind 0 needs a GroupItem, the others accept a nullable ItemBridgeAdapter.ViewHolder, and a
     * wrong type throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val group = value as GroupItem
                // The delegate is lazy, so the view model is only looked up when an action lambda
                // that reads it runs.
                val viewModel by fragment.activityViewModels<LiveTvViewModel>()
                // The menu depends on the group type; an empty list returns before any dialog is
                // built.
                val actions = when (group) {
                    is SystemGroup -> {
                        val clearHistory = CardAction(
                            R.drawable.ic_delete_outlined,
                            null,
                            fragment.getString(R.string.clear_history),
                            null,
                            { viewModel.clearRecentlyWatched() }
                        )
                        // Only RecentlyWatched offers clear history, so a Favorites or
                        // RecentlyAdded group yields an empty list and opens no dialog at all.
                        listOfNotNull(if (group.kind == SystemGroupKind.RecentlyWatched) clearHistory else null)
                    }
                    is TitledGroup -> listOf(
                        CardAction(
                            R.drawable.ic_visible,
                            null,
                            fragment.getString(R.string.hide),
                            null,
                            { viewModel.hideGroup(group) }
                        ),
                        CardAction(
                            R.drawable.ic_drag,
                            null,
                            fragment.getString(R.string.reorder_channels),
                            null,
                            GroupActionCallback(0, group, fragment)
                        )
                    )
                    is UserGroup -> listOf(
                        CardAction(
                            R.drawable.ic_add,
                            null,
                            fragment.getString(R.string.add_many_channels),
                            null,
                            GroupActionCallback(1, group, fragment)
                        ),
                        CardAction(
                            R.drawable.ic_delete_outlined,
                            null,
                            fragment.getString(R.string.delete),
                            null,
                            GroupActionCallback(2, group, fragment)
                        ),
                        CardAction(
                            R.drawable.ic_translate,
                            null,
                            fragment.getString(R.string.choose_group_name),
                            null,
                            GroupActionCallback(3, group, fragment)
                        ),
                        CardAction(
                            R.drawable.ic_drag,
                            null,
                            fragment.getString(R.string.reorder_channels),
                            null,
                            GroupActionCallback(4, group, fragment)
                        )
                    )
                }.takeUnless { it.isEmpty() } ?: return
                // A fresh dialog per call, so actions from a previous group never linger.
                val dialog = CardActionDialog()
                // The actions are handed over through whenCreated rather than set directly on the
                // new instance.
                dialog.whenCreated { dialog.setActions(actions) }
                // Shown on the fragment's child fragment manager, so the dialog is tied to this
                // fragment.
                dialog.show(fragment.childFragmentManager, "Channel group actions")
            }
            1 -> {
                // A null item, or one whose item is not a RowItem, sets the selection to null.
                val item = value as ItemBridgeAdapter.ViewHolder?
                val selected = item?.item as? RowItem
                val viewModel by fragment.activityViewModels<LiveTvViewModel>()
                viewModel.selectedRowItem.value = selected
            }
            else -> {
                // Events for a view without focus are ignored, so only the group that holds focus
                // updates selectedGroup.
                val item = value as ItemBridgeAdapter.ViewHolder?
                if (item?.itemView?.hasFocus() == true) {
                    // A focused item that is not a GroupItem sets the selection to null.
                    val selected = item.item as? GroupItem
                    val viewModel by fragment.activityViewModels<LiveTvViewModel>()
                    // Written on the activity-scoped view model, so other screens of the same
                    // activity see the focused group.
                    viewModel.selectedGroup.value = selected
                }
            }
        }
    }
}
