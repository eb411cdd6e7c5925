/*
 * A serializable pointer to a VOD item, made of its playlist, id and display name.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class VodReference(val playlist: String, val id: String, val name: String)
