/*
 * A dialog with a single button that shows an error model's icon, title and message.
 */
package dialog

import android.content.Context
import android.os.Bundle
import app.dialog.DialogTextInflater
import app.util.deferred.ErrorDialogModel

class MessageDialog(context: Context, private val model: ErrorDialogModel) : ThemedDialog(context, 0) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent and then set as the entire content; the OK button only
        // dismisses the dialog.
        val binding = DialogTextInflater.instance(layoutInflater, null, false)
        binding.icon.setImageResource(model.iconRes)
        binding.title.text = model.title
        binding.message.text = model.message
        binding.ok.setOnClickListener { dismiss() }
        setContentView(binding.root)
    }
}
