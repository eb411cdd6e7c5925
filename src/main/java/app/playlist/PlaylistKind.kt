package app.playlist

import kotlinx.serialization.Serializable

/** Where a playlist comes from. */
@Serializable
sealed interface PlaylistKind

/** A playlist of an IPTV provider, read through its player API at [source]. */
@Serializable
data class PlaylistKindA(val source: PlaylistSource) : PlaylistKind

/** An M3U playlist at [url]. */
@Serializable
data class PlaylistKindB(val url: String) : PlaylistKind
