package app.livetv.focus

import android.view.View

/** Kind 1: gives [view] the focus. */
class FocusRunnable(private val view: View, private val kind: Int) : Runnable {
    override fun run() {
        view.requestFocus()
    }
}
