/*
 * Hosts the live TV top panel: fills its tab strip with four labelled items and holds the selected
 * tab in tabState, which starts at Info. Tab setup runs once the binding is ready, and focus work
 * is posted to the strip on start. Two coroutines on the default dispatcher collect tab state and
 * tab panes.
 */
package app.livetv.toppane

import android.os.Bundle
import app.databinding.FragmentLiveTopPanelBinding
import app.livetv.focus.FocusRunnable
import app.livetv.keys.TabKeyListener
import app.ui.base.BindingFragment
import app.ui.base.attachViewCallback
import app.ui.tabs.TabItem
import app.ui.tasks.TabsRunnable
import com.studio.lucplaytv.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class LiveTopPanelFragment : BindingFragment<FragmentLiveTopPanelBinding>(LiveTopPanelInflater) {

    val tabState = MutableStateFlow(LiveTab.Info)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing this fragment as lifecycle owner removes the callback when the fragment is
        // destroyed; the property initializer below has already run at construction.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    companion object {
        const val DEFAULT_TAB = 0
    }

    private val backPressedCallback = PanelBackCallback(this)

    override fun onBindingReady(binding: FragmentLiveTopPanelBinding) {
        setupTabs(binding)
    }

    override fun onStart() {
        super.onStart()
        binding?.tabs?.let { tabs ->
            tabs.post(FocusRunnable(tabs, 1))
        }
    }

    override suspend fun launchTabCoroutines(scope: CoroutineScope) {
        super.launchTabCoroutines(scope)
        scope.launch(Dispatchers.Default) {
            collectTabState()
        }
        scope.launch(Dispatchers.Default) {
            collectTabPanes()
        }
    }

    private fun setupTabs(binding: FragmentLiveTopPanelBinding) {
        // Item ids 0 to 3 line up with the LiveTab ordinals Info, Replay, Epg and OtherSources,
        // and DEFAULT_TAB 0 matches tabState's initial Info.
        val items = listOf(
            TabItem(getString(R.string.information), 0),
            TabItem(getString(R.string.replay), 1),
            TabItem(getString(R.string.to_come), 2),
            TabItem(getString(R.string.other_sources), 3),
        )

        binding.tabs.apply {
            setTabs(items)
            setSelection(DEFAULT_TAB)
            setOnKeyListener(TabKeyListener(this@LiveTopPanelFragment, 1))
            attachViewCallback(this, TabsRunnable(binding, 21))
        }
    }
}
