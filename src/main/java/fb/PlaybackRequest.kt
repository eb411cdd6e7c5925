package fb

/** Play [source] from [position] milliseconds; not a data class, so asking again for the playing source is a new request. */
class PlaybackRequest(val source: SourceItem, val position: Long)
