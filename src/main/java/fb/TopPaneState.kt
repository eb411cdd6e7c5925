/*
 * Whether the live top pane is hidden or shown.
 */
package fb

enum class TopPaneState { None, Shown }
