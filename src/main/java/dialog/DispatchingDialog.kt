/*
 * Marks dialogs that take part in key event dispatch as KeyEventDispatcher components.
 */
package dialog

import androidx.core.view.KeyEventDispatcher

interface DispatchingDialog : KeyEventDispatcher.Component
