/*
 * Keeps the live channel list and the user's grouping of it. Channels come from the provider for
 * matching playlists and are cached until the stored playlists change. User groups, hidden
 * categories, custom orders and the watch history persist in one data store. Groups join system
 * groups, visible playlist categories and user groups, and a group's channels are resolved by its
 * kind, then sorted by any saved order. Every mutation goes through change, which bumps the
 * changes counter.
 */
package repository

import android.content.Context
import app.livetv.model.GroupItem
import app.livetv.model.SystemGroup
import app.livetv.model.SystemGroupKind
import app.livetv.model.TitledGroup
import app.livetv.model.UserGroup
import app.playlist.PlaylistKindA
import app.playlist.ProviderApi
import app.repository.PlaylistsRepository
import app.repository.StoredList
import app.ui.dispatch.DataStoreDelegate
import fr.nextv.common.entities.Category
import fr.nextv.common.entities.Playlist
import ic.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.PairSerializer
import kotlinx.serialization.builtins.serializer

class LiveTvRepository(app: Context, private val api: ProviderApi, private val playlists: PlaylistsRepository) {
    private val store by DataStoreDelegate(app, "live")
    val watchHistory = WatchHistory(store, Channel.serializer())
    private val userGroups = StoredList(store, "groups", UserGroup.serializer())
    private val hidden = StoredList(store, "hidden", String.serializer())
    /**
     * Each entry pairs a group key with that group's channel keys in their chosen order.
     */
    private val orders = StoredList(store, "orders", PairSerializer(String.serializer(), ListSerializer(PairSerializer(String.serializer(), String.serializer()))))
    /**
     * Holds the playlists used and the channels fetched for them. It is reused only while the
     * stored playlists compare equal.
     */
    private var all: Pair<List<Playlist>, List<Channel>>? = null

    /** Counts the changes to the groups, their channels and the history. */
    val changes = MutableStateFlow(0)

    suspend fun channels(): List<Channel> {
        val stored = playlists.load()
        // Only playlists whose kind is a PlaylistKindA are fetched, and their channels are joined
        // in playlist order.
        return all?.takeIf { it.first == stored }?.second ?: stored.filter { it.kind is PlaylistKindA }.flatMap { api.channels(it) }.also { all = stored to it }
    }

    suspend fun groups(): List<GroupItem> {
        val hidden = hidden.load()
        return SystemGroupKind.entries.map(::SystemGroup) + playlists.load().flatMap { playlist ->
            playlist.categories.filter { it.type == Category.Type.LIVE_TV }.map { TitledGroup(it.name, it.id, playlist.name) }
        }.filter { key(it) !in hidden } + userGroups.load()
    }

    suspend fun channels(group: GroupItem): List<Channel> {
        val channels = when (group) {
            is SystemGroup -> when (group.kind) {
                // Favorites always resolves to no channels here.
                SystemGroupKind.Favorites -> emptyList()
                SystemGroupKind.RecentlyWatched -> watchHistory.load().getOrThrow()
                // Takes the last ten channels in provider order and lists the final one first.
                SystemGroupKind.RecentlyAdded -> channels().takeLast(10).reversed()
            }
            is TitledGroup -> channels().filter { it.playlist == group.playlist && it.categoryId == group.categoryId }
            is UserGroup -> channels().let { all -> userGroups.load().find { it.name == group.name }?.channels.orEmpty().mapNotNull { key -> all.find { it.key == key } } }
        }
        val order = orders.load().find { it.first == key(group) }?.second ?: return channels
        // Channels in the order come first, by position. The rest follow in their original order,
        // since sortedBy is stable. Example: order [b, a] over [a, c, b] gives [b, a, c].
        return channels.sortedBy { order.indexOf(it.key).takeIf { i -> i >= 0 } ?: Int.MAX_VALUE }
    }

    /**
     * A user group is keyed by its name and any other group by its string form, so a rename must
     * move its order entry too.
     */
    private fun key(group: GroupItem) = (group as? UserGroup)?.name ?: group.toString()

    private suspend fun change(block: suspend () -> Unit) {
        block()
        // The counter rises only after block returns. A throwing block leaves it unchanged.
        changes.value++
    }

    suspend fun removeFromHistory(channel: Channel) = change { watchHistory.remove(channel) }

    suspend fun addToHistory(channel: Channel) = change { watchHistory.add(channel) }

    suspend fun clearHistory() = change { watchHistory.clear() }

    suspend fun hide(group: TitledGroup) = change { hidden.update { it + key(group) } }

    /**
     * Drops any earlier order for this group before adding the new one.
     */
    suspend fun reorder(group: GroupItem, channels: List<Channel>) = change { orders.update { it.filter { o -> o.first != key(group) } + (key(group) to channels.map { c -> c.key }) } }

    suspend fun addGroup(group: UserGroup) = change { userGroups.update { it + group } }

    suspend fun deleteGroup(group: UserGroup) = change { userGroups.update { it.filter { g -> g.name != group.name } } }

    suspend fun renameGroup(group: UserGroup, name: String) = change {
        userGroups.update { it.map { g -> if (g.name == group.name) g.copy(name = name) else g } }
        orders.update { it.map { o -> if (o.first == key(group)) name to o.second else o } }
    }

    suspend fun userGroups() = userGroups.load()

    suspend fun addToGroup(group: UserGroup, channel: Channel) = change {
        userGroups.update { groups ->
            val old = groups.first { it == group }
            // The group is found by full equality, including its channel list, so first throws for
            // a stale copy. A channel already present leaves the list unchanged, but changes still
            // increments.
            groups.map { if (it == old && channel.key !in old.channels) old.copy(channels = old.channels + channel.key) else it }
        }
    }
}
