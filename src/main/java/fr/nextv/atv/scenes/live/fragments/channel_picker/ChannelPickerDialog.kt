/*
 * Offers every channel from all playlists, whatever group is passed, and adds the picked channel
 * to that group. The group must be a UserGroup for the cast to hold.
 */
package fr.nextv.atv.scenes.live.fragments.channel_picker

import app.livetv.model.GroupItem
import app.livetv.model.UserGroup
import app.ui.cards.ChannelListDialog
import ic.Channel

class ChannelPickerDialog : ChannelListDialog() {
    override suspend fun channels(group: GroupItem) = repository.channels()

    override suspend fun pick(group: GroupItem, channels: List<Channel>, channel: Channel) = repository.addToGroup(group as UserGroup, channel)
}
