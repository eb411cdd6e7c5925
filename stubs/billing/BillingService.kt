// Stand-in for the billing service, which is not rebuilt here: it answers unpaid, so a restore finds no
// purchase, unless a test's own call recorded one.
package billing

object BillingService {
    private val purchases = mutableListOf<String>()

    fun restorePurchases(): List<String> = synchronized(purchases) { purchases.toList() }

    /** A test's call: records a purchase of [product]. */
    fun recordPurchase(product: String) = synchronized(purchases) { purchases += product }
}
