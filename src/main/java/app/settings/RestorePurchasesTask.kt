/*
 * Runs the billing restore behind a loading flag, then shows either an error dialog or a success
 * notice and rebuilds the page.
 */
package app.settings

import app.repository.BillingRepository
import app.util.deferred.ErrorDialogModel
import app.utils.showError
import app.utils.withUiContext
import com.studio.lucplaytv.R

/**
 * Restores purchases while [SettingsPage.isLoading] is set; a failure is reported through [showError].
 */
suspend fun SettingsPage.restorePurchases(billingRepository: Lazy<BillingRepository>) {
	isLoading.value = true
	billingRepository.value.restorePurchases()
		.onFailure { showError(ErrorStateFactory(this, it, 0)) }
		.onSuccess {
			showError { ErrorDialogModel(R.drawable.ic_check, getString(R.string.information), "Purchases restored") }
			withUiContext { invalidate() }
		}
	// The flag is cleared after either outcome of the returned result.
	isLoading.value = false
}
