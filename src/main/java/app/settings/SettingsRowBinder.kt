/*
 * Keeps three untyped values from construction and, on each call, casts them and both arguments to
 * the types the chosen mode expects. Modes 0 and 1 act by side effect and return Unit, while the
 * last mode returns the provided instance. A mismatched argument fails with ClassCastException.
 */
package app.settings

import app.databinding.SettingsSplitButtonBinding
import app.home.HomeSectionSetting
import app.playlist.CategoryType
import app.playlist.PlaylistSource
import app.ui.RowViewHolder
import com.studio.lucplaytv.R
import fr.nextv.atv.utils.localizedName
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.path
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.DIContext
import org.kodein.type.TypeToken

/**
 * Body of three two-argument callbacks, picked by [mode]: 0 binds a settings split-button row,
 * 1 fills the URL of a categories request, anything else resolves a provider from the DI container.
 */
class SettingsRowBinder(
	private val target: Any?,
	private val payload: Any?,
	private val arg: Any?,
	private val mode: Int,
) : (Any?, Any?) -> Any? {
	override fun invoke(receiver: Any?, value: Any?): Any? {
		return when (mode) {
			0 -> {
				val holder = receiver as RowViewHolder
				val setting = value as HomeSectionSetting
				// Here payload and arg are the caller's click and key handlers for this row.
				@Suppress("UNCHECKED_CAST") val clickListener = payload as (HomeSectionSetting) -> Unit
				@Suppress("UNCHECKED_CAST") val keyListener = arg as (RowViewHolder, HomeSectionSetting) -> Boolean
				(target as SettingsSplitButtonBinding).apply {
					toggleButton.setOnClickListener {
						clickListener(setting)
					}
					settingsButton.setOnClickListener {
						holder.openSettings()
					}
					title.text = setting.section.localizedName()
					drag.setImageResource(R.drawable.ic_drag)
					switch.text = if (setting.enabled) "On" else "Off"
					// The key handler's Boolean becomes onKey's result, which decides whether the
					// event is consumed.
					settingsButton.setOnKeyListener { _, _, _ -> keyListener(holder, setting) }
				}
				Unit
			}
			1 -> {
				val builder = receiver as URLBuilder
				val source = target as PlaylistSource
				// Scheme, host and port are copied from the stored URL; for example, an https
				// source on port 8080 yields an HTTPS request to port 8080.
				builder.protocol = if (source.url.isHttps) URLProtocol.HTTPS else URLProtocol.HTTP
				builder.host = source.url.host
				builder.path("player_api.php")
				builder.port = source.url.port
				builder.trailingQuery = true
				val request = payload as HttpRequestBuilder
				val category = arg as CategoryType
				request.parameter("action", when (category) {
					CategoryType.Movies -> "get_vod_categories"
					CategoryType.Series -> "get_series_categories"
					CategoryType.Live -> "get_live_categories"
				})
				// Credentials come from the source URL's query, and a missing username or password
				// throws NullPointerException.
				request.parameter("username", source.url.parameter("username")!!)
				request.parameter("password", source.url.parameter("password")!!)
				Unit
			}
			else -> {
				val context = receiver as DIContext<*>
				val container = (target as DIAware).di.container
				@Suppress("UNCHECKED_CAST") val contextType = context.type as TypeToken<in Any>
				@Suppress("UNCHECKED_CAST") val type = payload as TypeToken<Any>
				// The key combines the context type, a Unit argument type, payload as the
				// requested type and arg as the tag; the provider is bound to the context value
				// and invoked once.
				container.provider(DI.Key(contextType, TypeToken.Unit, type, arg), context.value).invoke()
			}
		}
	}
}
