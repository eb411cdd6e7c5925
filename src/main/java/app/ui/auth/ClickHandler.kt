/*
 * Click listener that opens the full synopsis of a VOD detail header in a message dialog.
 */
package app.ui.auth

import android.view.View
import app.tv.model.VodDetailsHeaderItem
import app.ui.cards.CardViewHolder
import app.util.deferred.ErrorDialogModel
import com.studio.lucplaytv.R
import dialog.MessageDialog

/** Kind 12: shows the whole synopsis of the VOD details. */
class ClickHandler(private val kind: Int, private val holder: CardViewHolder, private val details: VodDetailsHeaderItem) : View.OnClickListener {
    /**
     * Shows a new dialog on every click, with an info icon, the item's title and its whole
     * synopsis.
     */
    override fun onClick(view: View) = MessageDialog(view.context, ErrorDialogModel(R.drawable.ic_info_outlined, details.title, details.synopsis)).show()
}
