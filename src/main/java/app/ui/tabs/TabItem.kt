/*
 * A tab's title together with its numeric id.
 */
package app.ui.tabs

data class TabItem(val title: String, val id: Int)
