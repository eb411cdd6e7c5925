/*
 * Shows a single-field text input dialog with a prefilled value and hands the entered text to a
 * callback. The values are kept in plain properties set through InputDialogs.create, not in
 * fragment arguments.
 */
package app.settings

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

object InputDialogs {
    fun create(title: String, text: String, callback: (String) -> Unit) = InputDialog().apply {
        this.title = title
        this.text = text
        this.callback = callback
    }
}

class InputDialog : DialogFragment() {
    var title = ""
    var text = ""
    var callback: (String) -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The callback runs only when OK is pressed, so dismissing the dialog leaves the caller's
        // value unchanged.
        val input = EditText(requireContext()).apply { setText(this@InputDialog.text) }
        return AlertDialog.Builder(requireContext()).setTitle(title).setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ -> callback(input.text.toString()) }.create()
    }
}
