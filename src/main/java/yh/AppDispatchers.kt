/*
 * Names the IO dispatcher as the pool for blocking background work.
 */
package yh

import kotlinx.coroutines.Dispatchers

object AppDispatchers {
    val worker = Dispatchers.IO
}
