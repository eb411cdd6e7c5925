/*
 * Persists a whole list of T as one JSON string under a single Preferences key, so every change
 * rewrites the full list.
 */
package app.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class StoredList<T>(private val store: DataStore<Preferences>, name: String, element: KSerializer<T>) {
    private val key = stringPreferencesKey(name)
    private val serializer = ListSerializer(element)

    /**
     * Reads the current snapshot once. A missing key gives an empty list, and JSON that does not
     * match the serializer throws.
     */
    suspend fun load(): List<T> = store.data.first()[key]?.let { Json.decodeFromString(serializer, it) }.orEmpty()

    suspend fun update(change: (List<T>) -> List<T>) {
        // The current value is decoded inside the DataStore edit transaction, so concurrent
        // updates run one after another and none of them is lost. A missing key starts change from
        // an empty list.
        store.edit { it[key] = Json.encodeToString(serializer, change(it[key]?.let { s -> Json.decodeFromString(serializer, s) }.orEmpty())) }
    }
}
