/*
 * Builds the catchup player's error dialog model from a throwable, with wording chosen by variant;
 * each instance serves as a zero-argument factory.
 */
package playback

import app.util.deferred.ErrorDialogModel
import com.studio.lucplaytv.R
import fr.nextv.atv.scenes.catchup_player.CatchupPlayerFragment

class PlaybackErrorFactory(
    val fragment: CatchupPlayerFragment,
    val error: Throwable,
    val variant: Int
) : () -> ErrorDialogModel {

    // Variant 0 reports a playback problem as information; any other variant is a generic error
    override fun invoke() = when (variant) {
        // With no error message, the fallback names the error's class, as in "Playback error
        // (IOException)".
        0 -> ErrorDialogModel(
            iconRes = R.drawable.ic_error_outlined,
            title = fragment.getString(R.string.information),
            message = error.message ?: "Playback error (${error::class.simpleName})",
        )

        else -> ErrorDialogModel(
            iconRes = R.drawable.ic_error_outlined,
            title = fragment.getString(R.string.an_error_occured, ""),
            message = error.message ?: "Error code 1"
        )
    }
}
