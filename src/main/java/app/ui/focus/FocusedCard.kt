/*
 * Holds the item of the card that has focus as a flow, or null when no card has it.
 */
package app.ui.focus

import kotlinx.coroutines.flow.MutableStateFlow

class FocusedCard {
    val item = MutableStateFlow<Any?>(null)
}
