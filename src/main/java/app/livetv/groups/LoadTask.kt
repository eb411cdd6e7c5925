package app.livetv.groups

import fr.nextv.atv.scenes.live.LiveTvViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Loads the channels of the selected group into the view model that [viewModel] holds. */
class LoadTask(private val viewModel: Lazy<*>, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.value as LiveTvViewModel).loadChannels()
    }
}
