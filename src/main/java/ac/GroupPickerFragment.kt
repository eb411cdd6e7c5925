/*
 * Builds this list dialog's entries. There is one entry for each user group from the repository,
 * in the repository's order, labelled with the group's name. A last entry carries the localized
 * create-a-new-group label.
 */
package ac

import app.ui.cards.ListDialog
import app.ui.dispatch.DispatchLambda
import com.studio.lucplaytv.R
import di.inject
import fr.nextv.atv.scenes.live.fragments.channel_details.ChannelDetailsDialog
import repository.LiveTvRepository

class GroupPickerFragment : ListDialog() {
    private val repository: LiveTvRepository by inject()

    override suspend fun items(): List<Pair<String, () -> Unit>> {
        // This dialog must be shown under a ChannelDetailsDialog. requireParentFragment throws
        // when there is no parent, and the cast fails for any other parent.
        val dialog = requireParentFragment() as ChannelDetailsDialog
        // A group entry runs DispatchLambda 13 with the dialog and that group, then dismisses this
        // picker. The create entry runs DispatchLambda 12 with this picker and the dialog, and
        // leaves the picker open.
        return repository.userGroups().map { group -> group.name to { DispatchLambda(13, dialog, group)().let { dismiss() } } } +
            (getString(R.string.create_a_new_group) to { DispatchLambda(12, this, dialog)().let {} })
    }
}
