/*
 * Holds an actor's profile from the metadata service, and deathDate is null when the service gives
 * no death date.
 */
package app.model

import java.time.ZonedDateTime

data class ActorDetails(val name: String, val posterUrl: String, val subtitle: String, val birthDate: ZonedDateTime, val deathDate: ZonedDateTime?)
