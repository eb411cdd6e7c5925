/*
 * Checks the VOD screens against a local ProviderServer. The details page is checked for rows,
 * description, trailer and other-source alerts, then the actor page, series seasons and the error
 * alerts for unknown ids. The player's pause and play, seeking, audio-track choices, zoom and
 * episode stepping are checked as well. Pages are reached by navigating straight to OpenVodDetails
 * or to the actor destination with a metadata URL on the same server.
 */
package app

import android.graphics.Rect
import android.view.View
import android.widget.SeekBar
import androidx.core.os.bundleOf
import app.di.startInjection
import app.model.VodReference
import app.playlist.PlaylistKindA
import app.playlist.PlaylistSource
import app.repository.PlaylistsRepository
import app.util.deferred.OpenVodDetails
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.util.MimeTypes
import com.studio.lucplaytv.R
import fr.nextv.atv.exo_player.MyExoPlayerView
import fr.nextv.atv.scenes.vod_details.VodPlayerFragment
import jc.AspectRatio
import fr.nextv.common.entities.Playlist
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import provider.ProviderServer
import repository.MovieRepository
import track.TrackOption

@RunWith(RobolectricTestRunner::class)
class VodScreensTest {
    private val provider = ProviderServer()

    @After
    fun stop() = provider.stop()

    /**
     * The user name picks the provider account; "other" backs the second playlist that supplies
     * another source.
     */
    private fun addPlaylist(name: String, user: String) = runBlocking {
        service<PlaylistsRepository>().add(Playlist(name, PlaylistKindA(PlaylistSource("${provider.address}/?username=$user&password=secret"))))
    }

    private fun android.app.Activity.onScreen(vararg texts: String) =
        texts.forEach { text -> assertTrue(text, Rect().let { viewWithText(text)!!.getGlobalVisibleRect(it) && it.height() > 0 }) }

    private fun dismissAlert(texts: List<String>) {
        // The alert's texts must be the given ones followed by the "OK" button.
        assertEquals(texts + "OK", alertTexts())
        ShadowDialog.getLatestDialog().dismiss()
    }

    @Test
    fun detailsSourcesActorAndPlayer() {
        startInjection(RuntimeEnvironment.getApplication())
        addPlaylist("Provider", "demo")
        val activity = launchApp()
        val navController = (activity.supportFragmentManager.primaryNavigationFragment as androidx.navigation.fragment.NavHostFragment).navController
        navController.navigate(OpenVodDetails(VodReference("Provider", "1", "The Harbour"), "1"))
        // "Quiet Roads" is the similar-content entry loaded last, so the whole page is on screen
        // before it is read.
        waitUntil { "Quiet Roads" in texts(activity) }
        assertEquals(listOf("2021", "Provider", "The Harbour", "A night at the harbour.", "Play", "Other sources", "Trailer", "Actors", "Ada Stone", "Ben Roe",
            "Similar content", "Quiet Roads", "Only Here"), texts(activity))
        activity.onScreen("The Harbour", "Play")
        activity.click("A night at the harbour.")
        dismissAlert(listOf("The Harbour", "A night at the harbour."))
        activity.click("Trailer")
        dismissAlert(listOf("Information", "Cannot open Youtube app"))
        activity.click("Other sources")
        // With one playlist there is no other source; once "Other" is added, the choice names the
        // title with its playlist in brackets.
        dismissAlert(listOf("An error occurred", "Cannot find other sources for vod The Harbour"))
        addPlaylist("Other", "other")
        activity.click("Other sources")
        choose("The Harbour (Other)")
        waitUntil { "Other" in texts(activity) }

        activity.click("Ben Roe")
        waitUntil { "Blue Street" in texts(activity) }
        // The empty string comes from a text view with no text.
        assertEquals(listOf("Ben Roe", "Actor", "Born 1940-01-02 - Died 2010-05-06", "", "The Harbour", "Blue Street", "The Harbour", "Blue Street"), texts(activity))
        activity.click("The Harbour")
        // A title on the actor page opens a Details or Play menu rather than the page.
        assertEquals(listOf("Details", "Play"), listItems())
        choose("Play")
        // Playback fails under Robolectric, but the movie is still recorded in the history.
        dismissAlert(listOf("Information", "Impossible to play media: Source error"))
        assertEquals(listOf("The Harbour"), runBlocking { service<MovieRepository>().getHistory().getOrThrow() }.map { it.movie.name })

        navController.navigate(OpenVodDetails(VodReference("Provider", "2", "Quiet Roads"), "2"))
        activity.click("The Harbour")
        // Choosing Details from the similar-content menu of Quiet Roads opens the details of The
        // Harbour.
        choose("Details")
        waitUntil { "A night at the harbour." in texts(activity) }
        navController.navigate(OpenVodDetails(VodReference("Provider", "5", "Blue Street"), "5"))
        activity.click("Season 1")
        waitUntil { texts(activity).containsAll(listOf("Episodes", "Pilot", "The Call")) }
        // An id the provider does not know ends in the error alert.
        navController.navigate(OpenVodDetails(VodReference("Provider", "9", "Missing"), "9"))
        assertEquals("An error occurred", alertTexts()[0])
        ShadowDialog.getLatestDialog().dismiss()
        navController.navigate(R.id.actor, bundleOf("id" to "a9", "metadata" to "${provider.address}/metadata.php"))
        // The second alert text carries the server's 404 for the unknown actor id.
        assertTrue("404" in alertTexts()[1])
    }

