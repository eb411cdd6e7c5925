/*
 * Hosts live TV: the group and channel lists as child fragments, a player for the requested
 * channel, a top pane that follows the view model's pane state, and error dialogs for playback and
 * load failures. The view model belongs to the activity, so its state outlives this fragment's
 * view.
 */
package fr.nextv.atv.scenes.live

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import app.livetv.groups.GroupsFragment
import app.livetv.groups.LiveListFragment
import app.livetv.toppane.LiveTopPanelFragment
import fb.TopPaneState
import app.ui.dispatch.DispatchLambda
import app.util.deferred.AlertContent
import wa.PlayerController
import app.utils.showError
import com.studio.lucplaytv.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class LiveTvFragment : Fragment(R.layout.fragment_live_tv) {
    private val viewModel by activityViewModels<LiveTvViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Done only on first creation; after recreation the manager restores the child fragments.
        if (savedInstanceState == null) childFragmentManager.commit {
            replace(R.id.liveGroups, GroupsFragment())
            replace(R.id.liveChannels, LiveListFragment())
        }
        // A new player for each view, released in the finally below once the view's scope is
        // cancelled.
        val player = PlayerController(requireContext(), view.requireViewById(R.id.livePlayer))
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // Every new request plays its channel's URL and shows the top pane.
            viewModel.playback.request.filterNotNull().collect {
                player.play(it.source.url)
                viewModel.pane.value = TopPaneState.Shown
            }
        }
        viewLifecycleOwner.lifecycleScope.launch { try { awaitCancellation() } finally { player.release() } }
        viewLifecycleOwner.lifecycleScope.launch { player.error.filterNotNull().collect { showError { DispatchLambda(9, this@LiveTvFragment, it)() as AlertContent } } }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.pane.collect { pane ->
                val panel = childFragmentManager.findFragmentById(R.id.topPane)
                // Shown puts a new LiveTopPanelFragment in place of any current pane; None removes
                // the current pane if there is one.
                childFragmentManager.commit { if (pane == TopPaneState.Shown) replace(R.id.topPane, LiveTopPanelFragment()) else panel?.let { remove(it) } }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Failures that the view model's loads recorded.
            viewModel.loadFailure.filterNotNull().collect {
                showError { DispatchLambda(8, this@LiveTvFragment, it)() as AlertContent }
            }
        }
    }
}
