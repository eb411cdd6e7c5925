/*
 * Tab pane selections write tabState by index, and each tabState value then drives switchTab; both
 * collectors run until cancelled.
 */
package app.livetv.toppane

suspend fun LiveTopPanelFragment.collectTabState(): Nothing = tabState.collect { switchTab(it) }

/**
 * The selection index picks from LiveTab.entries, so it must be below the number of tabs, and
 * binding must still exist when this starts.
 */
suspend fun LiveTopPanelFragment.collectTabPanes(): Nothing = binding!!.tabs.selection.collect { tabState.value = LiveTab.entries[it] }
