/*
 * Runs a block in a child coroutine scope and returns only after all its children finish.
 */
package scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

suspend fun runScoped(block: suspend CoroutineScope.() -> Unit) = coroutineScope(block)
