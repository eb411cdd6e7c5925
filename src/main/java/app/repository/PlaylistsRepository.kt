/*
 * Persists playlists as one JSON list keyed by playlist name and refreshes their category lists
 * from the provider. Every write goes through StoredList.update, so each change is one
 * read-modify-write of the stored list.
 */
package app.repository

import android.content.Context
import app.playlist.CategoryType
import app.playlist.PlaylistKindA
import app.playlist.ProviderApi
import app.ui.dispatch.DataStoreDelegate
import fr.nextv.common.entities.Playlist

class PlaylistsRepository(app: Context, private val api: ProviderApi) {
    private val store by DataStoreDelegate(app, "playlists")
    private val playlists = StoredList(store, "playlists", Playlist.serializer())

    suspend fun load() = playlists.load()

    suspend fun add(playlist: Playlist) = playlists.update { it + playlist }

    /**
     * Replaces stored entries with the same name. A playlist that was never added is not inserted.
     */
    suspend fun update(playlist: Playlist) = playlists.update { it.map { old -> if (old.name == playlist.name) playlist else old } }

    suspend fun delete(playlist: Playlist) = playlists.update { it.filter { old -> old.name != playlist.name } }

    /**
     * Only PlaylistKindA playlists are refreshed, and other kinds return at once. Categories are
     * fetched for Movies, then Series, then Live, and the first failing request throws before
     * anything is saved.
     */
    suspend fun refresh(playlist: Playlist) {
        val kind = playlist.kind as? PlaylistKindA ?: return
        update(playlist.copy(categories = CategoryType.entries.flatMap { api.categories(kind.source, it) }))
    }
}
