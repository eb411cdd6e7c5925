/*
 * Keeps a most-recent-first list under the "history" key of a preferences store, applying every
 * change as a function of the current list through StoredList.update.
 */
package repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.repository.StoredList
import kotlinx.serialization.KSerializer

class WatchHistory<T>(store: DataStore<Preferences>, element: KSerializer<T>) {
    private val list = StoredList(store, "history", element)

    suspend fun load() = runCatching { list.load() }

    /**
     * `it - item` drops only the first equal element before item goes to index 0, so adding a to
     * [b, a, c] gives [a, b, c].
     */
    suspend fun add(item: T) = list.update { listOf(item) + (it - item) }

    suspend fun remove(item: T) = list.update { it - item }

    suspend fun clear() = list.update { emptyList() }
}
