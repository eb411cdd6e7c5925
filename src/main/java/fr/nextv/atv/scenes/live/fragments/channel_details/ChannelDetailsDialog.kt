/*
 * Offers two actions for the channel assigned before showing: one passes it and the dialog to the
 * dispatcher, the other opens a group picker as a child fragment.
 */
package fr.nextv.atv.scenes.live.fragments.channel_details

import ac.GroupPickerFragment
import app.ui.cards.ListDialog
import app.ui.dispatch.DispatchLambda
import ic.Channel

class ChannelDetailsDialog : ListDialog() {
    lateinit var channel: Channel

    override suspend fun items() = listOf(
        "Guide" to { DispatchLambda(11, channel, this)().let {} },
        "Add to a group" to { GroupPickerFragment().show(childFragmentManager, "Groups") },
    )
}
