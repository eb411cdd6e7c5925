/*
 * Lists copies of the same VOD item found in the other PlaylistKindA playlists, matched by name
 * and series flag. Each row is labelled "name (playlist)" and opens the details of that copy.
 */
package wb

import app.playlist.PlaylistKindA
import app.playlist.ProviderApi
import app.repository.PlaylistsRepository
import app.ui.cards.ListDialog
import app.ui.dispatch.DispatchLambda
import app.util.deferred.AlertContent
import app.util.deferred.OpenVodDetails
import app.utils.showError
import di.inject
import h2.ItemMappers
import ic.VodItem
import androidx.navigation.fragment.findNavController

class VodSourcesFragment : ListDialog() {
    lateinit var item: VodItem
    private val api: ProviderApi by inject()
    private val playlists: PlaylistsRepository by inject()

    /**
     * A failure while loading playlists or their VOD lists shows an error alert and returns an
     * empty list; when nothing matches, a different alert is shown and the list is still empty.
     */
    override suspend fun items(): List<Pair<String, () -> Unit>> = runCatching {
        playlists.load().filter { it.name != item.playlist && it.kind is PlaylistKindA }.flatMap { api.vods(it) }
            .filter { it.name == item.name && it.series == item.series }
    }.fold({ sources ->
        if (sources.isEmpty()) showError { DispatchLambda(21, this, item)() as AlertContent }
        sources.map { "${it.name.text} (${it.playlist})" to { findNavController().navigate(OpenVodDetails(ItemMappers.toReference(it), it.id())) } }
    }, {
        showError { DispatchLambda(22, this, it)() as AlertContent }
        emptyList()
    })
}
