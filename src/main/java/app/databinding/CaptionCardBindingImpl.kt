/*
 * Builds a caption card binding straight from its root view, which must itself be a
 * MaterialCardView. captionImage and captionText are looked up inside it by id.
 */
package app.databinding

import android.view.View
import com.google.android.material.card.MaterialCardView
import com.studio.lucplaytv.R

class CaptionCardBindingImpl(root: View) :
    CaptionCardBinding(root, root.findViewById(R.id.captionImage), root as MaterialCardView, root.findViewById(R.id.captionText), null) {
    /**
     * These empty overrides leave no pending bindings, so executePendingBindings does nothing for
     * this card.
     */
    override fun executeBindings() {}
    override fun hasPendingBindings() = false
    override fun invalidateAll() {}
}
