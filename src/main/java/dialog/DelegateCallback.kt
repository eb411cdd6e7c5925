package dialog

/** What a [ThemedDialog] answers for its delegate. */
interface DelegateCallback {
    fun onSupportActionModeStarted()
    fun onSupportActionModeFinished()
    fun onSupportNavigateUp()
}
