/*
 * Loads everything the VOD detail screen shows for one item. The result goes into details on
 * success, or the thrown error into failure. load finds the playlist and the item from the
 * reference and id, and fetches the provider info. It then builds actor cards from the info's
 * metadata, seasons from the info, and related items from the same category.
 */
package fr.nextv.atv.scenes.vod_details

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.model.VodReference
import app.playlist.ProviderApi
import app.repository.PlaylistsRepository
import app.tv.model.ActorCard
import app.tv.model.Season
import di.inject
import fr.nextv.common.entities.Playlist
import ic.VodItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

class VodDetailsViewModel(app: Application) : AndroidViewModel(app) {
    private val api: ProviderApi by inject()
    private val playlists: PlaylistsRepository by inject()

    class Details(val item: VodItem, val playlist: Playlist, val info: JsonObject, val actors: List<ActorCard>, val seasons: List<Season>, val related: List<VodItem>)

    val details = MutableStateFlow<Details?>(null)
    val failure = MutableStateFlow<Throwable?>(null)

    fun context(): Context = getApplication()

    fun load(reference: VodReference, id: String) = viewModelScope.launch {
        runCatching {
            val playlist = playlists.load().first { it.name == reference.playlist }
            val vods = api.vods(playlist)
            // The item must match both the id and the reference's name. Otherwise first throws,
            // and the error lands in failure.
            val item = vods.first { it.id() == id && it.name.text == reference.name }
            val info = api.info(playlist, item)
            // A missing "metadata" field throws here and is also reported through failure.
            val metadata = info["metadata"]!!.jsonPrimitive.content
            Details(item, playlist, info, item.cast.map { ActorCard(it, api.actor(metadata, it).name, metadata) }, api.seasons(info),
                vods.filter { it != item && it.categoryId == item.categoryId })
        }.onSuccess { details.value = it }.onFailure { failure.value = it }
    }
}
