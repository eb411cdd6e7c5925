package app.livetv.cards

import androidx.core.view.isVisible
import app.databinding.ElevatedButtonBinding
import app.ui.cards.CardViewHolder
import kotlinx.coroutines.flow.combine

/** Shows the check mark while the group of [holder] is the selected one. */
suspend fun ElevatedButtonBinding.bindSelection(presenter: ChannelGroupPresenter, holder: CardViewHolder) =
    combine(presenter.selectedGroup, holder.item) { selected, item -> selected != null && selected == item }.collect { leadingImage.isVisible = it }
