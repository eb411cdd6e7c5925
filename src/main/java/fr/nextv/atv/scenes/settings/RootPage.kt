/*
 * The root settings page. Its rows are the account rows and the playlist rows, which the two
 * loaders produce before loadItems joins the two public flows. A row click either opens the
 * account page or restores purchases. The other methods navigate to sign-in, playlist and
 * guide-source pages, and the source page gets a "name" argument only when editing.
 */
package fr.nextv.atv.scenes.settings

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.repository.AccountRepository
import app.repository.BillingRepository
import app.settings.AccountInfoItem
import app.settings.restorePurchases
import icons.RootPageIcons
import app.settings.ErrorStateFactory
import app.ui.dispatch.DispatchLambda
import app.utils.showError
import com.studio.lucplaytv.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.repository.EpgSource
import app.repository.PlaylistsRepository
import app.settings.RootPageAccountItems
import app.settings.SettingsPage
import app.settings.loadPlaylistItems
import di.inject
import fr.nextv.common.entities.Playlist
import kotlinx.coroutines.flow.MutableStateFlow

class RootPage : SettingsPage() {
    val accountRepository: AccountRepository by inject()
    val playlistsRepository: Lazy<PlaylistsRepository> = inject()
    val items = MutableStateFlow<List<Any?>>(emptyList())
    val itemsState = MutableStateFlow<List<Any>>(emptyList())

    override suspend fun loadItems(): List<Any?> {
        RootPageAccountItems(this).load()
        loadPlaylistItems()
        // The items value comes first, then itemsState. Each is read once, after both loaders have
        // returned.
        return items.value + itemsState.value
    }

    private val billingRepository: Lazy<BillingRepository> = inject()

    override fun onRowClicked(item: Any) {
        // Every clicked row is taken as an AccountInfoItem. The account icon opens the account
        // page, and any other icon restores purchases.
        if ((item as AccountInfoItem).icon == RootPageIcons.account) findNavController().navigate(R.id.myAccount)
        else lifecycleScope.launch { restorePurchases(billingRepository) }
    }

    fun openSignIn() = findNavController().navigate(R.id.authScreen)

    fun openPlaylist(playlist: Playlist) = findNavController().navigate(R.id.playlistPage, bundleOf("name" to playlist.name))

    fun refreshAllPlaylists(playlists: List<Playlist>) {
        // The refresh is wrapped in a lazy and handed to the dispatcher, so it runs only when that
        // lazy is read. Playlists refresh in order, and the first failure stops the loop and is
        // shown as an error.
        DispatchLambda(19, this, lazy {
            runBlocking { runCatching { playlists.forEach { playlistsRepository.value.refresh(it) } } }
                .onFailure { showError(ErrorStateFactory(this, it, 0)) }
        })()
    }

    fun openAddPlaylist() = findNavController().navigate(R.id.addPlaylist)

    fun openSource(source: EpgSource) = findNavController().navigate(R.id.epgSourcePage, bundleOf("name" to source.name))

    fun openAddSource() = findNavController().navigate(R.id.epgSourcePage)
}
