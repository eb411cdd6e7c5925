/*
 * Wraps one ExoPlayer drawing into a player view. It plays URLs, pauses, seeks and switches audio
 * or subtitle tracks, and it exposes playback errors and aspect ratio as state flows. The listener
 * added at construction feeds errors into error and keeps the view's ratio in step with the video.
 * Catchup playback resolves a stream URL for a past programme from its playlist and sends it
 * through play. release must be the last call, because the player cannot be used after it.
 */
package wa

import android.content.Context
import app.catchup.CatchupProgram
import app.playlist.ProviderApi
import app.repository.PlaylistsRepository
import app.ui.dispatch.DispatchLambda
import app.util.deferred.AlertContent
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.android.exoplayer2.video.VideoSize
import di.inject
import fr.nextv.atv.exo_player.MyExoPlayerView
import java.time.ZonedDateTime
import jc.AspectRatio
import kotlinx.coroutines.flow.MutableStateFlow
import track.TrackChoice
import track.TrackOption

class PlayerController(private val context: Context, view: MyExoPlayerView) {
    private val api: ProviderApi by inject()
    private val playlists: PlaylistsRepository by inject()
    val player = ExoPlayer.Builder(context).build().apply { setVideoSurfaceView(view) }

    class State {
        val aspectRatio = MutableStateFlow(AspectRatio.Fit)
    }

    val state = State()
    val error = MutableStateFlow<Throwable?>(null)
    val playing get() = player.playWhenReady
    val position get() = player.currentPosition
    /**
     * ExoPlayer reports C.TIME_UNSET, a negative value, until the duration is known, so it is
     * clamped to 0.
     */
    val duration get() = player.duration.coerceAtLeast(0)

    init {
        player.addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                this@PlayerController.error.value = error
            }

            override fun onVideoSizeChanged(size: VideoSize) {
                // Width is scaled by the pixel aspect ratio, so 1440x1080 video with 4/3 pixels
                // gives 1920/1080 ≈ 1.78; a zero height is skipped because it would divide by
                // zero.
                if (size.height > 0) view.videoRatio = size.width * size.pixelWidthHeightRatio / size.height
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

    fun playPause() {
        // Flips whether playback proceeds once ready, so one call pauses and the next resumes.
        player.playWhenReady = !player.playWhenReady
    }

    fun seekTo(position: Long) = player.seekTo(position)

    /** The audio or subtitle tracks of [tracks]; choosing one selects it. */
    fun choices(option: TrackOption, tracks: Tracks = player.currentTracks) =
        tracks.groups.filter { it.type == if (option == TrackOption.AudioTracks) C.TRACK_TYPE_AUDIO else C.TRACK_TYPE_TEXT }
            .flatMap { group -> (0 until group.length).map { group to it } }
            .mapIndexed { n, (group, index) ->
                val format = group.getTrackFormat(index)
                // The label falls back to the language, then to a 1-based position counted across
                // all matching groups, so the third matching track overall is "Track 3".
                TrackChoice(format.label ?: format.language ?: "Track ${n + 1}") {
                    // The override replaces any earlier override for this track type and keeps the
                    // other selection parameters.
                    player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
                        .setOverrideForType(TrackSelectionOverride(group.mediaTrackGroup, index)).build()
                }
            }

    fun reset() = player.stop()

    fun release() = player.release()

    suspend fun updateCatchup(program: CatchupProgram) = runCatching {
        // A programme scheduled at or after now fails the Result before the URL is looked up; a
        // missing playlist with the channel's name fails it as well.
        require(program.details.schedule < ZonedDateTime.now()) { "This programme has not started yet" }
        play(api.catchup(playlists.load().first { it.name == program.channel.playlist }, program))
    }
}
