/*
 * Replaces the top panel's child content with the fragment for a tab after a 150 ms pause,
 * committing on the main context. The slide direction comes from comparing the tab's ordinal with
 * the index of the last child fragment.
 */
package app.livetv.toppane

import androidx.fragment.app.commit
import app.ui.base.withMainContext
import com.studio.lucplaytv.R
import fr.nextv.atv.scenes.live.fragments.top_pane.OtherSourcesFragment
import kotlinx.coroutines.delay

suspend fun LiveTopPanelFragment.switchTab(tab: LiveTab) {
    delay(150)

    val targetFragment = when (tab) {
        LiveTab.Info -> InfoFragment::class
        LiveTab.Replay -> ReplayFragment::class
        LiveTab.Epg -> EpgFragment::class
        LiveTab.OtherSources -> OtherSourcesFragment::class
    }

    val currentFragment = childFragmentManager.fragments.lastOrNull()

    // An empty container counts as index 0, the same as Info.
    val currentIndex = when (currentFragment) {
        is InfoFragment -> 0
        is ReplayFragment -> 1
        is EpgFragment -> 2
        is OtherSourcesFragment -> 3
        else -> 0
    }

    // Slide direction follows the order of the tabs
    val isForward = tab.ordinal > currentIndex

    // Example: going from Replay (1) to Epg (2) is forward, so the new pane enters from the right
    // and the old one leaves left; the same tab or a lower one slides the other way.
    val enterAnim = if (isForward) R.anim.slide_in_from_right else R.anim.slide_in_from_left
    val exitAnim = if (isForward) R.anim.slide_out_to_left else R.anim.slide_out_to_right

    withMainContext {
        childFragmentManager.commit {
            setReorderingAllowed(true)
            setCustomAnimations(
                enterAnim, exitAnim,
                0, 0
            )
            replace(R.id.content, targetFragment.java, null)
        }
    }
}
