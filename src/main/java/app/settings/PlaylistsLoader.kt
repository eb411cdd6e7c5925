/*
 * Collects rows from the playlist repository and, when any playlist exists, from the EPG sources
 * repository. It then replaces itemsState with one assignment on each path. Every clickable row
 * carries its own navigation callback.
 */
package app.settings

import app.di.injection
import app.playlist.PlaylistKindA
import app.playlist.PlaylistKindB
import app.repository.EpgSourcesRepository
import com.studio.lucplaytv.R
import fr.nextv.atv.scenes.settings.RootPage
import org.kodein.di.direct
import org.kodein.di.instance

/**
 * Builds the rows of the settings root page and publishes them to [RootPage.itemsState].
 */
suspend fun RootPage.loadPlaylistItems() {
    val list = mutableListOf<Any>()
    val playlists = playlistsRepository.value.load()

    // Section: playlists
    list.add(SectionHeader("Playlists"))
    // Only PlaylistKindA and PlaylistKindB playlists get a row, yet every loaded playlist is still
    // passed to refresh-all.
    playlists.forEach { playlist ->
        when (playlist.kind) {
            is PlaylistKindA, is PlaylistKindB -> {
                list.add(ClickableItem(playlist.name) {
                    openPlaylist(playlist)
                })
            }
        }
    }
    list.add(ActionItem(getString(R.string.refresh_all_playlists), {
        refreshAllPlaylists(playlists)
    }))
    list.add(ClickableItem(getString(R.string.add_a_playlist)) {
        openAddPlaylist()
    })

    // With no playlists, the EPG section is left out entirely and the list is published early.
    if (playlists.isEmpty()) {
        itemsState.value = list
        return
    }

    // Section: EPG sources
    list.add(SectionHeader(getString(R.string.epg)))
    // If loading sources fails, this falls back to an empty list, so only the add-source row
    // follows the EPG header.
    val sources = injection.direct.instance<EpgSourcesRepository>().loadSources().getOrDefault(emptyList())
    sources.forEach {
        list += ClickableItem(it.name) {
            openSource(it)
        }
    }
    list += ClickableItem(getString(R.string.add_a_source)) {
        openAddSource()
    }
    itemsState.value = list
}
