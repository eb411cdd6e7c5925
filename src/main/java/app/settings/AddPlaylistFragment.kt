/*
 * Settings page that collects a name, server address and credentials, checks them against the
 * provider, and stores the result as a new playlist. Save is wired through the ActionItem, and the
 * fields are InputItem rows whose values the row presenter updates from input dialogs.
 */
package app.settings

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.playlist.CategoryType
import app.playlist.PlaylistKindA
import app.playlist.PlaylistSource
import app.playlist.ProviderApi
import app.repository.PlaylistsRepository
import app.ui.dispatch.DispatchLambda
import app.util.deferred.AlertContent
import app.utils.showError
import com.studio.lucplaytv.R
import di.inject
import fr.nextv.common.entities.Playlist
import io.ktor.http.URLBuilder
import kotlinx.coroutines.launch

class AddPlaylistFragment : SettingsPage() {
    private val api: ProviderApi by inject()
    private val playlists: PlaylistsRepository by inject()
    private val name = InputItem("Name")
    private val server = InputItem("Server address", "http://")
    private val usernameInput = InputItem("Username")
    private val passwordInput = InputItem("Password")

    override suspend fun loadItems() =
        listOf(HeaderItem(getString(R.string.add_a_playlist)), name, server, usernameInput, passwordInput, ActionItem("Save", { save() }))

    private fun save() {
        // The credentials become the username and password query parameters of the stored address,
        // which ProviderApi reads back through PlaylistSource.url.
        val address = URLBuilder(server.value).apply {
            parameters.append("username", usernameInput.value)
            parameters.append("password", passwordInput.value)
        }.buildString()
        val source = PlaylistSource(address)
        val playlist = Playlist(name.value, PlaylistKindA(source))
        lifecycleScope.launch {
            // A Live category request validates the server and credentials. Only if it succeeds is
            // the playlist stored.
            runCatching { api.categories(source, CategoryType.Live) }
                .onSuccess {
                    playlists.add(playlist)
                    // Adding comes first because refresh only updates an entry that already has
                    // this name. Refresh then downloads all three category types before the page
                    // closes.
                    playlists.refresh(playlist)
                    findNavController().popBackStack()
                }
                .onFailure { showError { DispatchLambda(16, this@AddPlaylistFragment, it)() as AlertContent } }
        }
    }
}
