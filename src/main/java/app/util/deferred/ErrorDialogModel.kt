package app.util.deferred

/** What an alert shows: an icon, a title and a message. */
data class ErrorDialogModel(val iconRes: Int, val title: String, val message: String)

typealias AlertContent = ErrorDialogModel
