/*
 * Offers Details and Play for the VOD item assigned before showing. Each passes the item to the
 * dispatcher, and Play wraps it in a VodDialogItem.
 */
package fr.nextv.atv.scenes.vod

import app.ui.cards.ListDialog
import app.ui.dispatch.DispatchLambda
import app.util.deferred.VodDialogItem
import ic.VodItem

class VodDialog : ListDialog() {
    lateinit var item: VodItem

    override suspend fun items() = listOf(
        "Details" to { DispatchLambda(23, this, item)().let {} },
        "Play" to { DispatchLambda(24, this, VodDialogItem(item))().let {} },
    )
}
