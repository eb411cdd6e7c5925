/*
 * Runs a lazy job while a settings page shows its loading state, and reloads the page afterwards.
 */
package app.settings

import app.utils.withUiContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Runs [work] (reading the Lazy runs it) while [page] shows it is loading, then loads the page again. */
class LoadPageTask(private val page: LoadingPage, private val work: Lazy<*>, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The value is posted, so this may run on any thread. A Lazy that was already read does not
     * run again.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        page.isLoading.postValue(true)
        try {
            work.value
        } finally {
            page.isLoading.postValue(false)
            withUiContext { page.invalidate() }
        }
    }
}
