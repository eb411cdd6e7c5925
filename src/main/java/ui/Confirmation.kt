/*
 * Shows a dialog that runs onConfirm on OK; only a cancelable dialog gets a Cancel button, which
 * just dismisses it.
 */
package ui

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

fun Fragment.showConfirmation(message: String, cancelable: Boolean, onConfirm: () -> Unit) {
    AlertDialog.Builder(requireContext()).setMessage(message).setCancelable(cancelable)
        .setPositiveButton(android.R.string.ok) { _, _ -> onConfirm() }
        .apply { if (cancelable) setNegativeButton(android.R.string.cancel, null) }
        .show()
}
