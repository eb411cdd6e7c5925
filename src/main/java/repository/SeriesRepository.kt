/*
 * Persists the series a user watched in a preferences store named "series", wrapping each
 * VodReference in a serializable entry that WatchHistory orders and saves.
 */
package repository

import android.content.Context
import app.model.VodReference
import app.ui.dispatch.DataStoreDelegate
import kotlinx.serialization.Serializable

class SeriesRepository(app: Context) {
    private val store by DataStoreDelegate(app, "series")
    private val history = WatchHistory(store, SeriesHistoryEntry.serializer())

    suspend fun getHistory() = history.load()

    /**
     * An entry equal to one already stored moves that one to the front instead of being added a
     * second time.
     */
    suspend fun addToHistory(series: VodReference) = history.add(SeriesHistoryEntry(series))

    suspend fun removeFromHistory(entry: SeriesHistoryEntry) = history.remove(entry)
}

@Serializable
data class SeriesHistoryEntry(val series: VodReference)
