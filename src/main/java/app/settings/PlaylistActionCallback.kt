/*
 * When invoked, runs the playlist action chosen by kind: 0 clears the playlist, 1 deletes it, and
 * any other value asks for confirmation first.
 */
package app.settings

import androidx.lifecycle.lifecycleScope
import com.studio.lucplaytv.R
import fr.nextv.atv.scenes.settings.PlaylistPage
import fr.nextv.common.entities.Playlist
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.showConfirmation

class PlaylistActionCallback(
    val page: PlaylistPage,
    val target: Playlist,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // A clear request is dropped, not queued, while the page reports that it is busy.
                if (!page.isBusy) {
                    page.runTask { clearPlaylist(page, target) }
                }
            }

            1 -> {
                // Deletion runs in the page's lifecycle scope on the main dispatcher, so it is
                // cancelled along with that scope.
                page.lifecycleScope.launch(Dispatchers.Main) {
                    deletePlaylist(page, target)
                }
            }

            else -> {
                // Asks first, then runs the delete action (kind 1) on confirmation.
                page.showConfirmation(
                    message = page.getString(R.string.please_confirm_your_choice),
                    cancelable = true,
                    onConfirm = PlaylistActionCallback(page, target, 1)
                )
            }
        }
    }
}
