/*
 * Helpers that show error dialogs from fragments and switch work to the main thread.
 */
package app.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.util.deferred.ErrorDialogModel
import dialog.MessageDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The model is built inside the coroutine, on the main thread, just before the dialog shows, and
 * the launch is tied to the fragment's lifecycle.
 */
fun Fragment.showError(factory: () -> ErrorDialogModel) {
    lifecycleScope.launch(Dispatchers.Main) { MessageDialog(requireContext(), factory()).show() }
}

/**
 * Runs the block on the main dispatcher and returns its result.
 */
suspend fun <T> withUiContext(block: suspend CoroutineScope.() -> T) = withContext(Dispatchers.Main, block)
