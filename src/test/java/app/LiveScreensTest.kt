/*
 * One long scenario over the live TV screens backed by a local ProviderServer. Two playlists serve
 * channel 101, a user group and a guide source are set up, and then the test walks through the
 * channel menu, group editing, the top panel tabs and catchup playback. It asserts both screen
 * texts and repository state. The default time zone is changed mid-test, so teardown resets it.
 */
package app

import android.widget.TextView
import androidx.navigation.fragment.findNavController
import app.di.startInjection
import app.livetv.model.UserGroup
import app.playlist.PlaylistKindA
import app.playlist.PlaylistSource
import app.repository.EpgSource
import app.repository.EpgSourcesRepository
import app.repository.PlaylistsRepository
import com.studio.lucplaytv.R
import fr.nextv.atv.scenes.catchup_player.CatchupPlayerFragment
import fr.nextv.common.entities.Playlist
import jc.AspectRatio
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
import repository.LiveTvRepository
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class LiveScreensTest {
    private val provider = ProviderServer()

    @After
    fun stop() {
        provider.stop()
        // Passing null restores the JVM's original default zone and undoes the change made in the
        // test.
        TimeZone.setDefault(null)
    }

    @Test
    fun channelDetailsTopPanelAndCatchup() {
        startInjection(RuntimeEnvironment.getApplication())
        val live = service<LiveTvRepository>()
        runBlocking {
            // Two playlists from the same server under different users give channel 101 twice,
            // once per playlist, and the group and other-sources checks rely on that.
            for ((name, user) in listOf("Provider" to "demo", "Other" to "other")) {
                val playlist = Playlist(name, PlaylistKindA(PlaylistSource("${provider.address}/?username=$user&password=secret")))
                service<PlaylistsRepository>().add(playlist)
                service<PlaylistsRepository>().refresh(playlist)
            }
            live.addGroup(UserGroup("Mine"))
            service<EpgSourcesRepository>().add(EpgSource("Guide", "${provider.address}/xmltv.php?username=demo&password=secret"))
        }
        val activity = launchApp()
        activity.open(R.id.liveTv)
        activity.click("News")
        waitUntil { "World news" in texts(activity) }
        fun details() {
            activity.longPress("News 24")
            waitUntil { listItems() == listOf("Guide", "Add to a group") }
        }
        details()
        // A fixed zone makes the expected guide times independent of the machine, provided the app
        // formats times in the same default zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        // Builds the expected rows as "HH:mm title" for programmes that have not ended. The list
        // is built again after the dialog opens because a programme may end in between, so either
        // list is accepted.
        fun guide() = runBlocking { service<EpgSourcesRepository>().programmes("101") }.filter { it.stop > ZonedDateTime.now() }
            .map { it.start.withZoneSameInstant(ZoneId.of("Asia/Kolkata")).format(DateTimeFormatter.ofPattern("HH:mm ")) + it.title }
        val guide = guide()
        choose("Guide")
        waitUntil { listItems().size == 3 }
        assertTrue(listItems() in listOf(guide, guide()))
        ShadowDialog.getLatestDialog().dismiss()
        choose("Add to a group")
        assertEquals(listOf("Mine", "Create a new group"), listItems())
        choose("Create a new group")
        enterText("Fresh")
        waitUntil { "Fresh" in texts(activity) }
        choose("Add to a group")
        choose("Mine")
        // Channels are stored as (playlist, id) pairs; the long-pressed channel belongs to Other,
        // and both the existing and the new group must hold it.
        waitUntil { runBlocking { live.userGroups().map { it.name to it.channels } } == listOf("Mine" to listOf("Other" to "101"), "Fresh" to listOf("Other" to "101")) }
        // The same id from another playlist counts as a separate entry, so the group then lists
        // both playlists' copies.
        runBlocking { live.addToGroup(UserGroup("Mine"), live.channels().first { it.id == "101" }) }
        assertEquals(listOf("Other", "Provider"), runBlocking { live.channels(UserGroup("Mine")) }.map { it.playlist })
        waitUntil { listItems() == listOf("Guide", "Add to a group") }
        choose("Add to a group")
        waitUntil { "Fresh" in listItems() }
        // The group is deleted while the menu is still open, so choosing it must end in an error
        // alert.
        runBlocking { live.deleteGroup(UserGroup("Fresh")) }
        choose("Fresh")
        assertEquals("An error occurred", alertTexts()[0])
        ShadowDialog.getLatestDialog().dismiss()
        activity.click("News")
        activity.click("News 24")
        // Opening the channel starts playback, and its source error shows as an alert while the
        // top panel keeps loading.
        assertEquals(listOf("An error occurred", "Playback failed: Source error", "OK"), alertTexts())
        ShadowDialog.getLatestDialog().dismiss()
        waitUntil { texts(activity).containsAll(listOf("Information", "Replay", "To come", "Other sources", "News now")) }
        // Past programmes belong under Replay, later ones under To come, and the other playlist's
        // copy of the channel under Other sources.
        val tabs = mapOf("Replay" to listOf("Night news", "Morning news"), "To come" to listOf("Evening news", "Late news"), "Other sources" to listOf("News 24 (Provider)"))
        for ((tab, cards) in tabs) {
            activity.click(tab)
            waitUntil { texts(activity).containsAll(cards) }
        }
        var enterAnim: Any? = null
        // Records the enter animation of each fragment attached to the top pane so the slide
        // direction of a tab switch can be checked; the getter is not public, hence the
        // reflection.
        activity.page().childFragmentManager.findFragmentById(R.id.topPane)!!.childFragmentManager.registerFragmentLifecycleCallbacks(object : androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: androidx.fragment.app.FragmentManager, f: androidx.fragment.app.Fragment, context: android.content.Context) {
                enterAnim = androidx.fragment.app.Fragment::class.java.getDeclaredMethod("getEnterAnim").apply { isAccessible = true }.invoke(f)
            }
        }, false)
        activity.click("To come")
        waitUntil { "Late news" in texts(activity) }
        // Moving back from Other sources to To come, a tab to its left, slides the new panel in
        // from the left.
        assertEquals(R.anim.slide_in_from_left, enterAnim)

        activity.click("Replay")
        activity.click("Morning news")
        waitUntil { activity.page() is CatchupPlayerFragment && (activity.page() as CatchupPlayerFragment).binding?.programInfo?.text?.startsWith("Morning news ") == true }
        assertTrue((activity.page() as CatchupPlayerFragment).binding!!.programInfo.text.matches(Regex("Morning news \\w+ \\d\\d \\w+ \\| \\d\\d:\\d\\d")))
        val player = activity.page() as CatchupPlayerFragment
        // Each control button opens a card titled after it, and the aspect-ratio card stays open
        // so Fill can be chosen.
        for ((button, title) in listOf(R.id.audio to "Audio", R.id.subtitles to "Subtitles", R.id.aspectRatio to "Aspect ratio")) {
            player.requireView().requireViewById<android.view.View>(button).performClick()
            waitUntil { player.requireView().requireViewById<TextView>(R.id.cardTitle).text == title }
        }
        activity.click("Fill")
        assertEquals(AspectRatio.Fill, player.player!!.state.aspectRatio.value)
        // Catchup playback fails too, and its alert may not be the latest dialog, so every shown
        // dialog is searched.
        waitUntil { ShadowDialog.getShownDialogs().any { texts(it.window!!.decorView) == listOf("Information", "Source error", "OK") } }
        ShadowDialog.getLatestDialog().dismiss()
        runBlocking { service<PlaylistsRepository>().run { load().forEach { delete(it) } } }
        // With every playlist deleted, reopening the player cannot find the programme's playlist
        // and shows an error alert.
        player.findNavController().navigate(R.id.catchupPlayer, player.arguments)
        assertEquals("An error occurred", alertTexts()[0])
    }
}
