package scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** Runs [block] in a scope of its own, returning once all it started has ended. */
suspend fun runScoped(block: suspend CoroutineScope.() -> Unit) = coroutineScope(block)
