/*
 * Back handler, enabled from creation, that closes the live top pane by setting the view model's
 * pane state to None.
 */
package app.livetv.toppane

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import fb.TopPaneState
import fr.nextv.atv.scenes.live.LiveTvViewModel

class PanelBackCallback(private val fragment: LiveTopPanelFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val viewModel by fragment.activityViewModels<LiveTvViewModel>()
        viewModel.pane.value = TopPaneState.None
    }
}
