package app

import app.di.startInjection
import app.model.VodReference
import app.playlist.PlaylistKindA
import app.playlist.PlaylistSource
import app.repository.PlaylistsRepository
import app.util.deferred.OpenVodDetails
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
import repository.MovieRepository

@RunWith(RobolectricTestRunner::class)
class VodScreensTest {
    private val provider = ProviderServer()

    @After
    fun stop() = provider.stop()

    private fun addPlaylist(name: String, user: String) = runBlocking {
        service<PlaylistsRepository>().add(Playlist(name, PlaylistKindA(PlaylistSource("${provider.address}/?username=$user&password=secret"))))
    }

    private fun dismissAlert(texts: List<String>) {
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
        waitUntil { "Quiet Roads" in texts(activity) }
        assertEquals(listOf("2021", "Provider", "The Harbour", "A night at the harbour.", "Play", "Other sources", "Trailer", "Actors", "Ada Stone", "Ben Roe",
            "Similar content", "Quiet Roads", "Only Here"), texts(activity))
        activity.click("A night at the harbour.")
        dismissAlert(listOf("The Harbour", "A night at the harbour."))
        activity.click("Trailer")
        dismissAlert(listOf("Information", "Cannot open Youtube app"))
        activity.click("Other sources")
        dismissAlert(listOf("An error occurred", "Cannot find other sources for vod The Harbour"))
        addPlaylist("Other", "other")
        activity.click("Other sources")
        choose("The Harbour (Other)")
        waitUntil { "Other" in texts(activity) }

        activity.click("Ben Roe")
        waitUntil { "Blue Street" in texts(activity) }
        assertEquals(listOf("Ben Roe", "Actor", "Born 1940-01-02 - Died 2010-05-06", "", "The Harbour", "Blue Street", "The Harbour", "Blue Street"), texts(activity))
        activity.click("The Harbour")
        assertEquals(listOf("Details", "Play"), listItems())
        choose("Play")
        dismissAlert(listOf("Information", "Impossible to play media: Source error"))
        assertEquals(listOf("The Harbour"), runBlocking { service<MovieRepository>().getHistory().getOrThrow() }.map { it.movie.name })
        activity.page().requireView().requireViewById<android.view.View>(com.studio.lucplaytv.R.id.aspectRatio).performClick()
        activity.click("Zoom")
        assertEquals(jc.AspectRatio.Zoom, (activity.page() as fr.nextv.atv.scenes.vod_details.VodPlayerFragment).player!!.state.aspectRatio.value)

        navController.navigate(OpenVodDetails(VodReference("Provider", "2", "Quiet Roads"), "2"))
        activity.click("The Harbour")
        choose("Details")
        waitUntil { "A night at the harbour." in texts(activity) }
        navController.navigate(OpenVodDetails(VodReference("Provider", "5", "Blue Street"), "5"))
        activity.click("Season 1")
        waitUntil { texts(activity).containsAll(listOf("Episodes", "Pilot", "The Call")) }
        navController.navigate(OpenVodDetails(VodReference("Provider", "9", "Missing"), "9"))
        assertEquals("An error occurred", alertTexts()[0])
        ShadowDialog.getLatestDialog().dismiss()
        navController.navigate(com.studio.lucplaytv.R.id.actor, androidx.core.os.bundleOf("id" to "a9", "metadata" to "${provider.address}/metadata.php"))
        assertTrue("404" in alertTexts()[1])
    }
}
