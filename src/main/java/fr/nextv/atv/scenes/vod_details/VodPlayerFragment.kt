/*
 * The player screen for movies and series episodes, fed by the navigation arguments that playVod
 * builds. start records the item in the movie or series history, shows its name and plays the URL.
 * For an episode, it then loads the series details to find the next episode and offers it on a
 * button. playVod encodes the item's reference and gets the stream URL for the item or episode
 * from ProviderApi.
 */
package fr.nextv.atv.scenes.vod_details

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.model.VodReference
import app.playlist.ProviderApi
import app.tv.model.Episode
import com.studio.lucplaytv.R
import di.inject
import fr.nextv.atv.scenes.catchup_player.CatchupPlayerFragment
import fr.nextv.common.entities.Playlist
import h2.ItemMappers
import ic.VodItem
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json
import repository.MovieRepository
import repository.SeriesRepository
import wa.PlayerController

class VodPlayerFragment : CatchupPlayerFragment() {
    private val movies: MovieRepository by inject()
    private val series: SeriesRepository by inject()
    private val details by viewModels<VodDetailsViewModel>()
    override val aspectKind = 27

    override fun alert(error: Throwable) = { playbackController!!.alert(error) }

    override suspend fun start(controller: PlayerController) {
        val reference = Json.decodeFromString<VodReference>(requireArguments().getString("reference")!!)
        if (requireArguments().getBoolean("series")) series.addToHistory(reference) else movies.addToHistory(reference)
        binding?.programInfo?.text = reference.name
        controller.play(requireArguments().getString("url")!!)
        // Movies carry no episode id, so they return here once playback has started.
        val episode = requireArguments().getString("episode") ?: return
        // The reference's own id is the item's stream id, so the details loaded are those of the
        // series being played.
        details.load(reference, reference.id)
        val vod = details.details.filterNotNull().first()
        val episodes = vod.seasons.flatMap { it.episodes }
        // Episodes of all seasons are flattened in order, so a season's last episode leads to the
        // next season's first. An unknown id gives index -1, so next is the very first episode.
        // After the last episode getOrNull is null, and the button stays hidden.
        val next = episodes.getOrNull(episodes.indexOfFirst { it.id == episode } + 1) ?: return
        controls.nextEpisode.isVisible = true
        controls.nextEpisode.setOnClickListener { playVod(vod.playlist, vod.item, next) }
    }
}

/** Plays [item] in the VOD player: a movie, or the [episode] of a series. */
fun Fragment.playVod(playlist: Playlist, item: VodItem, episode: Episode?) {
    val api: ProviderApi by inject()
    findNavController().navigate(R.id.vodPlayer, bundleOf(
        "reference" to Json.encodeToString(VodReference.serializer(), ItemMappers.toReference(item)),
        "url" to api.stream(playlist, item, episode?.id), "series" to item.series, "episode" to episode?.id,
    ))
}
