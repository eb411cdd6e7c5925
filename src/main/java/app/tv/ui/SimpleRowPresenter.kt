/*
 * Presents a SimpleRow as a titled grid of items. createViewHolder fixes the row height once. bind
 * lazily attaches a cached adapter pair to the grid, then pushes the row's title and items into
 * it.
 */
package app.tv.ui

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SimpleRowViewBinding
import app.tv.model.SimpleRow
import app.ui.binding.CardViewHolderBinding
import app.ui.cards.CardViewHolder
import app.ui.presenters.BindingPresenter
import app.ui.rows.RowPresenterProvider
import app.ui.units.dp
import app.ui.util.defaultDiffCallback
import com.studio.lucplaytv.R

class SimpleRowPresenter : BindingPresenter(SimpleRowViewInflater) {
	
	override fun bind(
		viewHolder: CardViewHolder,
		item: Any?,
	) {
		// Both casts throw ClassCastException if this presenter is handed any other item or
		// binding type.
		val data = item as SimpleRow
		val binding = viewHolder.binding as SimpleRowViewBinding
		
		with(binding) {
			// The grid keeps its ArrayObjectAdapter in a view tag so it is created only once
			if (grid.getTag(R.id.adapter) == null) {
				grid.setTag(R.id.adapter, ArrayObjectAdapter(RowPresenterProvider.DEFAULT.invoke()))
			}
			val headerItems = grid.getTag(R.id.adapter) as ArrayObjectAdapter
			// The ItemBridgeAdapter wraps the tagged adapter, and is attached only when missing so
			// recycled views keep their existing one.
			if (grid.adapter == null) {
				grid.adapter = ItemBridgeAdapter(headerItems, null)
			}
			
			title.text = data.title

			// Diffing against the current items lets a rebound row update only the changed
			// entries.
			headerItems.setItems(data.items, defaultDiffCallback)
		}
	}
	
	override fun createViewHolder(viewBinding: CardViewHolderBinding): CardViewHolder {
		val binding = viewBinding as SimpleRowViewBinding
		return super.createViewHolder(binding).apply {
			// Height comes from pixels(dp(200)) and width matches the parent. The params go on the
			// container, not the root.
			val spacing = pixels(dp(200))
			val params = RecyclerView.LayoutParams(MATCH_PARENT, spacing)
			
			binding.container.layoutParams = params
		}
	}
}
