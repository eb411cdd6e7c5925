package repository

import android.content.Context
import app.ui.dispatch.DataStoreDelegate
import ic.Channel

/** The live channels of the user's playlists and their watch history. */
class LiveTvRepository(app: Context) {
    private val store by DataStoreDelegate(app, "live")
    val watchHistory = WatchHistory(store, Channel.serializer())

    suspend fun removeFromHistory(channel: Channel) = watchHistory.remove(channel)
}