    @Test
    fun playerControls() {
        startInjection(RuntimeEnvironment.getApplication())
        addPlaylist("Provider", "demo")
        val activity = launchApp()
        activity.open(R.id.actor, bundleOf("id" to "a2", "metadata" to "${provider.address}/metadata.php"))
        activity.click("The Harbour")
        choose("Play")
        waitUntil { activity.page() is VodPlayerFragment }
        val controller = (activity.page() as VodPlayerFragment).player!!
        activity.click("Pause")
        // The button's label flips between Pause and Play along with the controller's playing
        // state.
        waitUntil { activity.viewWithText("Play") != null && !controller.playing }
        activity.click("Play")
        waitUntil { activity.viewWithText("Pause") != null && controller.playing }
        activity.onScreen("Pause", "Subtitles", "Audio", "Aspect ratio")
        assertEquals(null, activity.viewWithText("Next episode"))
        val slider = activity.page().requireView().requireViewById<SeekBar>(R.id.slider)
        // The listener is called directly with fromUser true; progress 30 becomes 30_000 ms, so
        // the slider counts seconds.
        shadowOf(slider).onSeekBarChangeListener.onProgressChanged(slider, 30, true)
        assertEquals(30_000L, controller.position)

        val audio = Format.Builder().setSampleMimeType(MimeTypes.AUDIO_AAC)
        // The builder is reused, so the second format loses the label and gains "fr", and the
        // third loses the language as well.
        val tracks = Tracks(listOf(Tracks.Group(TrackGroup(audio.setLabel("Main").build(), audio.setLabel(null).setLanguage("fr").build(), audio.setLanguage(null).build()),
            false, IntArray(3) { C.FORMAT_HANDLED }, BooleanArray(3))))
        // A track with no label falls back to its language, and with neither it is named by its
        // one-based position: "Track 3".
        assertEquals(listOf("Main", "fr", "Track 3"), controller.choices(TrackOption.AudioTracks, tracks).map { it.toString() })
        assertEquals(0, controller.choices(TrackOption.SubtitleTracks, tracks).size)
        controller.choices(TrackOption.AudioTracks, tracks)[1].select()
        // Choosing the second audio choice overrides the group with track index 1.
        assertEquals(listOf(1), controller.player.trackSelectionParameters.overrides.values.single().trackIndices)

        val picture = activity.page().requireView().requireViewById<MyExoPlayerView>(R.id.playerView)
        picture.videoRatio = 2f
        activity.page().requireView().requireViewById<View>(R.id.aspectRatio).performClick()
        activity.click("Zoom")
        assertEquals(AspectRatio.Zoom, controller.state.aspectRatio.value)
        // With a 2:1 video, Zoom makes the picture wider than its container.
        waitUntil { picture.width > (picture.parent as View).width }

        activity.open(R.id.actor, bundleOf("id" to "a2", "metadata" to "${provider.address}/metadata.php"))
        activity.click("Blue Street")
        choose("Play")
        // The player's url argument steps through episode ids 51, 52 and 61, with credentials in
        // the path; the last episode takes no click.
        for (episode in listOf("51", "52", "61")) {
            waitUntil { activity.page().arguments?.getString("url")?.endsWith("/series/demo/secret/$episode.mp4") == true }
            if (episode != "61") activity.click("Next episode")
        }
    }
}
