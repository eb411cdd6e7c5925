package app.ui.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import androidx.viewbinding.ViewBinding

/** A presenter that inflates its cards through [inflate] and binds each item in [bind]. */
abstract class CardBinder(private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding) : Presenter() {
    abstract fun CardViewHolder.bind(value: Any)

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder = CardViewHolder(inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) = (viewHolder as CardViewHolder).bind(item)

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {}
}
