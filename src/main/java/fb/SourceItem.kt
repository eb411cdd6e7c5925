/*
 * Wraps a channel as a playable source; url reads the channel's URL.
 */
package fb

import ic.Channel

data class SourceItem(val channel: Channel) {
    val url get() = channel.url
}
