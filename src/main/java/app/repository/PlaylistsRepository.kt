package app.repository

import android.content.Context
import app.ui.dispatch.DataStoreDelegate
import fr.nextv.common.entities.Playlist

/** The user's playlists. */
class PlaylistsRepository(app: Context) {
    private val store by DataStoreDelegate(app, "playlists")
    private val playlists = StoredList(store, "playlists", Playlist.serializer())

    suspend fun load() = playlists.load()

    suspend fun add(playlist: Playlist) = playlists.update { it + playlist }
}
