/*
 * Supplies the zone ProviderApi uses to turn plain dates into times.
 */
package app.time

import java.time.ZoneId

object ZoneProvider {
    /**
     * Read on every call, so a change to the device zone applies to the next conversion.
     */
    fun zone(): ZoneId = ZoneId.systemDefault()
}
