/*
 * Shows the button's leading image only while the presenter's selected group equals this holder's
 * item.
 */
package app.livetv.cards

import androidx.core.view.isVisible
import app.databinding.ElevatedButtonBinding
import app.ui.cards.CardViewHolder
import kotlinx.coroutines.flow.combine

/**
 * combine waits until both flows have a value, then recomputes on every change. A null selection
 * always hides the image. collect returns only once both flows complete.
 */
suspend fun ElevatedButtonBinding.bindSelection(presenter: ChannelGroupPresenter, holder: CardViewHolder) =
    combine(presenter.selectedGroup, holder.item) { selected, item -> selected != null && selected == item }.collect { leadingImage.isVisible = it }
