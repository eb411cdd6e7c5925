package app.account

import kotlinx.serialization.Serializable

/** A signed-in account. */
@Serializable
data class AccountSession(val email: String?, val id: String)
