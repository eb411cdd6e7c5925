/*
 * Moves the picked channel to the front of its group's channel order.
 */
package app.ui.cards

import app.livetv.model.GroupItem
import ic.Channel

class ReorderDialog : ChannelListDialog() {
    override suspend fun channels(group: GroupItem) = repository.channels(group)

    /**
     * With channels [A, B, C] and C picked, the order saved is [C, A, B].
     */
    override suspend fun pick(group: GroupItem, channels: List<Channel>, channel: Channel) = repository.reorder(group, listOf(channel) + (channels - channel))
}
