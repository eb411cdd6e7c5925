/*
 * Adds playlists through the on-screen form against a local ProviderServer, then checks the stored
 * categories, the request parameters, clearing, refreshing and deleting. It also checks the alert
 * for a wrong password, and that a source URL with no password throws inside ProviderApi.
 */
package app

import android.content.DialogInterface
import app.playlist.CategoryType
import app.playlist.PlaylistSource
import app.playlist.ProviderApi
import app.repository.PlaylistsRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import provider.ProviderServer

@RunWith(RobolectricTestRunner::class)
class PlaylistsTest {
    private val provider = ProviderServer()
    /**
     * The activity is launched while the test instance is built, before any test body runs, so
     * each test starts on the root page.
     */
    private val activity = launchApp()

    @After
    fun stop() = provider.stop()

    private fun playlists() = runBlocking { service<PlaylistsRepository>().load() }

    private fun addPlaylist(name: String, password: String) {
        activity.click("Add a playlist")
        // Each field label opens an input dialog, and enterText fills it and confirms it before
        // the next field is clicked.
        for ((field, value) in listOf("Name" to name, "Server address" to provider.address, "Username" to "demo", "Password" to password)) {
            activity.click(field)
            enterText(value)
        }
        activity.click("Save")
    }

    @Test
    fun addRefreshClearAndDeleteAPlaylist() {
        addPlaylist("My provider", "secret")
        waitUntil { "My provider" in texts(activity) && "Name" !in texts(activity) }
        // The server records each request URL, which shows that the form's credentials reached the
        // category call.
        assertTrue(provider.requests.any { "action=get_live_categories" in it && "username=demo" in it && "password=secret" in it })

        // The four categories are stored in this order when the playlist is added.
        assertEquals(listOf("Drama", "Crime", "News", "Sports"), playlists().single().categories.map { it.name })

        activity.click("My provider")
        activity.click("Clear")
        waitUntil { playlists().firstOrNull()?.categories?.isEmpty() == true }
        activity.onBackPressedDispatcher.onBackPressed()
        activity.click("Refresh all playlists")
        // "Refresh all playlists" fetches the four categories again after the clear.
        waitUntil { playlists().firstOrNull()?.categories?.size == 4 }
        activity.click("My provider")
        activity.click("Delete")
        // Deleting asks for confirmation first; the positive button confirms.
        question().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { "Add a playlist" in texts(activity) && "My provider" !in texts(activity) }
        assertTrue(playlists().isEmpty())
    }

    @Test
    fun aWrongPasswordAddsNothing() {
        addPlaylist("Wrong", "nope")
        assertEquals(listOf("Information", "Failed to add playlist. Please check your username and password and try again", "OK"), alertTexts())
        assertTrue(playlists().isEmpty())
    }

    @Test
    fun aSourceWithoutPasswordFails() {
        // A query without a password ends in a NullPointerException rather than a request.
        assertThrows(NullPointerException::class.java) {
            runBlocking { service<ProviderApi>().categories(PlaylistSource("${provider.address}/?username=demo"), CategoryType.Live) }
        }
    }
}
