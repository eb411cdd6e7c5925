/*
 * Maps a value in one of two modes chosen by kind: 0 reports whether a triple's first element
 * equals arg, and any other kind formats a Duration.
 */
package app.format

import app.settings.LiveUiSettingsItems
import com.studio.lucplaytv.R
import kotlin.time.Duration
import kotlin.time.DurationUnit

class TimeLeftFormatter(
    private val arg: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    override operator fun invoke(value: Any?): Any? =
        when (kind) {
            0 ->
                (value as Triple<*, *, *>).first == arg
            else -> {
                val remaining = value as Duration
                // An infinite duration shows the disabled label from arg; any other duration shows
                // whole seconds, so 90.4 seconds gives "90s".
                if (remaining == Duration.INFINITE) {
                    (arg as LiveUiSettingsItems).getString(R.string.disabled)
                } else {
                    remaining.toString(DurationUnit.SECONDS, 0)
                }
            }
        }
}
