package app.livetv.model

import kotlinx.serialization.Serializable

/** A group of channels of the live TV screen. */
sealed interface GroupItem

enum class SystemGroupKind { Favorites, RecentlyWatched, RecentlyAdded }

data class SystemGroup(val kind: SystemGroupKind) : GroupItem

/** A live category of a playlist. */
data class TitledGroup(val name: String, val categoryId: String, val playlist: String) : GroupItem

/** A group made by the user, known by its name: its channels by id. */
@Serializable
data class UserGroup(val name: String, val channels: List<String> = emptyList()) : GroupItem {
    override fun equals(other: Any?) = other is UserGroup && other.name == name

    override fun hashCode() = name.hashCode()
}
