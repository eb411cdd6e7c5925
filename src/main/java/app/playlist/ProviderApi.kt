/*
 * Talks to a provider's player API and builds the stream addresses for one playlist. Every call
 * reads the host, credentials and scheme from the PlaylistSource of a PlaylistKindA playlist, so
 * playlists of any other kind fail with a ClassCastException. The JSON calls go through call,
 * which adds username, password and action to a GET of player_api.php. The stream,
 * stream-with-episode and catchup methods only build strings and do no network work. The text
 * helper throws when a needed key is absent, which makes the whole list call fail.
 */
package app.playlist

import app.settings.SettingsRowBinder
import fr.nextv.common.entities.Category
import fr.nextv.common.entities.Playlist
import app.catchup.CatchupProgram
import app.model.ActorDetails
import app.tv.model.Episode
import app.tv.model.Season
import app.time.ZoneProvider
import ic.Channel
import ic.VodItem
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class ProviderApi(private val client: HttpClient) {
    /**
     * SettingsRowBinder fills in the request URL from the source, the request builder and the
     * category type. The body must be a JSON array of objects that each have category_id and
     * category_name.
     */
    suspend fun categories(source: PlaylistSource, type: CategoryType): List<Category> {
        val response = client.get { url { SettingsRowBinder(source, this@get, type, 1)(this, null) } }
        return Json.parseToJsonElement(response.bodyAsText()).jsonArray.map { Category(it.text("category_id"), it.text("category_name"), type.type) }
    }

    suspend fun channels(playlist: Playlist): List<Channel> {
        val source = (playlist.kind as PlaylistKindA).source
        // The shared prefix for every channel, which ends in a slash. For stream_id 42 the channel
        // address ends in /live/<username>/<password>/42.ts.
        val stream = "${base(source)}/live/${source.url.parameter("username")}/${source.url.parameter("password")}/"
        return call(source, "get_live_streams").jsonArray.map {
            Channel(it.text("stream_id"), it.text("name"), it.text("category_id"), playlist.name, it.text("epg_channel_id"), stream + it.text("stream_id") + ".ts")
        }
    }

    /**
     * Movies come first and series second, in one flat list.
     */
    suspend fun vods(playlist: Playlist): List<VodItem> {
        val source = (playlist.kind as PlaylistKindA).source
        // Each pair names the action and the key that holds the item id. The series flag is true
        // exactly when the key is series_id, and every item must have a cast array of strings.
        return listOf("get_vod_streams" to "stream_id", "get_series" to "series_id").flatMap { (action, id) ->
            call(source, action).jsonArray.map {
                VodItem(it.text(id), VodItem.Name(it.text("name")), playlist.name, id == "series_id", it.text("category_id"), it.text("plot"), it.text("year"),
                    it.jsonObject["cast"]!!.jsonArray.map { actor -> actor.jsonPrimitive.content })
            }
        }
    }

    /** The info of [item]: for a series, its seasons' episodes; the address of the metadata service. */
    suspend fun info(playlist: Playlist, item: VodItem) = call((playlist.kind as PlaylistKindA).source, if (item.series) "get_series_info" else "get_vod_info",
        (if (item.series) "series_id" else "vod_id") to item.id()).jsonObject

    /**
     * The episodes object maps a season number, kept as its string key, to an array of episodes. A
     * response without it gives an empty list.
     */
    fun seasons(info: JsonObject) = info["episodes"]?.jsonObject?.map { (number, episodes) ->
        Season(number, episodes.jsonArray.map { Episode(it.text("id"), it.text("title")) })
    }.orEmpty()

    /**
     * Fetches metadata with an actor query parameter. Birth and death must be ISO dates such as
     * 1970-01-31, which become midnight in the zone that ZoneProvider returns.
     */
    suspend fun actor(metadata: String, actor: String) = Json.parseToJsonElement(client.get(metadata) { parameter("actor", actor) }.bodyAsText()).let {
        ActorDetails(it.text("name"), it.text("poster"), it.text("subtitle"), date(it.text("birth")), it.jsonObject["death"]?.jsonPrimitive?.content?.let(::date))
    }

    /**
     * Builds a direct file address without any request. A given episode id replaces the item id,
     * so a series episode "7" ends in /series/<username>/<password>/7.mp4.
     */
    fun stream(playlist: Playlist, item: VodItem, episode: String? = null): String {
        val source = (playlist.kind as PlaylistKindA).source
        return "${base(source)}/${if (item.series) "series" else "movie"}/${source.url.parameter("username")}/${source.url.parameter("password")}/${episode ?: item.id()}.mp4"
    }

    fun catchup(playlist: Playlist, program: CatchupProgram): String {
        val source = (playlist.kind as PlaylistKindA).source
        // The start is formatted from the schedule as written, so a program at 21:05 gives a time
        // part of 21-05 after the colon. The path then carries the duration in minutes and the
        // channel id.
        val start = program.details.schedule.format(DateTimeFormatter.ofPattern("yyyy-MM-dd:HH-mm"))
        return "${base(source)}/timeshift/${source.url.parameter("username")}/${source.url.parameter("password")}/${program.details.minutes}/$start/${program.channel.id}.ts"
    }

    private fun date(day: String) = LocalDate.parse(day).atStartOfDay(ZoneProvider.zone())

    /**
     * The scheme is https only for HTTPS sources and http for anything else. Ktor's Url.port falls
     * back to the protocol's default, so the result always has an explicit port.
     */
    private fun base(source: PlaylistSource) = (if (source.url.isHttps) "https" else "http") + "://${source.url.host}:${source.url.port}"

    /**
     * Ktor's parameter skips null values, so a source without username or password sends no such
     * parameter. The extra params are added after action, in the order given.
     */
    private suspend fun call(source: PlaylistSource, action: String, vararg params: Pair<String, String>) =
        Json.parseToJsonElement(client.get(base(source) + "/player_api.php") {
            parameter("username", source.url.parameter("username"))
            parameter("password", source.url.parameter("password"))
            parameter("action", action)
            params.forEach { parameter(it.first, it.second) }
        }.bodyAsText())

    /**
     * Throws when the element is not an object or the key is missing. A JSON null gives the string
     * "null".
     */
    private fun JsonElement.text(key: String) = jsonObject[key]!!.jsonPrimitive.content
}
