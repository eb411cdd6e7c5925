package app.repository

import android.content.Context
import app.ui.dispatch.DataStoreDelegate

/** The user's EPG sources: guides in XMLTV. */
class EpgSourcesRepository(app: Context) {
    private val store by DataStoreDelegate(app, "epg_sources")
    private val sources = StoredList(store, "sources", EpgSource.serializer())

    suspend fun loadSources() = runCatching { sources.load() }

    suspend fun add(source: EpgSource) = sources.update { it + source }
}
