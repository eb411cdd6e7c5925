/*
 * Presenters for the cards on VOD detail screens: header text, header actions, cards for actors,
 * episodes and VOD items, and season cards. Clicks on row and season cards reach the hosting
 * fragment through findFragment and must land on a fragment that implements CardHost, otherwise
 * the cast throws.
 */
package app.tv.ui

import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.findFragment
import app.databinding.HeaderTextBinding
import app.databinding.SeasonCardBinding
import app.databinding.VodHeaderActionBinding
import app.tv.model.ActorCard
import app.tv.model.Episode
import app.tv.model.Season
import app.ui.binding.CardViewHolderBinding
import app.ui.cards.CardAction
import app.ui.cards.CardBinder
import app.ui.cards.CardHost
import app.ui.cards.CardViewHolder
import app.ui.focus.FocusedCard
import app.ui.presenters.BindingPresenter
import com.studio.lucplaytv.R
import ic.VodItem

class HeaderItemPresenter : CardBinder({ i, p, a -> DataBindingUtil.inflate<HeaderTextBinding>(i, R.layout.header_text, p, a) }) {
    override fun CardViewHolder.bind(value: Any) {
        (binding as HeaderTextBinding).text.text = value.toString()
    }
}

class ActionPresenter : CardBinder(VodHeaderActionInflater) {
    /**
     * value must be a CardAction, whose action runs on every click.
     */
    override fun CardViewHolder.bind(value: Any) = with(binding as VodHeaderActionBinding) {
        title.text = (value as CardAction).title
        root.setOnClickListener { value.action() }
    }
}

class RowCardPresenter(inflate: (android.view.LayoutInflater, android.view.ViewGroup?, Boolean) -> CardViewHolderBinding) : CardBinder(inflate) {
    override fun CardViewHolder.bind(value: Any) {
        // Actor cards show the name and episode cards the title. Any other value must be a
        // VodItem, or the cast throws.
        binding.root.requireViewById<TextView>(R.id.title).text = when (value) {
            is ActorCard -> value.name
            is Episode -> value.title
            else -> (value as VodItem).name.text
        }
        // The card's value is passed to the host unchanged, so the host tells the card types
        // apart.
        binding.root.setOnClickListener { it.findFragment<androidx.fragment.app.Fragment>().let { host -> (host as CardHost).onCardClicked(value) } }
    }
}

/**
 * Season cards with a selected state that follows the shared FocusedCard.
 */
class SeasonPresenter(private val focusedCard: FocusedCard) : BindingPresenter(SeasonCardInflater) {
    override fun createViewHolder(viewBinding: CardViewHolderBinding) = FocusedCardViewHolder(focusedCard, viewBinding as SeasonCardBinding)

    override fun bind(viewHolder: CardViewHolder, item: Any?) = with(viewHolder.binding as SeasonCardBinding) {
        val season = item as Season
        title.text = "Season ${season.number}"
        subtitle.text = "${season.episodes.size} episodes"
        // Selection is decided only at bind time, by data-class equality, meaning the same number
        // and equal episodes. A later change to the focused item needs a rebind to show.
        cardView.isSelected = focusedCard.item.value == season
        cardView.setOnClickListener { (it.findFragment<androidx.fragment.app.Fragment>() as CardHost).onCardClicked(season) }
    }
}
