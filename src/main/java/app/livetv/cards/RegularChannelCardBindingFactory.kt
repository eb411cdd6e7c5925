/*
 * Wraps RegularChannelCardBinding.inflate in a singleton function object, so the regular channel
 * card layout can be handed to code taking a binding factory.
 */
package app.livetv.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import fr.nextv.atv.databinding.RegularChannelCardBinding

internal object RegularChannelCardBindingFactory : Function3<LayoutInflater, ViewGroup?, Boolean, RegularChannelCardBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RegularChannelCardBinding {
        return RegularChannelCardBinding.inflate(inflater, parent, attachToParent)
    }
}
