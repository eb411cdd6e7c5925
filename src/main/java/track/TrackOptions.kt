package track

import kotlinx.coroutines.flow.MutableStateFlow

/** What a player control button lists. */
enum class TrackOption { None, AudioTracks, SubtitleTracks, VideoQuality }

/** The option chosen in the player controls and what its card shows. */
data class TrackSelection(val item: TrackOption, val hasDescription: Boolean, val isCheckable: Boolean, val data: Data) {
    data class Data(val title: String, val songTitle: String?, val artistName: String?, val coverUrl: String?)
}

object TrackOptionsRepository {
    val selection = MutableStateFlow<TrackSelection?>(null)

    fun saveSelection(selection: TrackSelection) {
        this.selection.value = selection
    }
}
