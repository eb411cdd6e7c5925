/*
 * Keeps the app's settings in a preferences DataStore and exposes each one as a plain property,
 * grouped into live, VOD and home sections. Every property is a delegate that blocks its caller
 * until the store's value is read or the edit is saved. Booleans are stored as they are, durations
 * as their text form, and maps, lists and sets as JSON strings. A missing key reads as the
 * default, which is never written back.
 */
package config

import android.content.Context
import android.view.KeyEvent
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.home.HomeSectionSetting
import app.playlist.CategoryType
import app.ui.dispatch.DataStoreDelegate
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json

/** The app's settings, read and written at once. */
class Prefs(app: Context) {
    /**
     * All the setting delegates share this one store.
     */
    private val store by DataStoreDelegate(app, "settings")
    val live = Live()
    val vod = Vod()
    val home = Home()

    inner class Live {
        var hideChannelPrefixes by setting(booleanPreferencesKey("hideChannelPrefixes"), false)
        var hideChannelsOnClick by setting(booleanPreferencesKey("hideChannelsOnClick"), false)
        // Stored as Duration's text: the one-second default is saved as "1s" and read back with
        // Duration.parse.
        var zappingDelay by setting(stringPreferencesKey("zappingDelay"), 1.seconds, { Duration.parse(it) }, { it.toString() })
        var autoHideDelay by setting(stringPreferencesKey("autoHideDelay"), 5.seconds, { Duration.parse(it) }, { it.toString() })
        // Maps key codes to actions; by default the red program key shows the groups and the guide
        // key shows the top panel.
        var mappings by json("mappings", mapOf(KeyEvent.KEYCODE_PROG_RED to LiveKeyAction.ShowGroups, KeyEvent.KEYCODE_GUIDE to LiveKeyAction.ShowTopPanel))
    }

    inner class Vod {
        var vodActorsVisible by setting(booleanPreferencesKey("vodActorsVisible"), true)
        var vodRecommendationsVisible by setting(booleanPreferencesKey("vodRecommendationsVisible"), true)
        var vodShowRecommendationLabel by setting(booleanPreferencesKey("vodShowRecommendationLabel"), true)
    }

    inner class Home {
        /**
         * Defaults to one enabled section for each category type, in the enum's order.
         */
        var sections by json("homeSections", CategoryType.entries.map { HomeSectionSetting(it, true) })
        var hiddenCategories by json("hiddenCategories", emptySet<String>())
    }

    /**
     * For keys whose stored type is already the property's type, so values pass through unchanged.
     */
    private fun <T> setting(key: Preferences.Key<T>, default: T) = setting(key, default, { it }, { it })

    /**
     * The reified T lets kotlinx.serialization find the serializer for the declared type; a stored
     * string that does not decode as T throws on read.
     */
    private inline fun <reified T> json(name: String, default: T) =
        setting(stringPreferencesKey(name), default, { Json.decodeFromString<T>(it) }, { Json.encodeToString(it) })

    /**
     * Maps a property of type T onto a key of stored type S through read and write.
     */
    private fun <T, S> setting(key: Preferences.Key<S>, default: T, read: (S) -> T, write: (T) -> S) = object : ReadWriteProperty<Any, T> {
        // Takes the first value the store emits, so a read waits for the file to load; an absent
        // key yields the default.
        override fun getValue(thisRef: Any, property: KProperty<*>) = runBlocking { store.data.first()[key]?.let(read) ?: default }

        // Blocks until the edit is saved, so a read that follows sees the new value.
        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            runBlocking { store.edit { it[key] = write(value) } }
        }
    }
}
