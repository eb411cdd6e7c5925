/*
 * Refreshes the catchup player's program label and playback for one program, or resets the
 * controller and clears the label when there is none. Given a program, the label gets its title
 * and formatted schedule time before the controller receives it. A failed update result is passed
 * to showError as an ErrorDialogModel.
 */
package playback

import app.catchup.CatchupProgram
import app.time.DateTimeConverter
import app.time.ZoneProvider
import app.util.deferred.ErrorDialogModel
import app.utils.showError
import com.studio.lucplaytv.R
import fr.nextv.atv.scenes.catchup_player.CatchupPlayerFragment
import java.time.format.DateTimeFormatter

class CatchupInfoUpdater(
    val fragment: CatchupPlayerFragment,
    val catchup: CatchupProgram?
) {

    suspend fun update() {
        if (catchup == null) {
            fragment.playbackController?.reset()
            fragment.binding?.programInfo?.text = null
            return
        }
        fragment.binding?.programInfo?.run {
            // Yields text like "News Monday 03 March | 20:30", with day and month names taken from
            // the default locale.
            text = "${catchup.content.title} ${
                DateTimeConverter.convert(catchup.details.schedule, ZoneProvider.zone()).value
                    .format(DateTimeFormatter.ofPattern("EEEE dd MMMM | HH:mm"))
            }"
        }
        fragment.playbackController?.updateCatchup(catchup)
            ?.onFailure { error ->
                fragment.showError { ErrorDialogModel(
                    iconRes = R.drawable.ic_error_outlined,
                    title = fragment.getString(R.string.an_error_occured, ""),
                    message = error.message ?: "Error code 1"
                ) }
            }

    }

}
