package app.ui.tabs

/** A tab of a [fr.nextv.atv.ui.views.TabsView]. */
data class TabItem(val title: String, val id: Int)
