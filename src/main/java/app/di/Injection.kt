/*
 * Builds the app-wide Kodein container in startInjection and publishes it through injection, which
 * only this file can assign. Singletons are created on first lookup and then shared. instance()
 * fills each constructor argument by its type from the same container.
 */
package app.di

import android.content.Context
import app.playlist.ProviderApi
import app.repository.AccountRepository
import app.repository.BillingRepository
import app.repository.EpgSourcesRepository
import app.repository.PlaylistsRepository
import config.Prefs
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import org.kodein.di.DI
import org.kodein.di.bindInstance
import org.kodein.di.bindSingleton
import org.kodein.di.direct
import org.kodein.di.instance
import repository.LiveTvRepository
import repository.MovieRepository
import repository.SeriesRepository

lateinit var injection: DI
    private set

fun startInjection(app: Context) {
    // Repeated calls with the same Context object keep the existing container and its singletons.
    // A different Context builds a fresh container with new singletons. The isInitialized check
    // keeps the first call from reading the unset lateinit.
    if (::injection.isInitialized && injection.direct.instance<Context>() === app) return
    injection = DI {
        bindInstance { app }
        // With expectSuccess set, Ktor throws on non-2xx responses instead of returning them.
        bindSingleton { HttpClient(OkHttp) { expectSuccess = true } }
        bindSingleton { ProviderApi(instance()) }
        bindSingleton { PlaylistsRepository(app, instance()) }
        bindSingleton { EpgSourcesRepository(app, instance()) }
        bindSingleton { AccountRepository(app) }
        bindSingleton { Prefs(app) }
        bindSingleton { BillingRepository() }
        bindSingleton { MovieRepository(app) }
        bindSingleton { SeriesRepository(app) }
        bindSingleton { LiveTvRepository(app, instance(), instance()) }
    }
}
