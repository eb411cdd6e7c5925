/*
 * Shows a message in a MessageDialog with the outlined info icon.
 */
package app.extensions

import androidx.fragment.app.Fragment
import app.util.deferred.DeferredAction
import app.util.deferred.ErrorDialogModel
import com.studio.lucplaytv.R
import dialog.MessageDialog
import fr.nextv.atv.app.TvActivity

fun showMessage(fragment: Fragment, message: String) {
    // The fragment must be attached to a TvActivity. requireActivity throws when the fragment is
    // detached, and the cast fails for any other activity.
    val activity = fragment.requireActivity() as TvActivity
    MessageDialog(activity, DeferredAction(activity, message, R.drawable.ic_info_outlined)() as ErrorDialogModel).show()
}
