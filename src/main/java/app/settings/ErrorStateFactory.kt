package app.settings

import app.util.deferred.ErrorDialogModel
import com.studio.lucplaytv.R

/**
 * Builds the error dialog shown for a failed action of [owner]; [kind] only picks the
 * fallback message used when [error] has none.
 */
class ErrorStateFactory(
	/** Resolves [R.string] resources for the error title. */
	private val owner: SettingsPage,
	private val error: Throwable,
	private val kind: Int,
) : () -> ErrorDialogModel {
	override fun invoke(): ErrorDialogModel =
		ErrorDialogModel(
			iconRes = R.drawable.ic_error_outlined,
			title = owner.getString(R.string.an_error_occured, ""),
			message = error.message ?: when (kind) {
				0 -> "Error code 1"
				1 -> "Error code 1"
				else -> "Error ${error.javaClass.kotlin.simpleName}"
			},
		)
}
