package app.repository

import android.content.Context
import app.account.AccountSession
import app.ui.dispatch.DataStoreDelegate

/** The signed-in account, if any. */
class AccountRepository(app: Context) {
    private val store by DataStoreDelegate(app, "account")
    private val account = StoredList(store, "account", AccountSession.serializer())

    suspend fun getAccount() = runCatching { account.load().firstOrNull() }
}
