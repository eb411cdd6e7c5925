/*
 * Converts zoned times to wall-clock time in another zone.
 */
package app.time

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime

object DateTimeConverter {
    /**
     * Converts on the first read of value and caches the result. For example, 12:00 at +02:00
     * converted to UTC gives 10:00.
     */
    fun convert(time: ZonedDateTime, zone: ZoneId): Lazy<LocalDateTime> = lazy { time.withZoneSameInstant(zone).toLocalDateTime() }
}
