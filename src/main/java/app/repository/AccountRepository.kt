/*
 * Stores at most one signed-in session as a one-element list in its own DataStore. Saving replaces
 * any earlier session, and signing out empties the list.
 */
package app.repository

import android.content.Context
import app.account.AccountSession
import app.ui.dispatch.DataStoreDelegate
import signin.SignInService

class AccountRepository(app: Context) {
    private val store by DataStoreDelegate(app, "account")
    private val account = StoredList(store, "account", AccountSession.serializer())

    /**
     * A missing or empty list gives success with null. A read or decode error becomes a failed
     * Result rather than an exception.
     */
    suspend fun getAccount() = runCatching { account.load().firstOrNull() }

    suspend fun save(session: AccountSession) = account.update { listOf(session) }

    suspend fun signOut() = account.update { emptyList() }

    fun user(session: AccountSession) = SignInService.user(session.id)
}
