/*
 * Inflates GroupCardBinding through a function object, so the group card layout can be passed
 * wherever a binding factory is expected.
 */
package app.livetv.groups

import android.view.LayoutInflater
import android.view.ViewGroup
import fr.nextv.atv.databinding.GroupCardBinding

internal object GroupCardBindingFactory : Function3<LayoutInflater, ViewGroup?, Boolean, GroupCardBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): GroupCardBinding {
        return GroupCardBinding.inflate(inflater, parent, attachToParent)
    }
}
