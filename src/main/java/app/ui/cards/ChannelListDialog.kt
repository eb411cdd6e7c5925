package app.ui.cards

import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.livetv.model.GroupItem
import di.inject
import ic.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import repository.LiveTvRepository

/** Lists channels for [targetGroup]; choosing one runs [pick]. */
abstract class ChannelListDialog : DialogFragment() {
    val targetGroup = MutableStateFlow<GroupItem?>(null)
    protected val repository: LiveTvRepository by inject()

    abstract suspend fun channels(group: GroupItem): List<Channel>

    abstract suspend fun pick(group: GroupItem, channels: List<Channel>, channel: Channel)

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        val group = targetGroup.value!!
        val names = ArrayAdapter<String>(requireContext(), android.R.layout.simple_list_item_1)
        var channels = emptyList<Channel>()
        lifecycleScope.launch {
            channels = channels(group)
            names.addAll(channels.map { it.name })
        }
        return AlertDialog.Builder(requireContext()).setAdapter(names) { _, which ->
            requireParentFragment().lifecycleScope.launch { pick(group, channels, channels[which]) }
        }.create()
    }
}
