package app.model

import java.time.ZonedDateTime

/** An actor, from the metadata service. */
data class ActorDetails(val name: String, val posterUrl: String, val subtitle: String, val birthDate: ZonedDateTime, val deathDate: ZonedDateTime?)
