/*
 * Builds the VOD settings list: a header and three toggles. Each toggle reads its state from
 * preferences.vod and writes the new value back when switched.
 */
package app.settings

import com.studio.lucplaytv.R
import config.Prefs
import di.inject

class VodSettingsItems : SettingsItemsBase() {
    override suspend fun loadItems(): List<SettingsItem> {
        val preferences: Prefs by inject()

        // The rows are fixed. Only their checked states can differ between loads, because they are
        // read from preferences each time loadItems runs.
        return listOf(
            HeaderItem(getString(R.string.vod)),
            ToggleItem(
                title = getString(R.string.actors),
                checked = preferences.vod.vodActorsVisible,
                action = { checked: Boolean -> preferences.vod.vodActorsVisible = checked }
            ),
            ToggleItem(
                title = getString(R.string.similar_content),
                checked = preferences.vod.vodRecommendationsVisible,
                action = { checked: Boolean -> preferences.vod.vodRecommendationsVisible = checked }
            ),
            ToggleItem(
                title = getString(R.string.recommendations),
                checked = preferences.vod.vodShowRecommendationLabel,
                action = { checked: Boolean -> preferences.vod.vodShowRecommendationLabel = checked }
            )
        )
    }
}
