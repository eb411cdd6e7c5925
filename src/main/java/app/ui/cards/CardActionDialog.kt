/*
 * Lists card actions by title; picking one closes the dialog and then runs that action's code.
 */
package app.ui.cards

import android.os.Bundle

class CardActionDialog : ListDialog() {
    private var actions = emptyList<CardAction>()
    /**
     * Runs right after the base onCreate and before the dialog builds its list, so a block set
     * through whenCreated can still call setActions.
     */
    private var created = {}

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

    override suspend fun items() = actions.map {
        it.title to {
            dismiss()
            it.action()
        }
    }
}
