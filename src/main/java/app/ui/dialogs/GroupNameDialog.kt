package app.ui.dialogs

import app.settings.InputDialogs

object GroupNameDialog {
    /** Asks for a group's name, starting from [name]. */
    fun show(title: String, name: String, callback: (String) -> Unit) = InputDialogs.create(title, name, callback)
}
