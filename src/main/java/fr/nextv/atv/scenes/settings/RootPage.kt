package fr.nextv.atv.scenes.settings

import app.repository.AccountRepository
import app.repository.EpgSource
import app.repository.PlaylistsRepository
import app.settings.RootPageAccountItems
import app.settings.SettingsPage
import app.settings.loadPlaylistItems
import di.inject
import fr.nextv.common.entities.Playlist
import kotlinx.coroutines.flow.MutableStateFlow

/** The settings root page: the account section, then the playlists and EPG sources. */
class RootPage : SettingsPage() {
    val accountRepository: AccountRepository by inject()
    val playlistsRepository: Lazy<PlaylistsRepository> = inject()
    val items = MutableStateFlow<List<Any?>>(emptyList())
    val itemsState = MutableStateFlow<List<Any>>(emptyList())

    override suspend fun loadItems(): List<Any?> {
        RootPageAccountItems(this).load()
        loadPlaylistItems()
        return items.value + itemsState.value
    }

    fun openSignIn() {}

    fun openPlaylist(playlist: Playlist) {}

    fun refreshAllPlaylists(playlists: List<Playlist>) {}

    fun openAddPlaylist() {}

    fun openSource(source: EpgSource) {}

    fun openAddSource() {}
}
