/*
 * Finds the KEYCODE_ constant with this value by reflection, so KEYCODE_DPAD_UP gives "DPAD UP"; a
 * code with no constant throws.
 */
package ui

import android.view.KeyEvent

fun keyLabel(keyCode: Int) = KeyEvent::class.java.fields.first { it.name.startsWith("KEYCODE_") && it.getInt(null) == keyCode }
    .name.removePrefix("KEYCODE_").replace('_', ' ')
