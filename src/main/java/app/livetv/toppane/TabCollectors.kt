package app.livetv.toppane

/** Shows the pane of each tab that [LiveTopPanelFragment.tabState] takes. */
suspend fun LiveTopPanelFragment.collectTabState(): Nothing = tabState.collect { switchTab(it) }

/** Sets [LiveTopPanelFragment.tabState] from the selected tab. */
suspend fun LiveTopPanelFragment.collectTabPanes(): Nothing = binding!!.tabs.selection.collect { tabState.value = LiveTab.entries[it] }
