/*
 * Exposes AdaptiveChannelCardBinding.inflate as a singleton Function3, so callers can pass the
 * card's binding factory around as a plain function value.
 */
package app.ui.bindings

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.AdaptiveChannelCardBinding

object AdaptiveChannelCardInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, AdaptiveChannelCardBinding> {
    /**
     * Forwards all three arguments unchanged and in the same order.
     */
    override operator fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ) = AdaptiveChannelCardBinding.inflate(inflater, parent, attachToParent)
}
