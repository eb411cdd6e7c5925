/*
 * Receives a new group name, saves a user group holding only the dialog's channel, and closes the
 * group picker. The save runs on the dialog's lifecycle scope, while dismissal happens at once,
 * without waiting for the save.
 */
package l1

import ac.GroupPickerFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.livetv.model.UserGroup
import di.inject
import fr.nextv.atv.scenes.live.fragments.channel_details.ChannelDetailsDialog
import kotlinx.coroutines.launch
import repository.LiveTvRepository

class CallbackLambda(private val kind: Int, private val groups: Fragment, private val dialog: Fragment) : (String) -> Unit {
    override fun invoke(name: String) {
        val repository: LiveTvRepository by inject()
        dialog.lifecycleScope.launch { repository.addGroup(UserGroup(name, listOf((dialog as ChannelDetailsDialog).channel.key))) }
        (groups as GroupPickerFragment).dismiss()
    }
}
