package app.ui.cards

import androidx.leanback.widget.Presenter
import androidx.viewbinding.ViewBinding

/** The view holder of a card: its binding. */
open class CardViewHolder(val binding: ViewBinding) : Presenter.ViewHolder(binding.root)
