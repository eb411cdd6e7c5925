package app.ui

import androidx.viewbinding.ViewBinding
import app.ui.cards.CardViewHolder

/** The holder of a home-section row; [openSettings] opens the settings of its section. */
class RowViewHolder(binding: ViewBinding, private val settings: () -> Unit) : CardViewHolder(binding) {
    fun openSettings() = settings()
}
