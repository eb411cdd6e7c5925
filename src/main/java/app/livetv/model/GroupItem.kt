/*
 * Kinds of channel group. System groups are built in, titled groups carry a category id and
 * playlist, and serializable user groups hold pairs of channel strings.
 */
package app.livetv.model

import kotlinx.serialization.Serializable

sealed interface GroupItem

enum class SystemGroupKind { Favorites, RecentlyWatched, RecentlyAdded }

data class SystemGroup(val kind: SystemGroupKind) : GroupItem

data class TitledGroup(val name: String, val categoryId: String, val playlist: String) : GroupItem

@Serializable
data class UserGroup(val name: String, val channels: List<Pair<String, String>> = emptyList()) : GroupItem {
    /**
     * Equality and hash use only name. Two UserGroups with the same name but different channels
     * are therefore equal, and a set keeps just one of them.
     */
    override fun equals(other: Any?) = other is UserGroup && other.name == name

    override fun hashCode() = name.hashCode()
}
