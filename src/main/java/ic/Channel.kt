package ic

import kotlinx.serialization.Serializable

/** A live channel of a playlist. */
@Serializable
data class Channel(val id: String, val name: String)
