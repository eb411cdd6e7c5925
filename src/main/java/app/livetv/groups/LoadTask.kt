/*
 * Suspend function object that resolves its Lazy view model and loads live TV channels when
 * invoked.
 */
package app.livetv.groups

import fr.nextv.atv.scenes.live.LiveTvViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class LoadTask(private val viewModel: Lazy<*>, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The Lazy must yield a LiveTvViewModel, or the cast throws ClassCastException.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.value as LiveTvViewModel).loadChannels()
    }
}
