package app.ui.focus

import kotlinx.coroutines.flow.MutableStateFlow

/** The chosen card of a row. */
class FocusedCard {
    val item = MutableStateFlow<Any?>(null)
}
