package app.repository

import java.time.ZonedDateTime

/** A programme of a guide: the channel it is on, its title and its times. */
data class Programme(val channelId: String, val title: String, val start: ZonedDateTime, val stop: ZonedDateTime)
