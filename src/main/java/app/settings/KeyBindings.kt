/*
 * Settings helpers for live TV: the choice lists for zapping and auto-hide delays, and opening or
 * removing one key-to-action mapping in the stored preferences.
 */
package app.settings

import config.LiveKeyAction
import config.Prefs
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import ui.keyLabel

val zappingDelayOptions = listOf(0.seconds, 1.seconds, 2.seconds, 3.seconds)

/**
 * Duration.INFINITE is the last choice, after three fixed durations in seconds.
 */
val autoHideDelayOptions = listOf(3.seconds, 5.seconds, 10.seconds, Duration.INFINITE)

fun actionLabel(action: LiveKeyAction) = action.label

fun LiveUiSettingsItems.editKeyBinding(binding: Map.Entry<Int, LiveKeyAction>, preferences: Prefs) = openOptions(
    @Suppress("UNCHECKED_CAST")
    (OptionValueItem(keyLabel(binding.key), binding.value, LiveKeyAction.entries, ::actionLabel) {
        // Adding the pair replaces any action already mapped to this key code, so each key holds
        // one action.
        preferences.live.mappings += binding.key to it
    } as OptionValueItem<Any?>)
)

fun LiveUiSettingsItems.removeKeyBinding(binding: Map.Entry<Int, LiveKeyAction>, preferences: Prefs) {
    // Removes the key and reloads the rows, so the removed binding disappears at once.
    preferences.live.mappings -= binding.key
    invalidate()
}
