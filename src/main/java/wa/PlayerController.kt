package wa

import android.content.Context
import app.catchup.CatchupProgram
import app.playlist.ProviderApi
import app.repository.PlaylistsRepository
import app.ui.dispatch.DispatchLambda
import app.util.deferred.AlertContent
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import di.inject
import fr.nextv.atv.exo_player.MyExoPlayerView
import java.time.ZonedDateTime
import jc.AspectRatio
import kotlinx.coroutines.flow.MutableStateFlow

class PlayerController(private val context: Context, view: MyExoPlayerView) {
    private val api: ProviderApi by inject()
    private val playlists: PlaylistsRepository by inject()
    private val player = ExoPlayer.Builder(context).build().apply { setVideoSurfaceView(view) }

    class State {
        val aspectRatio = MutableStateFlow(AspectRatio.Fit)
    }

    val state = State()
    val error = MutableStateFlow<Throwable?>(null)

    init {
        player.addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                this@PlayerController.error.value = error
            }
        })
    }

    fun context() = context

    fun alert(error: Throwable) = DispatchLambda(3, this, error)() as AlertContent

    fun play(url: String) {
        player.setMediaItem(MediaItem.fromUri(url))
        player.prepare()
        player.play()
    }

    fun reset() = player.stop()

    fun release() = player.release()

    suspend fun updateCatchup(program: CatchupProgram) = runCatching {
        require(program.details.schedule < ZonedDateTime.now()) { "This programme has not started yet" }
        play(api.catchup(playlists.load().first { it.name == program.channel.playlist }, program))
    }
}
