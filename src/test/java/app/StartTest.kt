/*
 * Launches the app with a ProviderServer running but no playlist stored, checks the root rows and
 * tries to save a screenshot of the window. Native graphics mode lets drawing onto a Bitmap
 * produce real pixels.
 */
package app

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import provider.ProviderServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @Test
    fun opensOnTheSettingsRootPage() {
        val provider = ProviderServer()
        println("Provider replacement on " + provider.address)
        val activity = launchApp()
        waitUntil { "Add a playlist" in texts(activity) }
        println("Root page: " + texts(activity).joinToString(" | "))
        assertEquals(listOf("My account", "Sign in", "Streambox", "Playlists", "Refresh all playlists", "Add a playlist"), texts(activity))
        val root = activity.window.decorView
        // A failed screenshot, for example from a zero-sized window or a missing target folder, is
        // only printed and does not fail the test.
        runCatching {
            val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(shot))
            File("target/start.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }.onFailure { println("No screenshot: $it") }
        provider.stop()
    }
}
