/*
 * Opens each settings page directly by navigation id and checks its rows in tree order. It then
 * changes values through clicks and checks that the change reached Prefs: prefix hiding, zapping
 * delay, key bindings, VOD toggles, home sections and hidden categories. It also checks that each
 * history page lists one entry and removes it on click.
 */
package app

import androidx.core.os.bundleOf
import app.model.VodReference
import app.playlist.CategoryType
import app.playlist.PlaylistKindB
import app.repository.PlaylistsRepository
import com.studio.lucplaytv.R
import config.Prefs
import fr.nextv.common.entities.Category
import fr.nextv.common.entities.Playlist
import ic.Channel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.LiveTvRepository
import repository.MovieRepository
import repository.SeriesRepository
import kotlin.time.Duration.Companion.seconds

@RunWith(RobolectricTestRunner::class)
class SettingsPagesTest {
    private val activity = launchApp()

    /**
     * Waits for the label expected last before reading, so the list is never taken from a
     * half-built page; it returns every shown text, not only the text up to that label.
     */
    private fun rows(last: String): List<String> {
        waitUntil { last in texts(activity) }
        return texts(activity)
    }

    @Test
    fun liveInterfacePageStoresItsChoices() {
        activity.open(R.id.liveUiSettings)
        assertEquals(
            listOf("Display", "Hide channel prefixes", "Off", "Remote features", "Hide channels on click", "Off", "Zapping delay", "1s",
                "Auto-hide live interface", "5s", "Remote key binding", "PROG RED", "Show groups", "GUIDE", "Show top panel",
                "Long press on a card to remove the binding"),
            rows("Long press on a card to remove the binding"),
        )
        activity.click("Hide channel prefixes")
        assertTrue(service<Prefs>().live.hideChannelPrefixes)
        activity.open(R.id.liveUiSettings)
        // Index 2 is the value shown under "Hide channel prefixes", read again after the page is
        // reopened.
        assertEquals("On", rows("5s")[2])

        activity.click("Zapping delay")
        assertEquals(listOf("Zapping delay", "0s", "1s", "2s", "3s"), rows("3s"))
        activity.click("2s")
        // zipWithNext pairs each label with the text after it, so this waits for the row to show
        // the value 2s.
        waitUntil { ("Zapping delay" to "2s") in texts(activity).zipWithNext() }
        assertEquals(2.seconds, service<Prefs>().live.zappingDelay)

        activity.click("Auto-hide live interface")
        assertEquals(listOf("Auto-hide live interface", "3s", "5s", "10s", "Disabled"), rows("Disabled"))
        // Back closes the auto-hide choice dialog without choosing.
        activity.onBackPressedDispatcher.onBackPressed()

        activity.click("GUIDE")
        activity.click("Next channel")
        waitUntil { "Next channel" in texts(activity) }
        activity.longPress("PROG RED")
        waitUntil { "PROG RED" !in texts(activity) }
        // After GUIDE is bound to Next channel and the PROG RED card is long-pressed, only the
        // GUIDE binding is left in the map.
        assertEquals(mapOf(android.view.KeyEvent.KEYCODE_GUIDE to config.LiveKeyAction.NextChannel), service<Prefs>().live.mappings)
    }

    @Test
    fun vodPageTogglesItsSettings() {
        activity.open(R.id.vodSettings)
        assertEquals(listOf("VOD", "Actors", "On", "Similar content", "On", "Recommendations", "On"), rows("Recommendations"))
        activity.click("Similar content")
        // The "Similar content" row is the one backed by vodRecommendationsVisible.
        assertEquals(false, service<Prefs>().vod.vodRecommendationsVisible)
    }

    @Test
    fun historyPagesListAndRemoveTheirEntries() {
        val movie = VodReference("P", "1", "A movie")
        val channel = Channel("7", "A channel")
        runBlocking {
            service<MovieRepository>().addToHistory(movie)
            service<SeriesRepository>().addToHistory(VodReference("P", "2", "A series"))
            service<LiveTvRepository>().watchHistory.add(channel)
        }
        // Each history type has its own page, opened with a type argument; it must show its header
        // and the single seeded entry, and a click on the entry removes it.
        for ((type, header, entry) in listOf(Triple(Category.Type.MOVIES, "Movies", "A movie"), Triple(Category.Type.SERIES, "Series", "A series"), Triple(Category.Type.LIVE_TV, "Live TV", "A channel"))) {
            activity.open(R.id.history, bundleOf("type" to type))
            assertEquals(listOf(header, entry), rows(entry))
            activity.click(entry)
            waitUntil { entry !in texts(activity) }
        }
    }

    @Test
    fun homeSectionsToggleAndOpenTheirCategories() {
        runBlocking { service<PlaylistsRepository>().add(Playlist("P", PlaylistKindB("http://127.0.0.1/list.m3u"), listOf(Category("5", "Drama", Category.Type.MOVIES), Category("6", "News", Category.Type.LIVE_TV)))) }
        activity.open(R.id.homeSections)
        // Empty text views are dropped. Each row lists its switch text before its label, which is
        // why "On" comes before "Movies".
        assertEquals(listOf("Home sections", "On", "Movies", "On", "Series", "On", "Live TV"), rows("Live TV").map { it.ifEmpty { null } }.filterNotNull())
        // The label's parent is the row that holds the toggle, the switch text and the settings
        // button.
        val movies = activity.viewWithText("Movies")!!.parent as android.view.ViewGroup
        movies.requireViewById<android.view.View>(R.id.toggleButton).performClick()
        assertEquals("Off", movies.requireViewById<android.widget.TextView>(R.id.switch_).text)
        assertEquals(false, service<Prefs>().home.sections.first { it.section == CategoryType.Movies }.enabled)
        movies.requireViewById<android.view.View>(R.id.settingsButton).performClick()
        // The Movies settings list only the MOVIES category Drama, not the LIVE_TV category News.
        assertEquals(listOf("Movies", "Drama", "On"), rows("Drama"))
        activity.click("Drama")
        // Hidden categories are stored by id, so "Drama" is stored as "5".
        assertEquals(setOf("5"), service<Prefs>().home.hiddenCategories)
    }
}
