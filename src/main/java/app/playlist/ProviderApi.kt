package app.playlist

import app.settings.SettingsRowBinder
import fr.nextv.common.entities.Category
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** The player API of the providers of the user's playlists. */
class ProviderApi(private val client: HttpClient) {
    suspend fun categories(source: PlaylistSource, type: CategoryType): List<Category> {
        val response = client.get { url { SettingsRowBinder(source, this@get, type, 1)(this, null) } }
        return Json.parseToJsonElement(response.bodyAsText()).jsonArray.map {
            Category(it.jsonObject["category_id"]!!.jsonPrimitive.content, it.jsonObject["category_name"]!!.jsonPrimitive.content, type.type)
        }
    }
}
