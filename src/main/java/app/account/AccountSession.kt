/*
 * Serializable signed-in account with an optional email, an id and a set of enabled features.
 * features reads the set and toggle flips one entry.
 */
package app.account

import app.features.AccountFeature
import kotlinx.serialization.Serializable

@Serializable
data class AccountSession(val email: String?, val id: String, private val enabled: Set<AccountFeature> = emptySet()) {
    fun features() = enabled

    /**
     * Returns a new session and leaves this one unchanged. Toggling Cloud on an empty set gives
     * {Cloud}, and toggling it again gives the empty set.
     */
    fun toggle(feature: AccountFeature) = copy(enabled = if (feature in enabled) enabled - feature else enabled + feature)
}
