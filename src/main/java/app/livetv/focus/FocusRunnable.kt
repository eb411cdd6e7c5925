/*
 * Runnable that asks its view for focus whenever it runs, for example when posted.
 */
package app.livetv.focus

import android.view.View

class FocusRunnable(private val view: View, private val kind: Int) : Runnable {
    override fun run() {
        view.requestFocus()
    }
}
