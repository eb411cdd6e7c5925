/*
 * Maps a track option to a title and two display flags, then saves them as a TrackSelection
 * through TrackOptionsRepository inside runScoped. The song, artist and cover fields are always
 * saved as null.
 */
package playback

import com.studio.lucplaytv.R
import fr.nextv.atv.scenes.catchup_player.CatchupPlayerFragment
import scope.runScoped
import track.TrackOption
import track.TrackOptionsRepository
import track.TrackSelection

class TrackOptionsLoader(
    val fragment: CatchupPlayerFragment,
    val item: TrackOption
) {

    suspend fun load() {
        // This when has no else branch, so a new TrackOption case will not compile until it is
        // given a branch here.
        val (title, hasDescription, isCheckable) = when (item) {
            // None saves an empty title with both flags false; the other three options resolve a
            // string resource and set both flags true.
            TrackOption.None -> Triple(
                first = "",
                second = false,
                third = false
            )

            TrackOption.AudioTracks -> Triple(
                first = fragment.getString(R.string.audio),
                second = true,
                third = true
            )

            TrackOption.SubtitleTracks -> Triple(
                first = fragment.getString(R.string.subtitles),
                second = true,
                third = true
            )

            TrackOption.VideoQuality -> Triple(
                first = fragment.getString(R.string.aspect_ratio),
                second = true,
                third = true
            )

        }
        runScoped {
            TrackOptionsRepository.saveSelection(
                selection = TrackSelection(
                    item = item,
                    hasDescription = hasDescription,
                    isCheckable = isCheckable,
                    data = TrackSelection.Data(
                        title = title,
                        songTitle = null,
                        artistName = null,
                        coverUrl = null,
                    )
                )
            )
        }
    }
}
