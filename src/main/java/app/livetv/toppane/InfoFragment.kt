/*
 * Top pane info that shows the playing channel's name and the title of the programme airing now.
 */
package app.livetv.toppane

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.TopPaneInfoBinding
import app.ui.base.BindingFragment
import fr.nextv.atv.scenes.live.LiveTvViewModel
import java.time.ZonedDateTime
import kotlinx.coroutines.launch

class InfoFragment : BindingFragment<TopPaneInfoBinding>(TopPaneInfoInflater) {
    private val viewModel by activityViewModels<LiveTvViewModel>()

    override fun onBindingReady(binding: TopPaneInfoBinding) {
        // This is null when there is no playback request, which leaves the title empty.
        binding.title.text = viewModel.playback.request.value?.source?.channel?.name
        viewLifecycleOwner.lifecycleScope.launch {
            val now = ZonedDateTime.now()
            // Matches when start <= now < stop. A 20:00 to 21:00 programme matches at 20:00 but
            // not at 21:00. No match leaves the subtitle empty.
            binding.subtitle.text = playingProgrammes().firstOrNull { it.start <= now && now < it.stop }?.title
        }
    }
}
