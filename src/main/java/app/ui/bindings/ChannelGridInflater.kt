/*
 * Exposes FragmentChannelGridBinding.inflate as a singleton Function3, so the grid layout's
 * binding factory can be handed around as a value.
 */
package app.ui.bindings

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.FragmentChannelGridBinding

object ChannelGridInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentChannelGridBinding> {
    /**
     * Arguments pass straight through, in order, to the binding's inflate.
     */
    override operator fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ) = FragmentChannelGridBinding.inflate(inflater, parent, attachToParent)
}
