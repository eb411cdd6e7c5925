/*
 * Exposes FragmentBottomPaneBinding.inflate as a singleton Function3, so the bottom pane's binding
 * factory can be passed as a plain function value.
 */
package app.ui.bottompane

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.FragmentBottomPaneBinding

object BottomPaneInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentBottomPaneBinding> {

    /**
     * The return type is declared explicitly, and the arguments are forwarded unchanged and in
     * order.
     */
    override operator fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentBottomPaneBinding =
        FragmentBottomPaneBinding.inflate(inflater, parent, attachToParent)
}
