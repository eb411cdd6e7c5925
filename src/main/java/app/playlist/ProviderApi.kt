package app.playlist

import app.settings.SettingsRowBinder
import fr.nextv.common.entities.Category
import fr.nextv.common.entities.Playlist
import ic.Channel
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** The player API of the providers of the user's playlists. */
class ProviderApi(private val client: HttpClient) {
    suspend fun categories(source: PlaylistSource, type: CategoryType): List<Category> {
        val response = client.get { url { SettingsRowBinder(source, this@get, type, 1)(this, null) } }
        return Json.parseToJsonElement(response.bodyAsText()).jsonArray.map { Category(it.text("category_id"), it.text("category_name"), type.type) }
    }

    /** The live channels of [playlist], a provider's. */
    suspend fun channels(playlist: Playlist): List<Channel> {
        val source = (playlist.kind as PlaylistKindA).source
        val stream = "${base(source)}/live/${source.url.parameter("username")}/${source.url.parameter("password")}/"
        return call(source, "get_live_streams").jsonArray.map {
            Channel(it.text("stream_id"), it.text("name"), it.text("category_id"), playlist.name, it.text("epg_channel_id"), stream + it.text("stream_id") + ".ts")
        }
    }

    private fun base(source: PlaylistSource) = (if (source.url.isHttps) "https" else "http") + "://${source.url.host}:${source.url.port}"

    private suspend fun call(source: PlaylistSource, action: String, vararg params: Pair<String, String>) =
        Json.parseToJsonElement(client.get(base(source) + "/player_api.php") {
            parameter("username", source.url.parameter("username"))
            parameter("password", source.url.parameter("password"))
            parameter("action", action)
            params.forEach { parameter(it.first, it.second) }
        }.bodyAsText())

    private fun JsonElement.text(key: String) = jsonObject[key]!!.jsonPrimitive.content
}
