/*
 * A suspending task that adds the dialog's channel to the given group through LiveTvRepository.
 * Any exception, such as the group not equalling a stored one, is caught and shown on the dialog
 * instead of being thrown.
 */
package ib

import app.ui.dispatch.DispatchLambda
import app.util.deferred.AlertContent
import app.utils.showError
import di.inject
import fr.nextv.atv.scenes.live.fragments.channel_details.ChannelDetailsDialog
import ic.ChannelGroup
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import repository.LiveTvRepository

class ChannelDetailsTask(private val dialog: ChannelDetailsDialog, private val group: ChannelGroup, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository: LiveTvRepository by inject()
        runCatching { repository.addToGroup(group, dialog.channel) }.onFailure { dialog.showError { DispatchLambda(10, dialog, it)() as AlertContent } }
    }
}
