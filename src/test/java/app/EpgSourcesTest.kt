/*
 * Exercises the EPG source screens against a local ProviderServer: adding, renaming and loading a
 * guide, and rejecting a malformed or failing address. Outcomes are confirmed through
 * EpgSourcesRepository as well as through the on-screen texts.
 */
package app

import app.di.startInjection
import app.playlist.PlaylistKindB
import app.repository.EpgSourcesRepository
import app.repository.PlaylistsRepository
import com.studio.lucplaytv.R
import fr.nextv.common.entities.Playlist
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import provider.ProviderServer

@RunWith(RobolectricTestRunner::class)
class EpgSourcesTest {
    private val provider = ProviderServer()

    @After
    fun stop() = provider.stop()

    private fun sources() = runBlocking { service<EpgSourcesRepository>().loadSources().getOrThrow() }

    @Test
    fun addEditAndLoadASource() {
        // Injection is started by hand so the repository can be used before launchApp.
        startInjection(RuntimeEnvironment.getApplication())
        // A playlist is stored before launch, so the app starts with one already in place.
        runBlocking { service<PlaylistsRepository>().add(Playlist("M3U", PlaylistKindB("http://127.0.0.1/list.m3u"))) }
        val activity = launchApp()
        val guide = "${provider.address}/xmltv.php?username=demo&password=secret"
        activity.click("Add a source")
        activity.click("Name")
        enterText("Provider guide")
        activity.click("Guide address")
        enterText(guide)
        activity.click("Save")
        // The list refreshes asynchronously, and the new source has to appear between the heading
        // and the add button.
        waitUntil { texts(activity).takeLast(3) == listOf("EPG sources", "Provider guide", "Add a source") }

        activity.click("Provider guide")
        waitUntil { guide in texts(activity) }
        assertEquals(listOf("EPG sources", "Name", "Provider guide", "Guide address", guide, "Save", "Delete"), texts(activity))
        activity.click("Name")
        enterText("Renamed")
        activity.click("Save")
        // Renaming updates the existing source instead of adding a second one, so exactly one name
        // remains.
        waitUntil { sources().map { it.name } == listOf("Renamed") }
        // The programmes for channel "101" come from the server's guide, in this order.
        assertEquals(
            listOf("Night news", "Morning news", "News now", "Evening news", "Late news"),
            runBlocking { service<EpgSourcesRepository>().programmes("101") }.map { it.title },
        )
    }

    @Test
    fun notAUrlShowsTheAlertAndSavesNothing() {
        val activity = launchApp()
        activity.open(R.id.epgSourcePage)
        activity.click("Guide address")
        enterText("not a url")
        activity.click("Save")
        // A text with no scheme is rejected with the URL parser's "no protocol" message.
        assertEquals(listOf("Information", "Invalid URL (no protocol: not a url)", "OK"), alertTexts())
        ShadowDialog.getLatestDialog().dismiss()
        activity.click("Guide address")
        // Wrong credentials fail at the server and show an error alert; neither of the two
        // attempts stores a source.
        enterText("${provider.address}/xmltv.php?username=demo&password=wrong")
        activity.click("Save")
        assertEquals("An error occurred", alertTexts()[0])
        assertTrue(sources().isEmpty())
    }
}
