package app.time

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime

object DateTimeConverter {
    /** [time] as it reads in [zone]. */
    fun convert(time: ZonedDateTime, zone: ZoneId): Lazy<LocalDateTime> = lazy { time.withZoneSameInstant(zone).toLocalDateTime() }
}
