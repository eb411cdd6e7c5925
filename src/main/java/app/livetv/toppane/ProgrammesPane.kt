/*
 * Lists guide programmes for the channel now playing, split into past (ReplayFragment) and
 * upcoming (EpgFragment) panes. playingProgrammes fetches the guide for the current playback
 * request's channel. ProgrammesPane filters it by time and shows the titles in a grid. A click
 * calls onProgramme, which ReplayFragment turns into navigation to the catch-up player.
 */
package app.livetv.toppane

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.lifecycle.lifecycleScope
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.catchup.CatchupProgram
import app.databinding.TopPaneEpgBinding
import com.studio.lucplaytv.R
import java.time.Duration
import kotlinx.serialization.json.Json
import app.databinding.TopPaneEpgCardBinding
import app.repository.EpgSourcesRepository
import app.repository.Programme
import app.ui.base.BindingFragment
import app.ui.cards.CardBinder
import app.ui.cards.CardViewHolder
import di.inject
import fr.nextv.atv.scenes.live.LiveTvViewModel
import java.time.ZonedDateTime
import kotlinx.coroutines.launch

suspend fun Fragment.playingProgrammes(): List<Programme> {
    val viewModel by activityViewModels<LiveTvViewModel>()
    val guides: EpgSourcesRepository by inject()
    // Returns an empty list when there is no playback request. Otherwise it returns the programmes
    // for the channel's epgId.
    return viewModel.playback.request.value?.let { guides.programmes(it.source.channel.epgId) }.orEmpty()
}

abstract class ProgrammesPane(inflate: (LayoutInflater, ViewGroup?, Boolean) -> TopPaneEpgBinding, private val past: Boolean) : BindingFragment<TopPaneEpgBinding>(inflate) {
    /**
     * Does nothing by default, so clicks on upcoming programmes in EpgFragment have no effect.
     */
    open fun onProgramme(programme: Programme) {}

    override fun onBindingReady(binding: TopPaneEpgBinding) {
        val cards = ArrayObjectAdapter(object : CardBinder(TopPaneEpgCardInflater) {
            override fun CardViewHolder.bind(value: Any) {
                (this.binding as TopPaneEpgCardBinding).title.text = (value as Programme).title
            }
        })
        binding.grid.adapter = ItemBridgeAdapter(cards).apply {
            setAdapterListener(object : ItemBridgeAdapter.AdapterListener() {
                override fun onCreate(holder: ItemBridgeAdapter.ViewHolder) = holder.itemView.setOnClickListener { onProgramme(holder.item as Programme) }
            })
        }
        viewLifecycleOwner.lifecycleScope.launch {
            val now = ZonedDateTime.now()
            // past keeps programmes that have ended, and the other pane keeps only those not yet
            // started. At 20:30, a 20:00 to 21:00 programme appears in neither list. now is taken
            // once per binding, so the lists do not change as time passes.
            cards.setItems(playingProgrammes().filter { if (past) it.stop < now else it.start > now }, null)
        }
    }
}

class ReplayFragment : ProgrammesPane(TopPaneEpgAltInflater, true) {
    override fun onProgramme(programme: Programme) {
        val viewModel by activityViewModels<LiveTvViewModel>()
        // Minutes are truncated, so 20:00 to 20:45:30 gives 45. The !! assumes a playback request
        // is still set.
        val program = CatchupProgram(CatchupProgram.Content(programme.title), CatchupProgram.Details(programme.start, Duration.between(programme.start, programme.stop).toMinutes()),
            viewModel.playback.request.value!!.source.channel)
        // The programme goes to the catch-up player as a JSON string under "program", with its
        // start time encoded through ZonedDateTimeSerializer.
        findNavController().navigate(R.id.catchupPlayer, bundleOf("program" to Json.encodeToString(CatchupProgram.serializer(), program)))
    }
}

class EpgFragment : ProgrammesPane(TopPaneEpgInflater, false)
