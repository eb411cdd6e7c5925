package fr.nextv.atv.scenes.vod_details

import app.model.VodReference
import di.inject
import fr.nextv.atv.scenes.catchup_player.CatchupPlayerFragment
import kotlinx.serialization.json.Json
import repository.MovieRepository
import repository.SeriesRepository
import wa.PlayerController

class VodPlayerFragment : CatchupPlayerFragment() {
    private val movies: MovieRepository by inject()
    private val series: SeriesRepository by inject()
    override val aspectKind = 27

    override fun alert(error: Throwable) = { playbackController!!.alert(error) }

    override suspend fun start(controller: PlayerController) {
        val reference = Json.decodeFromString<VodReference>(requireArguments().getString("reference")!!)
        if (requireArguments().getBoolean("series")) series.addToHistory(reference) else movies.addToHistory(reference)
        binding?.programInfo?.text = reference.name
        controller.play(requireArguments().getString("url")!!)
    }
}
