/*
 * A list dialog of the channels in one group; picking a channel hands the group, the full channel
 * list and the picked channel to a subclass.
 */
package app.ui.cards

import androidx.lifecycle.lifecycleScope
import app.livetv.model.GroupItem
import di.inject
import ic.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import repository.LiveTvRepository

abstract class ChannelListDialog : ListDialog() {
    /**
     * Must be set before the dialog builds its list, because items() reads it with !! and throws
     * while it is null.
     */
    val targetGroup = MutableStateFlow<GroupItem?>(null)
    protected val repository: LiveTvRepository by inject()

    abstract suspend fun channels(group: GroupItem): List<Channel>

    abstract suspend fun pick(group: GroupItem, channels: List<Channel>, channel: Channel)

    override suspend fun items(): List<Pair<String, () -> Unit>> {
        val group = targetGroup.value!!
        val channels = channels(group)
        // The pick runs in the parent fragment's scope, so it lives as long as that fragment
        // rather than this dialog, and the dialog must be shown as a child fragment. The trailing
        // let makes the click lambda return Unit instead of the Job.
        return channels.map { it.name to { requireParentFragment().lifecycleScope.launch { pick(group, channels, it) }.let {} } }
    }
}
