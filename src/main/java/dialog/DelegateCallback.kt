/*
 * Callbacks for the start and end of a support action mode and for navigating up.
 */
package dialog

interface DelegateCallback {
    fun onSupportActionModeStarted()
    fun onSupportActionModeFinished()
    fun onSupportNavigateUp()
}
