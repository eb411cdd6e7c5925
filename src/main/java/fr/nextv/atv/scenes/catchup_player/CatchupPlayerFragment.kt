/*
 * Plays a catch-up program with on-screen controls: play and pause, a seek slider, a position
 * display refreshed every second, and audio, subtitle and aspect pickers that fill a card grid. A
 * PlayerController is built once the binding is ready and released when the view is destroyed, and
 * its errors and aspect-ratio state are collected in the view's scope. Subclasses change what is
 * played by overriding start, the error dialog by overriding alert, and the picker action by
 * overriding aspectKind.
 */
package fr.nextv.atv.scenes.catchup_player

import android.text.format.DateUtils
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.lifecycle.lifecycleScope
import app.databinding.CaptionCardBinding
import app.databinding.FragmentVodPlayerBinding
import app.databinding.PlayerControlsBinding
import app.ui.base.BindingFragment
import app.ui.cards.CardBinder
import app.ui.cards.CardViewHolder
import app.ui.dispatch.DispatchLambda
import app.util.deferred.ErrorDialogModel
import app.utils.showError
import com.studio.lucplaytv.R
import jc.AspectRatio
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import playback.CatchupInfoUpdater
import playback.PlaybackErrorFactory
import playback.TrackOptionsLoader
import playback.VodPlayerBinder
import track.TrackChoice
import track.TrackOption
import track.TrackOptionsRepository
import wa.PlayerController

open class CatchupPlayerFragment : BindingFragment<FragmentVodPlayerBinding>(VodPlayerBinder) {
    /**
     * Null until onBindingReady builds the controller.
     */
    var playbackController: PlayerController? = null
    val player get() = playbackController
    protected lateinit var controls: PlayerControlsBinding
    protected open val aspectKind = 7

    /**
     * Returns a factory, so the dialog model is built only when showError's coroutine runs.
     */
    open fun alert(error: Throwable): () -> ErrorDialogModel = PlaybackErrorFactory(this, error, 0)

    /**
     * Decodes the program from the required "program" argument, which holds JSON.
     */
    open suspend fun start(controller: PlayerController) = CatchupInfoUpdater(this, Json.decodeFromString(requireArguments().getString("program")!!)).update()

    override fun onBindingReady(binding: FragmentVodPlayerBinding) {
        // Inflated straight into the binding's root view, attached.
        controls = DataBindingUtil.inflate(layoutInflater, R.layout.player_controls, binding.root as ViewGroup, true)
        val controller = PlayerController(requireContext(), controls.playerView).also { playbackController = it }
        val choices = ArrayObjectAdapter(object : CardBinder(CaptionCardBinding::inflate) {
            override fun CardViewHolder.bind(value: Any) = with(this.binding as CaptionCardBinding) {
                captionText.text = value.toString()
                // A track choice selects itself; any other value, such as an aspect ratio entry,
                // goes to DispatchLambda together with aspectKind and this fragment.
                root.setOnClickListener { if (value is TrackChoice) value.select() else DispatchLambda(aspectKind, this@CatchupPlayerFragment, value)() }
            }
        })
        controls.captionsGrid.adapter = ItemBridgeAdapter(choices)
        // The aspect button asks for the VideoQuality option, which the selection collector turns
        // into aspect ratio entries.
        for ((button, option) in listOf(controls.audio to TrackOption.AudioTracks, controls.subtitles to TrackOption.SubtitleTracks, controls.aspectRatio to TrackOption.VideoQuality)) {
            button.setOnClickListener { viewLifecycleOwner.lifecycleScope.launch { TrackOptionsLoader(this@CatchupPlayerFragment, option).load() } }
        }
        // Positions are in milliseconds and shown in whole seconds: 125000 ms displays as 02:05
        // and sets the slider to 125.
        fun showProgress() = with(controls) {
            playPause.text = if (controller.playing) "Pause" else "Play"
            currentPosition.text = DateUtils.formatElapsedTime(controller.position / 1000)
            duration.text = DateUtils.formatElapsedTime(controller.duration / 1000)
            slider.max = (controller.duration / 1000).toInt()
            slider.progress = (controller.position / 1000).toInt()
        }
        // Refreshes the display at once instead of waiting for the next tick.
        controls.playPause.setOnClickListener {
            controller.playPause()
            showProgress()
        }
        controls.slider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(slider: SeekBar, seconds: Int, fromUser: Boolean) {
                // Only moves made by the user seek; progress set from showProgress arrives with
                // fromUser false, so it never triggers a seek.
                if (fromUser) controller.seekTo(seconds * 1000L)
            }

            override fun onStartTrackingTouch(slider: SeekBar) {}

            override fun onStopTrackingTouch(slider: SeekBar) {}
        })
        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch {
            TrackOptionsRepository.selection.filterNotNull().collect {
                controls.cardTitle.text = it.data.title
                // Video quality lists the aspect ratio modes instead of the controller's choices.
                choices.setItems(if (it.item == TrackOption.VideoQuality) AspectRatio.entries else controller.choices(it.item), null)
            }
        }
        // Keeps the surface's aspect mode in step with the controller's state.
        scope.launch { controller.state.aspectRatio.collect { controls.playerView.aspectRatio = it } }
        scope.launch {
            // Runs until the view's scope is cancelled along with the view.
            while (true) {
                showProgress()
                delay(1000)
            }
        }
        scope.launch { controller.error.filterNotNull().collect { showError(alert(it)) } }
        scope.launch { start(controller) }
    }

    override fun onDestroyView() {
        // Frees the player when the view goes; the view's coroutines are cancelled with it.
        playbackController?.release()
        super.onDestroyView()
    }
}
