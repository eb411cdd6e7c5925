package ui

import android.view.KeyEvent

/** The name of a remote key, as "PROG RED". */
fun keyLabel(keyCode: Int) = KeyEvent::class.java.fields.first { it.name.startsWith("KEYCODE_") && it.getInt(null) == keyCode }
    .name.removePrefix("KEYCODE_").replace('_', ' ')
