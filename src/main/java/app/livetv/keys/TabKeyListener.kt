/*
 * Moves the TabsView selection by one tab for each D-pad left or right press; other keys pass
 * through.
 */
package app.livetv.keys

import android.view.KeyEvent
import android.view.View
import app.livetv.toppane.LiveTopPanelFragment
import fr.nextv.atv.ui.views.TabsView

class TabKeyListener(private val fragment: LiveTopPanelFragment, private val kind: Int) : View.OnKeyListener {
    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        val tabs = view as TabsView
        val step = when (keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT -> -1
            KeyEvent.KEYCODE_DPAD_RIGHT -> 1
            else -> return false
        }
        // The new index is clamped to the tab range, so LEFT on tab 0 stays on 0. The selection
        // moves only on ACTION_DOWN, but both down and up return true. Consuming both keeps
        // default focus navigation from taking the key.
        if (event.action == KeyEvent.ACTION_DOWN) tabs.setSelection((tabs.selection.value + step).coerceIn(0, tabs.childCount - 1))
        return true
    }
}
