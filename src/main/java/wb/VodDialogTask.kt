package wb

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.playlist.ProviderApi
import app.repository.PlaylistsRepository
import app.util.deferred.VodDialogItem
import app.utils.withUiContext
import com.studio.lucplaytv.R
import di.inject
import fr.nextv.atv.scenes.vod.VodDialog
import h2.ItemMappers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json

class VodDialogTask(private val dialog: VodDialog, private val vod: VodDialogItem, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val api: ProviderApi by inject()
        val playlists: PlaylistsRepository by inject()
        val item = vod.item
        val url = api.stream(playlists.load().first { it.name == item.playlist }, item)
        withUiContext {
            dialog.findNavController().navigate(R.id.vodPlayer, bundleOf("reference" to Json.encodeToString(app.model.VodReference.serializer(), ItemMappers.toReference(item)), "url" to url, "series" to item.series))
        }
    }
}
