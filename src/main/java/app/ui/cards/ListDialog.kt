/*
 * A dialog that shows a list of labels, each bound to an action, with the labels and actions
 * supplied by subclasses through the suspending items().
 */
package app.ui.cards

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

abstract class ListDialog : DialogFragment() {
    abstract suspend fun items(): List<Pair<String, () -> Unit>>

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        val names = ArrayAdapter<String>(requireContext(), android.R.layout.simple_list_item_1)
        var items = emptyList<Pair<String, () -> Unit>>()
        // The dialog is returned with an empty list; the items load later in the fragment's scope,
        // and adding their labels to the adapter refreshes the ListView.
        lifecycleScope.launch {
            items = items()
            names.addAll(items.map { it.first })
        }
        val list = ListView(requireContext()).apply {
            adapter = names
            // Reads the items variable when the click happens, so it sees the loaded list; a
            // position indexes labels and actions alike because both keep the same order.
            setOnItemClickListener { _, _, which, _ -> items[which].second() }
        }
        return AlertDialog.Builder(requireContext()).setView(list).create()
    }
}
