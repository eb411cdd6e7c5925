package app.ui.cards

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** Lists the actions of a card; choosing one runs it. */
class CardActionDialog : DialogFragment() {
    private var actions = emptyList<CardAction>()
    private var created = {}

    /** Runs [block] when the dialog is created. */
    fun whenCreated(block: () -> Unit) {
        created = block
    }

    fun setActions(actions: List<CardAction>) {
        this.actions = actions
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        created()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) = AlertDialog.Builder(requireContext())
        .setItems(actions.map { it.title }.toTypedArray()) { _, which -> actions[which].action() }.create()
}
