/*
 * Builds the VOD details header. createViewHolder sizes the root to 60% of the display height.
 * bind fills provider, title, logo and synopsis, then feeds two nested grids, actions and header
 * items, through adapters cached in view tags. The header-item grid is made non-focusable with its
 * descendants blocked, so focus cannot land inside it.
 */
package app.tv.ui

import android.view.ViewGroup
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.VodDetailsHeaderBinding
import app.livetv.cards.LogoLoadListener
import app.tv.model.VodDetailsHeaderItem
import app.ui.auth.ClickHandler
import app.ui.binding.CardViewHolderBinding
import app.ui.cards.CardViewHolder
import app.ui.diff.ItemDiffCallback
import app.ui.presenters.BindingPresenter
import app.ui.util.defaultDiffCallback
import app.ui.util.displaySize
import app.ui.util.loadImage
import com.studio.lucplaytv.R

class VodDetailsPresenter : BindingPresenter(VodDetailsHeaderInflater) {
	
	companion object {
		/**
		 * Shared by every binding and used only for the action list; header items use
		 * defaultDiffCallback instead.
		 */
		val diffCallback = ItemDiffCallback(6)
	}
	
	override fun bind(viewHolder: CardViewHolder, item: Any?) {
		val vodDetails = item as VodDetailsHeaderItem
		val binding = viewHolder.binding as VodDetailsHeaderBinding
		
		with(binding) {
			headerItems.apply {
				isFocusable = false
				isFocusableInTouchMode = false
				descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
			}
			
			providerName.text = vodDetails.providerName

			title.text = vodDetails.title
			// The title is hidden on every bind, including rebinds of recycled views.
			title.alpha = 0f

			logo.apply {
				// Clearing the drawable first keeps a recycled view from showing the previous
				// item's logo while the new one loads.
				setImageDrawable(null)
				loadImage(
					this,
					vodDetails.logo,
					LogoLoadListener(viewHolder, 6)
				)
			}
			
			synopsis.text = vodDetails.synopsis

			// Each grid keeps its ArrayObjectAdapter in a view tag so it is created only once
			if (actions.getTag(R.id.adapter) == null) {
				actions.setTag(R.id.adapter, ArrayObjectAdapter(ActionPresenter()))
			}
			val actionAdapter = actions.getTag(R.id.adapter) as ArrayObjectAdapter
			if (actions.adapter == null) {
				actions.adapter = ItemBridgeAdapter(actionAdapter, null)
			}

			// Same tag-cached pattern as the actions grid, so each grid keeps one adapter for the
			// view's lifetime.
			if (headerItems.getTag(R.id.adapter) == null) {
				headerItems.setTag(R.id.adapter, ArrayObjectAdapter(HeaderItemPresenter()))
			}
			val headerAdapter = headerItems.getTag(R.id.adapter) as ArrayObjectAdapter
			if (headerItems.adapter == null) {
				headerItems.adapter = ItemBridgeAdapter(headerAdapter, null)
			}

			// Both lists are diffed, so rebinding the same details only applies changed entries.
			headerAdapter.setItems(vodDetails.headerItems, defaultDiffCallback)

			actionAdapter.setItems(vodDetails.actions, diffCallback)

			// A new listener is set on every bind, replacing the one bound to any previous item.
			synopsisCard.setOnClickListener(
				ClickHandler(
					12,
					viewHolder,
					vodDetails
				)
			)
		}
	}
	
	override fun createViewHolder(viewBinding: CardViewHolderBinding): CardViewHolder {
		val binding = viewBinding as VodDetailsHeaderBinding
		return super.createViewHolder(binding).apply {
			binding.root.apply {
				// For example, a display 1080 pixels tall gives 648 pixels, and toInt truncates
				// any fraction.
				layoutParams = (context.displaySize().height * 0.6).toInt().let {
					RecyclerView.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						it
					)
				}
			}
		}
	}
}
