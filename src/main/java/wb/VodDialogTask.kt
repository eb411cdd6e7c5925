/*
 * Runs as a suspend function in a scope. It finds the item's playlist and, for a series, the first
 * episode of its first season, then starts playback from the dialog on the UI context.
 */
package wb

import app.playlist.ProviderApi
import app.repository.PlaylistsRepository
import app.util.deferred.VodDialogItem
import app.utils.withUiContext
import di.inject
import fr.nextv.atv.scenes.vod.VodDialog
import fr.nextv.atv.scenes.vod_details.playVod
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class VodDialogTask(private val dialog: VodDialog, private val vod: VodDialogItem, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val api: ProviderApi by inject()
        val playlists: PlaylistsRepository by inject()
        val item = vod.item
        val playlist = playlists.load().first { it.name == item.playlist }
        // A series with no seasons or episodes is played with a null episode, as is every item
        // that is not a series.
        val episode = if (item.series) api.seasons(api.info(playlist, item)).firstOrNull()?.episodes?.firstOrNull() else null
        withUiContext { dialog.playVod(playlist, item, episode) }
    }
}
