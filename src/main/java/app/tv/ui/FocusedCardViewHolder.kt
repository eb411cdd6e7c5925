/*
 * Card holder for the season-card layout that colors the card background and both text views from
 * focus and selection state. The colors are set once in init as ColorStateLists, so later state
 * changes re-resolve them without rebinding. The card view is the focusable view given to the base
 * class.
 */
package app.tv.ui

import android.content.res.ColorStateList
import app.databinding.SeasonCardBinding
import app.ui.cards.CardViewHolder
import app.ui.focus.FocusedCard
import app.ui.theme.themeColor
import app.ui.util.withAlpha
import com.studio.lucplaytv.R
import kotlinx.coroutines.coroutineScope

class FocusedCardViewHolder(
	val focusedCard: FocusedCard,
	binding: SeasonCardBinding,
) : CardViewHolder(binding, focusableViews = { listOf(binding.cardView) }) {

	init {
		with(binding) {
			val card = cardView
			val colorPrimary = card.themeColor(R.attr.colorSurfaceInverse)
			// Background is the full inverse surface color when focused and selected, 15% alpha
			// when only selected, and transparent when neither. Focused but not selected matches
			// none of these specs.
			card.setCardBackgroundColor(
				ColorStateList(
					arrayOf(
						intArrayOf(android.R.attr.state_focused, android.R.attr.state_selected),
						intArrayOf(android.R.attr.state_selected, -android.R.attr.state_focused),
						intArrayOf(-android.R.attr.state_selected, -android.R.attr.state_focused),
					),
					intArrayOf(
						colorPrimary,
						withAlpha(colorPrimary, 0.15f),
						withAlpha(colorPrimary, 0f),
					)
				)
			)
			
			val textColorPrimary = card.themeColor(R.attr.colorSurfaceInverse)

			// Specs are matched in order, so any focused state takes the on-inverse color first,
			// then selected-only gets the full inverse color, and anything else gets 70% alpha.
			val textColorStateList = ColorStateList(
				arrayOf(
					intArrayOf(android.R.attr.state_focused),
					intArrayOf(android.R.attr.state_selected, -android.R.attr.state_focused),
					intArrayOf(-android.R.attr.state_selected, -android.R.attr.state_focused),
				),
				intArrayOf(
					card.themeColor(R.attr.colorOnSurfaceInverse),
					textColorPrimary,
					withAlpha(textColorPrimary, alpha = 0.7f),
				)
			)

			title.setTextColor(textColorStateList)
			subtitle.setTextColor(textColorStateList)
		}
	}
	
	// The base observe runs inside coroutineScope, which returns only after every coroutine
	// started in that scope completes.
	override suspend fun observe() {
		coroutineScope { super.observe() }
	}
}
