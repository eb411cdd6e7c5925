package app.time

import java.time.ZoneId

object ZoneProvider {
    /** The zone that times show in. */
    fun zone(): ZoneId = ZoneId.systemDefault()
}
