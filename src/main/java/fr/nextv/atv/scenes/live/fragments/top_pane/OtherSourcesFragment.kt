/*
 * Shows in the top pane the channel now playing as it appears in other playlists, so the user can
 * switch source. Each card reads "name (playlist)". A click wraps the channel in a SourceItem and
 * dispatches it with the shared LiveTvViewModel. Channels match by exact name, and the list fills
 * asynchronously on the view's lifecycle scope after the grid adapter is set.
 */
package fr.nextv.atv.scenes.live.fragments.top_pane

import androidx.fragment.app.activityViewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.lifecycle.lifecycleScope
import app.databinding.TopPaneEpgCardBinding
import app.databinding.TopPaneOtherSourcesBinding
import app.livetv.toppane.TopPaneEpgCardInflater
import app.livetv.toppane.TopPaneOtherSourcesInflater
import app.ui.base.BindingFragment
import app.ui.cards.CardBinder
import app.ui.cards.CardViewHolder
import app.ui.dispatch.DispatchLambda
import di.inject
import fb.SourceItem
import fr.nextv.atv.scenes.live.LiveTvViewModel
import ic.Channel
import kotlinx.coroutines.launch
import repository.LiveTvRepository

class OtherSourcesFragment : BindingFragment<TopPaneOtherSourcesBinding>(TopPaneOtherSourcesInflater) {
    /**
     * This is a Lazy scoped to the activity, so it is the same view model the live screen uses. It
     * is read through .value.
     */
    private val viewModel = activityViewModels<LiveTvViewModel>()
    private val repository: LiveTvRepository by inject()

    override fun onBindingReady(binding: TopPaneOtherSourcesBinding) {
        val cards = ArrayObjectAdapter(object : CardBinder(TopPaneEpgCardInflater) {
            override fun CardViewHolder.bind(value: Any) {
                (this.binding as TopPaneEpgCardBinding).title.text = (value as Channel).let { "${it.name} (${it.playlist})" }
            }
        })
        binding.grid.adapter = ItemBridgeAdapter(cards).apply {
            setAdapterListener(object : ItemBridgeAdapter.AdapterListener() {
                // The listener is attached once for each created holder and reads holder.item at
                // click time, so a recycled holder dispatches whatever channel it shows then.
                override fun onCreate(holder: ItemBridgeAdapter.ViewHolder) =
                    holder.itemView.setOnClickListener { DispatchLambda(15, SourceItem(holder.item as Channel), viewModel)() }
            })
        }
        // When nothing is playing, the grid stays empty and no load is launched.
        val playing = viewModel.value.playback.request.value?.source?.channel ?: return
        // Example: playing "News" from playlist A lists the "News" channels of B and C, but not
        // A's own.
        viewLifecycleOwner.lifecycleScope.launch { cards.setItems(repository.channels().filter { it.name == playing.name && it.playlist != playing.playlist }, null) }
    }
}
