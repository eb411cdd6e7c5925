/*
 * Playlist actions run from the playlist settings page, both matching the stored playlist by name.
 */
package app.settings

import androidx.navigation.fragment.findNavController
import app.repository.PlaylistsRepository
import di.inject
import fr.nextv.atv.scenes.settings.PlaylistPage
import fr.nextv.common.entities.Playlist

/** Forgets what was downloaded for [playlist]: its categories. */
suspend fun clearPlaylist(page: PlaylistPage, playlist: Playlist) {
    val playlists: PlaylistsRepository by inject()
    // The saved copy keeps the name, so it overwrites the stored entry, and categories come back
    // only through a refresh.
    playlists.update(playlist.copy(categories = emptyList()))
}

suspend fun deletePlaylist(page: PlaylistPage, playlist: Playlist) {
    val playlists: PlaylistsRepository by inject()
    // Deletes first and then leaves the page, since the page's playlist no longer exists.
    playlists.delete(playlist)
    page.findNavController().popBackStack()
}
