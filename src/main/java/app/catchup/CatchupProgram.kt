/*
 * Serializable catch-up programme holding its title, start time, length in whole minutes and
 * channel. The start time is written as a string through ZonedDateTimeSerializer.
 */
package app.catchup

import ic.Channel
import java.time.ZonedDateTime
import kotlinx.serialization.Serializable

@Serializable
data class CatchupProgram(val content: Content, val details: Details, val channel: Channel) {
    @Serializable
    data class Content(val title: String)

    @Serializable
    data class Details(@Serializable(with = ZonedDateTimeSerializer::class) val schedule: ZonedDateTime, val minutes: Long)
}
