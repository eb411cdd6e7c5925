/*
 * Wraps VodDetailsHeaderBinding.inflate as a function object, so VodDetailsPresenter can hand it
 * to its base presenter.
 */
package app.tv.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.VodDetailsHeaderBinding

object VodDetailsHeaderInflater :
	(LayoutInflater, ViewGroup?, Boolean) -> VodDetailsHeaderBinding {
	
	override fun invoke(i: LayoutInflater, v: ViewGroup?, b: Boolean): VodDetailsHeaderBinding {
		return VodDetailsHeaderBinding.inflate(i, v, b)
	}
}
