/*
 * Lists the live top panel's tabs; switchTab uses their declaration order to pick the slide
 * direction.
 */
package app.livetv.toppane

enum class LiveTab { Info, Replay, Epg, OtherSources }
