/*
 * Shows the channels of the selected live TV group as adaptive channel cards. A click plays the
 * channel and records it in history. A long press or a released MENU key opens
 * ChannelDetailsDialog. Selection changes go to GroupActionsFunction on the sibling
 * GroupsFragment. Loading and display run as two separate collectors: repository changes or a new
 * selected group trigger DispatchLambda 14, while each channels emission replaces the adapter
 * items.
 */
package app.livetv.groups

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AdaptiveChannelCardBinding
import app.ui.bindings.AdaptiveChannelCardInflater
import app.ui.bindings.ChannelGridInflater
import app.ui.cards.CardBinder
import app.ui.cards.CardViewHolder
import app.ui.dispatch.DispatchLambda
import app.ui.util.defaultDiffCallback
import di.inject
import fb.SourceItem
import fr.nextv.atv.scenes.live.LiveTvViewModel
import fr.nextv.atv.scenes.live.fragments.channel_details.ChannelDetailsDialog
import ic.Channel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import repository.LiveTvRepository

class LiveListFragment : Fragment() {
    /**
     * Kept as the Lazy itself so it can be handed to DispatchLambda. model.value resolves the
     * activity-scoped view model on first use.
     */
    private val model = activityViewModels<LiveTvViewModel>()
    private val repository: LiveTvRepository by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val screen = ChannelGridInflater(inflater, container, false)
        val grid = screen.grid
        val channels = ArrayObjectAdapter(object : CardBinder({ i, p, a -> AdaptiveChannelCardInflater(i, p, a) }) {
            // Both title and fallbackText show the channel name, and the progress bar stays hidden
            // in this list.
            override fun CardViewHolder.bind(value: Any) = with(binding as AdaptiveChannelCardBinding) {
                title.text = (value as Channel).name
                fallbackText.text = value.name
                progress.isVisible = false
            }
        })
        grid.adapter = ItemBridgeAdapter(channels).apply {
            setAdapterListener(object : ItemBridgeAdapter.AdapterListener() {
                override fun onCreate(holder: ItemBridgeAdapter.ViewHolder) = with(holder.itemView) {
                    setOnClickListener { play(holder.item as Channel) }
                    setOnLongClickListener { openDetails(holder.item as Channel).let { true } }
                    // Consumes only the MENU key's ACTION_UP. MENU's ACTION_DOWN and all other
                    // keys fall through to default handling.
                    setOnKeyListener { _, code, event -> (code == KeyEvent.KEYCODE_MENU && event.action == KeyEvent.ACTION_UP).also { if (it) openDetails(holder.item as Channel) } }
                }
            })
        }
        // A GroupsFragment must be among the parent fragment's children. Otherwise first throws
        // NoSuchElementException, and requireParentFragment throws when there is no parent. This
        // grid passes 1, while GroupsFragment passes 2 for its own grid.
        grid.setOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(parent: RecyclerView, child: RecyclerView.ViewHolder?, position: Int, subposition: Int) =
                GroupActionsFunction(requireParentFragment().childFragmentManager.fragments.first { it is GroupsFragment } as GroupsFragment, 1)(child)
        })
        viewLifecycleOwner.lifecycleScope.launch {
            // combine first emits once both flows have a value. After that it emits again on every
            // repository change or group change.
            combine(repository.changes, model.value.selectedGroup) { _, group -> group }.collect {
                DispatchLambda(14, this@LiveListFragment, model)()
            }
        }
        // Channel updates reach the adapter through this collector, whatever triggered them.
        viewLifecycleOwner.lifecycleScope.launch { model.value.channels.collect { channels.setItems(it, defaultDiffCallback) } }
        return screen.root
    }

    /**
     * The dialog receives the channel before show. It is added as a child of this fragment under
     * the tag "Channel details".
     */
    private fun openDetails(channel: Channel) = ChannelDetailsDialog().also { it.channel = channel }.show(childFragmentManager, "Channel details")

    private fun play(channel: Channel) {
        DispatchLambda(15, SourceItem(channel), model)()
        // History is written in the fragment's lifecycleScope after the play dispatch, so
        // destroying the view does not cancel it.
        lifecycleScope.launch { repository.addToHistory(channel) }
    }
}
