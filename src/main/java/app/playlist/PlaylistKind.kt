/*
 * Serializable playlist kinds, where ProviderApi works only with PlaylistKindA and its
 * PlaylistSource while PlaylistKindB holds just a URL.
 */
package app.playlist

import kotlinx.serialization.Serializable

@Serializable
sealed interface PlaylistKind

@Serializable
data class PlaylistKindA(val source: PlaylistSource) : PlaylistKind

@Serializable
data class PlaylistKindB(val url: String) : PlaylistKind
