/*
 * Holds one card's binding, its current item as a flow, and a lifecycle, so code that observes a
 * card can stop once the card is gone. Presenters publish the item on bind, and observe is a
 * suspending hook that subclasses override to react to it.
 */
package app.ui.cards

import android.view.View
import androidx.leanback.widget.Presenter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The view holder of a card: its binding and the item it shows. Its lifecycle ends when its view leaves the
 * window with the grid that holds it (a recycled view leaves its grid first).
 */
open class CardViewHolder(val binding: ViewBinding, val focusableViews: () -> List<View> = { listOf(binding.root) }) : Presenter.ViewHolder(binding.root), LifecycleOwner {
    // Starts resumed at construction, because a holder is in use as soon as it exists; the detach
    // listener below is the only place that moves it on.
    override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    val item = MutableStateFlow<Any?>(null)

    init {
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                // A recycled view is removed from its parent before it detaches, so its parent is
                // null here and its lifecycle stays resumed for reuse.
                if (v.parent != null) lifecycle.currentState = Lifecycle.State.DESTROYED
            }
        })
    }

    fun getString(id: Int): String = view.context.getString(id)

    // Converts dp to whole pixels by truncating: 9 dp at density 1.5 is 13.5, which gives 13
    // pixels.
    fun pixels(dp: Float) = (dp * view.resources.displayMetrics.density).toInt()

    open suspend fun observe() {}
}
