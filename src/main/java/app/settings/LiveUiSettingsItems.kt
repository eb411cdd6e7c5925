/*
 * Builds the live TV settings list: display and remote toggles, two delay pickers and one row per
 * remote key binding. Each toggle and picker reads its starting value from preferences.live when
 * the list is built. Its action lambda writes the new choice straight back to that property. Key
 * binding rows follow the iteration order of preferences.live.mappings. Tapping a binding row
 * edits it, and its secondary action removes it.
 */
package app.settings

import app.format.TimeLeftFormatter
import com.studio.lucplaytv.R
import config.Prefs
import di.inject
import ui.keyLabel

class LiveUiSettingsItems : SettingsItemsBase() {
    override suspend fun loadItems(): List<SettingsItem> {
        val preferences: Prefs by inject()

        return buildList {
            add(HeaderItem(getString(R.string.display)))
            add(
                ToggleItem(
                    title = getString(R.string.hide_channel_prefixes),
                    action = { checked: Boolean -> preferences.live.hideChannelPrefixes = checked },
                    checked = preferences.live.hideChannelPrefixes
                )
            )
            add(HeaderItem("Remote features"))
            add(
                ToggleItem(
                    title = getString(R.string.hide_channels_on_click),
                    action = { checked: Boolean -> preferences.live.hideChannelsOnClick = checked },
                    checked = preferences.live.hideChannelsOnClick
                )
            )

            // The delay is picked from zappingDelayOptions and shown in whole seconds.
            add(
                OptionValueItem(
                    title = "Zapping delay",
                    value = preferences.live.zappingDelay,
                    options = zappingDelayOptions,
                    formatter = { TimeLeftFormatter(this@LiveUiSettingsItems, 1)(it) as String },
                    action = { delay -> preferences.live.zappingDelay = delay }
                )
            )

            // Uses the same picker shape as the zapping delay, but with autoHideDelayOptions. A
            // new TimeLeftFormatter is created for each value formatted.
            add(
                OptionValueItem(
                    title = getString(R.string.auto_hide_live_interface),
                    value = preferences.live.autoHideDelay,
                    options = autoHideDelayOptions,
                    formatter = { TimeLeftFormatter(this@LiveUiSettingsItems, 1)(it) as String },
                    action = { delay -> preferences.live.autoHideDelay = delay }
                )
            )
            add(HeaderItem("Remote key binding"))
            // If mappings is empty, no rows are added here, and the header is followed directly by
            // the description.
            preferences.live.mappings.map { entry ->
                ListItem(
                    headline = keyLabel(entry.key),
                    caption = actionLabel(entry.value),
                    primaryAction = { editKeyBinding(entry, preferences) },
                    secondaryAction = { removeKeyBinding(entry, preferences) },
                    highlighted = false,
                    trailingIcon = null
                )
            }.also { addAll(it) }
            // Added after the bindings, so the long-press hint ends the list.
            add(DescriptionItem(getString(R.string.long_press_on_a_card_to_remove_the_binding)))
        }
    }
}
