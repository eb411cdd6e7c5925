/*
 * Keeps the movie watch history in its own data store, each entry wrapping a VodReference.
 * VodPlayerFragment adds an entry when a movie starts.
 */
package repository

import android.content.Context
import app.model.VodReference
import app.ui.dispatch.DataStoreDelegate
import kotlinx.serialization.Serializable

class MovieRepository(app: Context) {
    private val store by DataStoreDelegate(app, "movies")
    private val history = WatchHistory(store, MovieHistoryEntry.serializer())

    suspend fun getHistory() = history.load()

    suspend fun addToHistory(movie: VodReference) = history.add(MovieHistoryEntry(movie))

    suspend fun removeFromHistory(entry: MovieHistoryEntry) = history.remove(entry)
}

@Serializable
data class MovieHistoryEntry(val movie: VodReference)
