/*
 * Stores two playlists of the two kinds and one EPG source before launch, then checks that the
 * root page lists every stored item under its section header, ahead of that section's action rows,
 * in exact order.
 */
package app

import app.di.injection
import app.di.startInjection
import app.playlist.PlaylistKindA
import app.playlist.PlaylistKindB
import app.playlist.PlaylistSource
import app.repository.EpgSource
import app.repository.EpgSourcesRepository
import app.repository.PlaylistsRepository
import fr.nextv.common.entities.Playlist
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RootPageTest {
    @Test
    fun storedPlaylistsAndSourcesShowTheirRows() {
        startInjection(RuntimeEnvironment.getApplication())
        runBlocking {
            // injection.direct.instance is the same lookup that the service() helper wraps.
            val playlists = injection.direct.instance<PlaylistsRepository>()
            playlists.add(Playlist("Provider", PlaylistKindA(PlaylistSource("http://127.0.0.1:1/?username=u&password=p"))))
            playlists.add(Playlist("M3U", PlaylistKindB("http://127.0.0.1:1/list.m3u")))
            injection.direct.instance<EpgSourcesRepository>().add(EpgSource("Guide", "http://127.0.0.1:1/xmltv.php"))
        }
        val activity = launchApp()
        waitUntil { "Add a source" in texts(activity) }
        assertEquals(
            listOf("My account", "Sign in", "Streambox", "Playlists", "Provider", "M3U", "Refresh all playlists", "Add a playlist", "EPG sources", "Guide", "Add a source"),
            texts(activity),
        )
    }
}
