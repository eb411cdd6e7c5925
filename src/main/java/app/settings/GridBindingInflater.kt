/*
 * Delegates every call unchanged to GridBinding.inflate, so a single shared object can be passed
 * wherever a three-argument binding factory is required.
 */
package app.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.GridBinding

/**
 * Inflates a [GridBinding]; stands for the `GridBinding::inflate` reference.
 */
object GridBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> GridBinding {
	override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): GridBinding =
			GridBinding.inflate(inflater, parent, attachToParent)
}
