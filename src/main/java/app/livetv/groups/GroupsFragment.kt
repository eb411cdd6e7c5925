/*
 * Shows the live TV groups in a vertical grid and keeps the activity-scoped view model's selected
 * group in step with them. Clicking a group selects it. A long press or a released MENU key, and
 * each selection change, go through GroupActionsFunction. Each emission of repository.changes
 * reloads the groups, diffs them into the adapter and repairs the selection.
 */
package app.livetv.groups

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.databinding.VerticalGridBinding
import app.livetv.cards.ChannelGroupPresenter
import app.livetv.model.GroupItem
import app.livetv.cards.GroupItemDiff
import app.livetv.model.UserGroup
import com.studio.lucplaytv.R
import di.inject
import fr.nextv.atv.scenes.live.LiveTvViewModel
import kotlinx.coroutines.launch
import repository.LiveTvRepository

class GroupsFragment : Fragment() {
    private val viewModel by activityViewModels<LiveTvViewModel>()
    private val repository: LiveTvRepository by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val grid = DataBindingUtil.inflate<VerticalGridBinding>(inflater, R.layout.vertical_grid, container, false).grid
        val groups = ArrayObjectAdapter(ChannelGroupPresenter(viewModel.selectedGroup))
        grid.adapter = ItemBridgeAdapter(groups).apply {
            setAdapterListener(object : ItemBridgeAdapter.AdapterListener() {
                override fun onCreate(holder: ItemBridgeAdapter.ViewHolder) = with(holder.itemView) {
                    setOnClickListener { viewModel.selectedGroup.value = holder.item as GroupItem }
                    setOnLongClickListener { GroupActionsFunction(this@GroupsFragment, 0)(holder.item).let { true } }
                    // Returns true only for the MENU key's ACTION_UP, which also runs the actions.
                    // MENU's ACTION_DOWN and every other key return false and keep their default
                    // handling.
                    setOnKeyListener { _, code, event ->
                        (code == KeyEvent.KEYCODE_MENU && event.action == KeyEvent.ACTION_UP).also { if (it) GroupActionsFunction(this@GroupsFragment, 0)(holder.item) }
                    }
                }
            })
        }
        grid.setOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(parent: RecyclerView, child: RecyclerView.ViewHolder?, position: Int, subposition: Int) =
                GroupActionsFunction(this@GroupsFragment, 2)(child)
        })
        // Tied to the view lifecycle, so collection stops when the view is destroyed. Each new
        // view from onCreateView starts its own collector.
        viewLifecycleOwner.lifecycleScope.launch {
            repository.changes.collect {
                viewModel.loadGroups()
                // Runs after loadGroups returns, so the adapter receives the reloaded list.
                // GroupItemDiff then updates only the rows that differ.
                groups.setItems(viewModel.groups.value, GroupItemDiff)
                // If the selected group is gone, the first group becomes selected, or null when
                // the list is empty. For example, with [Favorites, X] and X deleted, Favorites is
                // selected. A renamed UserGroup no longer equals its old name, so it loses the
                // selection too.
                if (viewModel.selectedGroup.value !in viewModel.groups.value) viewModel.selectedGroup.value = viewModel.groups.value.firstOrNull()
            }
        }
        return grid
    }

    fun renameGroup(group: GroupItem, name: String) {
        // Uses the fragment's lifecycleScope rather than the view's, so the rename keeps running
        // while the fragment exists without a view. group must be a UserGroup.
        lifecycleScope.launch { repository.renameGroup(group as UserGroup, name) }
    }
}
