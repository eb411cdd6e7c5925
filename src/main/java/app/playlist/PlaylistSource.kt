/*
 * Keeps a provider address as a plain serializable string and parses it on demand. The parsed form
 * gives ProviderApi the scheme, host, port and the username and password query parameters it puts
 * into every request and stream path.
 */
package app.playlist

import io.ktor.http.URLProtocol
import io.ktor.http.Url
import kotlinx.serialization.Serializable

@Serializable
data class PlaylistSource(val address: String) {
    /**
     * Parses address anew on every read, so a malformed address throws here and not when the
     * source is built.
     */
    val url get() = SourceUrl(Url(address))

    class SourceUrl(private val url: Url) {
        val isHttps get() = url.protocol == URLProtocol.HTTPS
        val host get() = url.host
        val port get() = url.port

        // Returns the first query value for name, or null when it is absent.
        fun parameter(name: String) = url.parameters[name]
    }
}
