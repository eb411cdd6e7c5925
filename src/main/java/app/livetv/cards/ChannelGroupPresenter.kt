/*
 * Presents channel groups as pill-shaped caption cards. create styles each new holder once and
 * starts a coroutine tied to that holder for the check mark. bind then only swaps the caption per
 * item.
 */
package app.livetv.cards

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.livetv.model.GroupItem
import app.livetv.model.SystemGroup
import app.livetv.model.SystemGroupKind
import app.livetv.model.TitledGroup
import app.livetv.model.UserGroup
import app.state.SelectedGroup
import app.ui.holders.CardViewHolder
import app.ui.presenters.CardPresenter
import com.studio.lucplaytv.R
import app.databinding.ElevatedButtonBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChannelGroupPresenter(
    val selectedGroup: SelectedGroup
) : CardPresenter<GroupItem>(GroupItemDiff) {

    override fun CardViewHolder.bind(value: GroupItem) {
        // Both this cast and the one in create assume the inflated binding is
        // ElevatedButtonBinding; any other binding throws ClassCastException.
        val binding = this.binding as ElevatedButtonBinding
        // Used as an expression, the when must cover every GroupItem case, so a new group type or
        // SystemGroupKind needs a label here before this compiles.
        binding.text.text = when (value) {
            is SystemGroup -> when (value.kind) {
                SystemGroupKind.Favorites -> getString(R.string.my_watchlist)
                SystemGroupKind.RecentlyWatched -> getString(R.string.recently_watched)
                SystemGroupKind.RecentlyAdded -> getString(R.string.recently_added)
            }
            is TitledGroup -> value.name
            is UserGroup -> value.name
        }
    }

    override fun create(binding: ViewBinding): CardViewHolder {
        val b = binding as ElevatedButtonBinding
        val holder = super.create(binding)

        // Width follows the caption text while height fills the row.
        val layoutParams = RecyclerView.LayoutParams(WRAP_CONTENT, MATCH_PARENT)
        val card = b.card
        card.layoutParams = layoutParams
        card.setCardBackgroundColor(ContextCompat.getColorStateList(card.context, R.color.caption_card_bg))
        // Radius is in pixels, giving the rounded pill look on a typical row height.
        card.radius = 50f

        val centerSlot = b.subtitle
        // Subtitle and trailing image are hidden for every group card, and the check image also
        // starts hidden.
        centerSlot.isVisible = false

        val trailingSlot = b.trailingImage
        trailingSlot.isVisible = false

        val leadingSlot = b.leadingImage
        leadingSlot.setImageResource(R.drawable.ic_check)
        leadingSlot.isVisible = false

        // keeps the check mark in sync with the selected group while the holder lives
        holder.lifecycleScope.launch(Dispatchers.Main) {
            // Runs on Main because it touches views, and is cancelled when the holder's
            // lifecycleScope ends, so it never outlives the holder.
            b.bindSelection(this@ChannelGroupPresenter, holder)
        }

        return holder
    }
}
