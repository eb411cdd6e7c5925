/*
 * A serializable playlist holding its name, its kind and its categories, which default to an empty
 * list.
 */
package fr.nextv.common.entities

import app.playlist.PlaylistKind
import kotlinx.serialization.Serializable

@Serializable
data class Playlist(val name: String, val kind: PlaylistKind, val categories: List<Category> = emptyList())
