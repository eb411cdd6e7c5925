/*
 * A typed leanback presenter that inflates each card with the given binding, by default the
 * elevated button layout, and wraps it in a card view holder. On bind it publishes the item on the
 * holder's flow before it calls the typed bind extension. The diff callback is kept for adapters
 * that compare lists of these items.
 */
package app.ui.presenters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.leanback.widget.DiffCallback
import androidx.leanback.widget.Presenter
import androidx.viewbinding.ViewBinding
import app.databinding.ElevatedButtonBinding
import app.ui.cards.CardViewHolder

abstract class CardPresenter<T>(val diff: DiffCallback<T>, private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding = ElevatedButtonBinding::inflate) : Presenter() {
    abstract fun CardViewHolder.bind(value: T)

    open fun create(binding: ViewBinding) = CardViewHolder(binding)

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder = create(inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * Items must be of type T; after erasure the cast is unchecked, so a wrongly typed item only
     * shows up where bind uses it as T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) = with(viewHolder as CardViewHolder) {
        this.item.value = item
        bind(item as T)
    }

    /**
     * Holders keep their last item after unbind.
     */
    override fun onUnbindViewHolder(viewHolder: ViewHolder) {}
}
