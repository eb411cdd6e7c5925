/*
 * Keeps the user's guide feeds in a StoredList and turns them into programmes. Sources are matched
 * by name, but add does not reject an existing name, so update and delete act on every entry with
 * that name. loadGuide downloads and parses one feed's XML into time-sorted programmes. programmes
 * merges every stored feed for one channel.
 */
package app.repository

import android.content.Context
import app.ui.dispatch.DataStoreDelegate
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Element

class EpgSourcesRepository(app: Context, private val client: HttpClient) {
    private val store by DataStoreDelegate(app, "epg_sources")
    private val sources = StoredList(store, "sources", EpgSource.serializer())

    suspend fun loadSources() = runCatching { sources.load() }

    suspend fun add(source: EpgSource) = sources.update { it + source }

    /**
     * Replaces every stored source whose name matches, keeping list order. With no match, the list
     * is saved unchanged.
     */
    suspend fun update(name: String, source: EpgSource) = sources.update { it.map { old -> if (old.name == name) source else old } }

    suspend fun delete(name: String) = sources.update { it.filter { old -> old.name != name } }

    /**
     * Every programme element needs channel, start and stop attributes and a title child. One bad
     * element, an unreachable URL or malformed XML turns the whole result into a failure.
     */
    suspend fun loadGuide(source: EpgSource) = runCatching {
        val programmes = DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(client.get(source.url).bodyAsText().byteInputStream()).getElementsByTagName("programme")
        // Times are fourteen digits, a space and an offset such as +0100, so each Programme keeps
        // the feed's own offset.
        val time = DateTimeFormatter.ofPattern("yyyyMMddHHmmss Z")
        (0 until programmes.length).map { programmes.item(it) as Element }.map {
            Programme(it.getAttribute("channel"), it.getElementsByTagName("title").item(0).textContent,
                ZonedDateTime.parse(it.getAttribute("start"), time), ZonedDateTime.parse(it.getAttribute("stop"), time))
        }.sortedBy { it.start }
    }

    /**
     * Fetches the feeds one after another on each call, and a feed that fails adds nothing. A
     * failure to read the stored list is not caught. The merged programmes are filtered to the
     * channel and sorted by start across all feeds.
     */
    suspend fun programmes(channelId: String) =
        sources.load().flatMap { loadGuide(it).getOrDefault(emptyList()) }.filter { it.channelId == channelId }.sortedBy { it.start }
}
