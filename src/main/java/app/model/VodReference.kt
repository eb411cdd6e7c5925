package app.model

import kotlinx.serialization.Serializable

/** Names a movie or a series of a playlist. */
@Serializable
data class VodReference(val playlist: String, val id: String, val name: String)
