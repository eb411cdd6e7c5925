/*
 * Keeps the last chosen track option in a process-wide state flow for collectors, and wraps a
 * stream track as a named callback for list controls.
 */
package track

import kotlinx.coroutines.flow.MutableStateFlow

enum class TrackOption { None, AudioTracks, SubtitleTracks, VideoQuality }

data class TrackSelection(val item: TrackOption, val hasDescription: Boolean, val isCheckable: Boolean, val data: Data) {
    data class Data(val title: String, val songTitle: String?, val artistName: String?, val coverUrl: String?)
}

object TrackOptionsRepository {
    val selection = MutableStateFlow<TrackSelection?>(null)

    fun saveSelection(selection: TrackSelection) {
        this.selection.value = selection
    }
}

/** A track of the stream that a player control lists. */
class TrackChoice(private val name: String, val select: () -> Unit) {
    /**
     * Lists that render items through toString display the track name.
     */
    override fun toString() = name
}
