/*
 * A settings page for the playlist named in the "name" argument, with Clear and Delete actions
 * handled by PlaylistActionCallback. runTask lets such work run on the page's scope while isBusy
 * marks it in progress.
 */
package fr.nextv.atv.scenes.settings

import androidx.lifecycle.lifecycleScope
import app.repository.PlaylistsRepository
import app.settings.ActionItem
import app.settings.HeaderItem
import app.settings.PlaylistActionCallback
import app.settings.SettingsPage
import di.inject
import kotlinx.coroutines.launch

class PlaylistPage : SettingsPage() {
    private val playlists: PlaylistsRepository by inject()
    var isBusy = false

    override suspend fun loadItems(): List<Any?> {
        // Throws when no stored playlist has that name.
        val playlist = playlists.load().first { it.name == requireArguments().getString("name") }
        return listOf(
            HeaderItem(playlist.name),
            ActionItem("Clear", { PlaylistActionCallback(this, playlist, 0)() }),
            ActionItem("Delete", { PlaylistActionCallback(this, playlist, 2)() }),
        )
    }

    /**
     * isBusy is set before launching. The finally block clears it even when block throws or is
     * cancelled with the page.
     */
    fun runTask(block: suspend () -> Unit) {
        isBusy = true
        lifecycleScope.launch {
            try {
                block()
            } finally {
                isBusy = false
            }
        }
    }
}
