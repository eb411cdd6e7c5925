package dialog

import androidx.core.view.KeyEventDispatcher

/** A dialog that dispatches key events through its own [superDispatchKeyEvent]. */
interface DispatchingDialog : KeyEventDispatcher.Component
