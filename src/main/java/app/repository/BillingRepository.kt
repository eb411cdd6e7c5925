/*
 * Wraps purchase restoring in a Result, where an empty purchase list becomes a failure with
 * NoSuchElementException and any exception from BillingService is also captured.
 */
package app.repository

import billing.BillingService

class BillingRepository {
    suspend fun restorePurchases() = runCatching {
        BillingService.restorePurchases().ifEmpty { throw NoSuchElementException("No purchase to restore") }
    }
}
