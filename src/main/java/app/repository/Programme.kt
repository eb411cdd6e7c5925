/*
 * One guide entry, where channelId is the feed's channel attribute and start and stop keep the
 * feed's offsets.
 */
package app.repository

import java.time.ZonedDateTime

data class Programme(val channelId: String, val title: String, val start: ZonedDateTime, val stop: ZonedDateTime)
