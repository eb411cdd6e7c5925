/*
 * Runs one management action for a group chosen from its action menu; each invoke either opens a
 * dialog on the fragment's child fragment manager or launches deletion on the fragment's lifecycle
 * scope. Kind and group are fixed at construction, and GroupActionsFunction builds one instance
 * per menu entry.
 */
package app.livetv.groups

import androidx.lifecycle.lifecycleScope
import app.livetv.model.GroupItem
import app.livetv.model.UserGroup
import app.ui.cards.ReorderDialog
import app.ui.dialogs.GroupNameDialog
import com.studio.lucplaytv.R
import fr.nextv.atv.scenes.live.fragments.channel_picker.ChannelPickerDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// kind selects the group action: reorder, add channels, delete or rename
internal class GroupActionCallback(
    private val kind: Int,
    private val group: GroupItem,
    private val fragment: GroupsFragment
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                ReorderDialog()
                    .apply {
                        targetGroup.value = group
                        show(fragment.childFragmentManager, "Reordering")
                    }
            }
            1 -> {
                val picker = ChannelPickerDialog()
                // Kinds 1 and 3 cast group to UserGroup and throw ClassCastException for any other
                // group; GroupActionsFunction only builds them for user groups.
                picker.targetGroup.value = group as UserGroup
                picker.show(fragment.childFragmentManager, "Channel picker")
            }
            2 -> {
                // Deletion runs as a coroutine on the Main dispatcher and is cancelled if the
                // fragment's lifecycle ends first.
                fragment.lifecycleScope.launch(Dispatchers.Main) { deleteGroup(group) }
            }
            3 -> {
                val title = fragment.getString(R.string.choose_group_name)
                // The dialog starts with the group's current name, and the entered name goes to
                // the fragment's renameGroup.
                GroupNameDialog
                    .show(
                        title,
                        (group as UserGroup).name
                    ) { name -> fragment.renameGroup(group, name) }
                    .show(fragment.childFragmentManager, fragment.getString(R.string.choose_group_name))
            }
            else -> {
                // Kind 4, which GroupActionsFunction uses for user groups, and any unknown kind
                // open the same reorder dialog as kind 0.
                ReorderDialog()
                    .apply {
                        targetGroup.value = group
                        show(fragment.childFragmentManager, "Reordering")
                    }
            }
        }
    }
}
