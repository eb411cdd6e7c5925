/*
 * Adapts GridBinding.inflate to a plain three-argument function value, so code that expects an
 * (inflater, parent, attach) factory can inflate this binding.
 */
package app.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.GridBinding

object GridBinderInflater : (LayoutInflater, ViewGroup?, Boolean) -> GridBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): GridBinding =
        GridBinding.inflate(inflater,
            parent,
            attachToParent)
}
