/*
 * Moves focus to the tab at the selected index; when no child sits at that index, nothing happens.
 */
package app.ui.tasks

import app.databinding.FragmentLiveTopPanelBinding

class TabsRunnable(private val binding: FragmentLiveTopPanelBinding, private val kind: Int) : Runnable {
    override fun run() {
        binding.tabs.getChildAt(binding.tabs.selection.value)?.requestFocus()
    }
}
