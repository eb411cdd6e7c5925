/*
 * The icon, title and message of an error dialog; AlertContent is another name for it.
 */
package app.util.deferred

data class ErrorDialogModel(val iconRes: Int, val title: String, val message: String)

typealias AlertContent = ErrorDialogModel
