package fb

/** Play [source] from [position] milliseconds. */
data class PlaybackRequest(val source: SourceItem, val position: Long)
