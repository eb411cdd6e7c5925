/*
 * A serializable playlist category with an id, a name and whether it holds series, movies or live
 * channels.
 */
package fr.nextv.common.entities

import kotlinx.serialization.Serializable

@Serializable
data class Category(val id: String, val name: String, val type: Type) {
    enum class Type { SERIES, MOVIES, LIVE_TV }
}
