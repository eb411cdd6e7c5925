/*
 * Asks for a group name through a text input dialog that has a title and starting text.
 */
package app.ui.dialogs

import app.settings.InputDialogs

object GroupNameDialog {
    fun show(title: String, name: String, callback: (String) -> Unit) = InputDialogs.create(title, name, callback)
}
