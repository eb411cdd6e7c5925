/*
 * Drives the live TV screen through the UI against a local ProviderServer. The first test seeds a
 * provider playlist and a user group through the repositories, then checks group selection, each
 * group's long-press menu (hide, reorder, add channels, rename, delete, clear history) and the
 * playback request. It ends with a second playlist feeding a mixed group. The second test checks
 * that a group whose channels cannot be fetched ends in the error alert.
 */
package app

import app.di.startInjection
import app.livetv.model.UserGroup
import app.playlist.PlaylistKindA
import app.playlist.PlaylistSource
import app.repository.PlaylistsRepository
import com.studio.lucplaytv.R
import fr.nextv.atv.scenes.live.LiveTvViewModel
import fr.nextv.common.entities.Playlist
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import provider.ProviderServer
import repository.LiveTvRepository

@RunWith(RobolectricTestRunner::class)
class LiveTvTest {
    private val provider = ProviderServer()

    @After
    fun stop() = provider.stop()

    @Test
    fun groupsChannelsAndGroupActions() {
        // service() resolves from app.di.injection, so the container must be started before the
        // repository lookups below.
        startInjection(RuntimeEnvironment.getApplication())
        val repository = service<LiveTvRepository>()
        runBlocking {
            // The account's username and password travel in the source URL's query; the second
            // playlist further down differs only in its username.
            val playlist = Playlist("Provider", PlaylistKindA(PlaylistSource("${provider.address}/?username=demo&password=secret")))
            service<PlaylistsRepository>().add(playlist)
            // Refreshing fetches the provider's categories, which appear below as the News and
            // Sports groups after the three fixed groups.
            service<PlaylistsRepository>().refresh(playlist)
            repository.addGroup(UserGroup("Mine"))
        }
        val activity = launchApp()
        activity.open(R.id.liveTv)
        val groups = listOf("My watchlist", "Recently watched", "Recently added", "News", "Sports", "Mine")
        waitUntil { texts(activity).containsAll(groups) }
        // The view model is looked up with the activity as owner, so the test reads the instance
        // scoped to the activity.
        val viewModel = androidx.lifecycle.ViewModelProvider(activity)[LiveTvViewModel::class.java]
        // Goes from each group label two levels up to its row and keeps the groups whose row shows
        // its first child, the selection marker; right after launch that is just "My watchlist".
        fun checked() = groups.filter { (activity.viewWithText(it)!!.parent.parent as android.view.ViewGroup).getChildAt(0).isShown }
        waitUntil { checked() == listOf("My watchlist") }

        activity.click("News")
        waitUntil { "World news" in texts(activity) && checked() == listOf("News") }
        activity.longPress("News")
        assertEquals(listOf("Hide", "Reorder channels"), listItems())
        choose("Reorder channels")
        choose("World news")
        question().dismiss()
        // distinct() keeps the first occurrence of each repeated label, so the last two entries
        // are the last two channels in the list, in their new order.
        waitUntil { texts(activity).distinct().takeLast(2) == listOf("World news", "News 24") }

        activity.click("News 24")
        // The request is read straight after the click with no wait, so the click must set it at
        // once.
        assertEquals("News 24", viewModel.playback.request.value!!.source.channel.name)
        waitUntil { "Replay" in texts(activity) }
        // Back has to close the player, since "Replay" must disappear before the same channel is
        // opened a second time.
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { "Replay" !in texts(activity) }
        activity.click("News 24")
        waitUntil { "Replay" in texts(activity) }
        activity.onBackPressedDispatcher.onBackPressed()
        activity.click("Recently watched")
        waitUntil { texts(activity).last() == "News 24" }
        activity.longPress("Recently watched")
        choose("Clear history")
        // The clear is checked in the repository rather than on screen.
        waitUntil { runBlocking { repository.watchHistory.load().getOrThrow().isEmpty() } }

        activity.longPress("Mine")
        // A user group offers four actions, while the provider group News above offers only two.
        assertEquals(listOf("Add many channels", "Delete", "Choose group name", "Reorder channels"), listItems())
        choose("Add many channels")
        choose("Sport 1")
        choose("News 24")
        // Dismissing the multiple-choice dialog commits the two picked channels, which then list
        // in the order they were picked.
        question().dismiss()
        activity.click("Mine")
        waitUntil { texts(activity).distinct().takeLast(2) == listOf("Sport 1", "News 24") }
        activity.longPress("Mine")
        choose("Reorder channels")
        choose("News 24")
        question().dismiss()
        waitUntil { texts(activity).distinct().takeLast(2) == listOf("News 24", "Sport 1") }
        activity.longPress("Mine")
        choose("Choose group name")
        // enterText returns the field's starting text, so the rename dialog must open filled with
        // the current name.
        assertEquals("Mine", enterText("Renamed"))
        activity.click("Renamed")
        // The rename keeps the channels and their reordered sequence.
        waitUntil { texts(activity).distinct().takeLast(2) == listOf("News 24", "Sport 1") }
        activity.longPress("Renamed")
        choose("Delete")
        activity.longPress("Sports")
        choose("Hide")
        waitUntil { "Renamed" !in texts(activity) && "Sports" !in texts(activity) }

        runBlocking {
            val other = Playlist("Other", PlaylistKindA(PlaylistSource("${provider.address}/?username=other&password=secret")))
            service<PlaylistsRepository>().add(other)
            service<PlaylistsRepository>().refresh(other)
        }
        // The screen is opened again so that it picks up the second playlist's channels.
        activity.open(R.id.liveTv)
        activity.click("Sports")
        waitUntil { "Sport 1" in texts(activity) }
        // Entries are pairs of playlist name and channel id, so id 101 can be taken from both
        // playlists in one group.
        runBlocking { repository.addGroup(UserGroup("Both", listOf("Provider" to "101", "Provider" to "201", "Other" to "101", "Provider" to "102"))) }
        activity.longPress("Both")
        choose("Reorder channels")
        choose("World news")
        question().dismiss()
        activity.click("Both")
        waitUntil { "Both, World news, World news, News 24, News 24, Sport 1, Sport 1, News 24," in texts(activity).joinToString() }
    }

    @Test
    fun aProviderThatCantBeReachedShowsTheLoadFailure() {
        startInjection(RuntimeEnvironment.getApplication())
        val news = fr.nextv.common.entities.Category("1", "News", fr.nextv.common.entities.Category.Type.LIVE_TV)
        // The playlist is stored with its News category already, so the group shows without a
        // refresh, and loading its channels from this source has to fail.
        runBlocking { service<PlaylistsRepository>().add(Playlist("Gone", PlaylistKindA(PlaylistSource("http://127.0.0.1:1/?username=u&password=p")), listOf(news))) }
        val activity = launchApp()
        activity.open(R.id.liveTv)
        activity.click("News")
        assertEquals("An error occurred", alertTexts()[0])
    }
}
