/*
 * Live TV state shared across the screen: the groups, the selected group's channels, the selected
 * row, the playback request and the top pane state. Loads run through record, which stores an
 * exception as a failure in loadFailure instead of throwing it to the caller.
 */
package fr.nextv.atv.scenes.live

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.livetv.model.GroupItem
import app.livetv.model.TitledGroup
import app.rows.RowItem
import app.state.SelectedGroup
import di.inject
import fb.PlaybackRequest
import fb.TopPaneState
import ic.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import repository.LiveTvRepository

class LiveTvViewModel : ViewModel() {
    private val repository: LiveTvRepository by inject()

    class Playback {
        val request = MutableStateFlow<PlaybackRequest?>(null)
    }

    val playback = Playback()
    val pane = MutableStateFlow(TopPaneState.None)
    /**
     * Null until a group is chosen, and while it is null loadChannels sets an empty list.
     */
    val selectedGroup: SelectedGroup = MutableStateFlow(null)
    val selectedRowItem = MutableStateFlow<RowItem?>(null)
    val groups = MutableStateFlow<List<GroupItem>>(emptyList())
    val channels = MutableStateFlow<List<Channel>>(emptyList())

    val loadFailure = MutableStateFlow<Result<*>?>(null)

    suspend fun loadGroups() = record { groups.value = repository.groups() }

    private val loading = Mutex()

    /** One load at a time, so that a stale load never lands after a newer one. */
    suspend fun loadChannels() = loading.withLock { record { channels.value = selectedGroup.value?.let { repository.channels(it) }.orEmpty() } }

    /**
     * The caller also gets the Result back; a recorded failure stays until the next failure
     * replaces it.
     */
    private suspend fun record(load: suspend () -> Unit) = runCatching { load() }.onFailure { loadFailure.value = Result.failure<Unit>(it) }

    /**
     * Launched in the view model's scope, so it finishes even if the screen that asked for it goes
     * away.
     */
    fun clearRecentlyWatched() = viewModelScope.launch { repository.clearHistory() }

    fun hideGroup(group: TitledGroup) = viewModelScope.launch { repository.hide(group) }
}
