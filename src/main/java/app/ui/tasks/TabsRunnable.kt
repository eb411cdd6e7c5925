package app.ui.tasks

import app.databinding.FragmentLiveTopPanelBinding

/** Kind 21: focuses the selected tab of [binding]'s strip. */
class TabsRunnable(private val binding: FragmentLiveTopPanelBinding, private val kind: Int) : Runnable {
    override fun run() {
        binding.tabs.getChildAt(binding.tabs.selection.value)?.requestFocus()
    }
}
