// Stand-in for the sign-in service (QR pairing), which is not rebuilt here: it opens pairings and turns one
// into an account only when a test's own call confirms it.
package signin

import fr.nextv.common.entities.nextv_cloud.SyncEntities
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableDeferred

object SignInService {
    class Pairing(val code: String, val apple: Boolean)

    class Account(val email: String?, val id: String, val devices: List<SyncEntities.Device>)

    private val pending = ConcurrentHashMap<String, CompletableDeferred<Account>>()
    private val users = ConcurrentHashMap<String, SyncEntities.User>()

    /** False makes new pairings fail, as when the service can't be reached. */
    @Volatile
    var available = true

    fun openPairing(apple: Boolean): Pairing {
        check(available) { "The sign-in service can't be reached" }
        val code = (pending.size + 100000).toString()
        pending[code] = CompletableDeferred()
        return Pairing(code, apple)
    }

    /** Waits until the pairing [code] is confirmed or refused. */
    suspend fun awaitAccount(code: String) = try {
        Result.success(pending.getValue(code).await())
    } catch (refused: IllegalStateException) {
        Result.failure<Account>(refused)
    }

    fun user(accountId: String) = users[accountId]

    /** A test's call: the user confirmed the pairing [code] on their phone. */
    fun confirm(code: String, email: String, devices: List<SyncEntities.Device>) {
        val account = Account(email, "user-" + code, devices)
        users[account.id] = SyncEntities.User(devices)
        pending.getValue(code).complete(account)
    }

    /** A test's call: the pairing [code] was refused. */
    fun refuse(code: String) = pending.getValue(code).completeExceptionally(IllegalStateException("Pairing refused"))

    fun lastCode() = pending.keys.max()
}
