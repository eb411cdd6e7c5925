// Stand-in for the IPTV provider, which can't be had here: a small HTTP server on 127.0.0.1 that answers the
// provider's player_api.php from its own catalogue file (catalogue.json beside this file), checking the
// username and password of each request against the catalogue's users.
package provider

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class ProviderServer(port: Int = 0, catalogue: File = File("stubs/provider/catalogue.json")) {
    private val data = Json.parseToJsonElement(catalogue.readText()).jsonObject

    /** The query of each request received, in order. */
    val requests = CopyOnWriteArrayList<String>()

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        createContext("/player_api.php") { exchange ->
            val query = exchange.requestURI.rawQuery.orEmpty()
            requests += query
            val params = query.split('&').filter { '=' in it }.associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            val user = data["users"]!!.jsonArray.map { it.jsonObject }
                .any { it["username"]!!.jsonPrimitive.content == params["username"] && it["password"]!!.jsonPrimitive.content == params["password"] }
            val answer = when (val value = data[params["action"].orEmpty().removePrefix("get_")]) {
                is JsonObject -> value[params["vod_id"] ?: params["series_id"]]
                else -> value
            }
            val status = if (!user) 401 else if (answer == null) 404 else 200
            val body = (if (status == 200) answer.toString() else "{}").toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    val address get() = "http://127.0.0.1:${server.address.port}"

    fun stop() = server.stop(0)
}

/** Runs the replacement on the port given as argument (8080 if none) until stopped. */
fun main(args: Array<String>) {
    println("Provider replacement on " + ProviderServer(args.firstOrNull()?.toInt() ?: 8080).address)
}
