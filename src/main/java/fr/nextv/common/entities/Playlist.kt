package fr.nextv.common.entities

import app.playlist.PlaylistKind
import kotlinx.serialization.Serializable

/** A playlist of the user: its name, where it comes from and the categories of its last refresh. */
@Serializable
data class Playlist(val name: String, val kind: PlaylistKind, val categories: List<Category> = emptyList())
