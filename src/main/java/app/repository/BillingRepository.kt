package app.repository

import billing.BillingService

/** The user's purchases. */
class BillingRepository {
    suspend fun restorePurchases() = runCatching {
        BillingService.restorePurchases().ifEmpty { throw NoSuchElementException("No purchase to restore") }
    }
}
