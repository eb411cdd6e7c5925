// Stand-in for the IPTV provider, which can't be had here: a small HTTP server on 127.0.0.1 that answers the
// provider's player_api.php, its XMLTV guide (xmltv.php) and the metadata service that its VOD info names
// (metadata.php, actors) from its own catalogue file (catalogue.json beside this file), checking the username
// and password of each request against the catalogue's users.
package provider

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class ProviderServer(port: Int = 0, catalogue: File = File("stubs/provider/catalogue.json")) {
    private val data = Json.parseToJsonElement(catalogue.readText()).jsonObject

    /** The query of each request received, in order. */
    val requests = CopyOnWriteArrayList<String>()

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        createContext("/") { exchange ->
            val query = exchange.requestURI.rawQuery.orEmpty()
            requests += query
            val params = query.split('&').filter { '=' in it }.associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            val user = data["users"]!!.jsonArray.map { it.jsonObject }
                .any { it["username"]!!.jsonPrimitive.content == params["username"] && it["password"]!!.jsonPrimitive.content == params["password"] }
            val answer = when (exchange.requestURI.path) {
                "/player_api.php" -> when (val action = params["action"].orEmpty().removePrefix("get_")) {
                    "vod_info", "series_info" -> data[if (action == "vod_info") "vod_streams" else "series"]!!.jsonArray
                        .find { it.jsonObject[if (action == "vod_info") "stream_id" else "series_id"]!!.jsonPrimitive.content == (params["vod_id"] ?: params["series_id"]) }
                        ?.let { JsonObject(it.jsonObject + ("metadata" to JsonPrimitive("${this@ProviderServer.address}/metadata.php"))) }
                    else -> data[action]
                }?.toString()
                "/metadata.php" -> data["actors"]!!.jsonObject[params["actor"]]?.toString()
                "/xmltv.php" -> guide()
                else -> null
            }
            val status = if (!user && exchange.requestURI.path != "/metadata.php") 401 else if (answer == null) 404 else 200
            val body = (if (status == 200) answer!! else "{}").toByteArray()
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    /** The catalogue's programmes as XMLTV, their times counted in minutes from now. */
    private fun guide(): String {
        val now = Instant.now().truncatedTo(ChronoUnit.MINUTES)
        val time = DateTimeFormatter.ofPattern("yyyyMMddHHmmss Z").withZone(ZoneOffset.UTC)
        return data["epg"]!!.jsonArray.joinToString("", "<tv>", "</tv>") {
            val (channel, title, start, stop) = it.jsonArray.map { field -> field.jsonPrimitive.content }
            val at = { minutes: String -> time.format(now.plus(minutes.toLong(), ChronoUnit.MINUTES)) }
            "<programme channel=\"$channel\" start=\"${at(start)}\" stop=\"${at(stop)}\"><title>$title</title></programme>"
        }
    }

    val address: String get() = "http://127.0.0.1:${server.address.port}"

    fun stop() = server.stop(0)
}

/** Runs the replacement on the port given as argument (8080 if none) until stopped. */
fun main(args: Array<String>) {
    println("Provider replacement on " + ProviderServer(args.firstOrNull()?.toInt() ?: 8080).address)
}
