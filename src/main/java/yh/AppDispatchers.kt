package yh

import kotlinx.coroutines.Dispatchers

object AppDispatchers {
    /** Where work off the main thread runs. */
    val worker = Dispatchers.IO
}
