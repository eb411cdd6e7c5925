package fr.nextv.common.entities

import app.playlist.PlaylistKind
import kotlinx.serialization.Serializable

/** A playlist of the user: its name and where it comes from. */
@Serializable
data class Playlist(val name: String, val kind: PlaylistKind)
