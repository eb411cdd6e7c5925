package fb

import ic.Channel

/** A playable source: a channel's stream. */
data class SourceItem(val channel: Channel) {
    val url get() = channel.url
}
