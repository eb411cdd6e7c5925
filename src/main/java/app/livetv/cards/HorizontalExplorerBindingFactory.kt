/*
 * Inflates FragmentHorizontalExplorerBinding as a reusable three-argument function, so code that
 * takes a binding factory can build this layout without a lambda.
 */
package app.livetv.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import fr.nextv.atv.databinding.FragmentHorizontalExplorerBinding

internal object HorizontalExplorerBindingFactory : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentHorizontalExplorerBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentHorizontalExplorerBinding {
        return FragmentHorizontalExplorerBinding.inflate(inflater, parent, attachToParent)
    }
}
