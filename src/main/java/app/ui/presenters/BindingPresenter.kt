/*
 * A leanback presenter that inflates a card's layout binding and wraps it in a card view holder.
 * On bind it publishes the item on the holder's flow and then passes it to bind.
 */
package app.ui.presenters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import app.ui.binding.CardViewHolderBinding
import app.ui.cards.CardViewHolder

abstract class BindingPresenter(private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> CardViewHolderBinding) : Presenter() {
    abstract fun bind(viewHolder: CardViewHolder, item: Any?)

    /**
     * Override this to return a holder subclass for the inflated binding.
     */
    open fun createViewHolder(viewBinding: CardViewHolderBinding) = CardViewHolder(viewBinding)

    /**
     * Inflated without being attached, because the list adds the view to its parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder = createViewHolder(inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) = with(viewHolder as CardViewHolder) {
        this.item.value = item
        bind(this, item)
    }

    /**
     * Nothing is cleared here, so a holder keeps its last item until the next bind.
     */
    override fun onUnbindViewHolder(viewHolder: ViewHolder) {}
}
