package app.ui.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.leanback.widget.DiffCallback
import androidx.viewbinding.ViewBinding
import app.ui.presenters.CardPresenter

/** A presenter of any items in cards that [inflate] makes. */
abstract class CardBinder(inflate: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding) : CardPresenter<Any>(SameItems, inflate)

object SameItems : DiffCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem

    override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
}
