/*
 * Wraps VodDetailsFooterBinding.inflate as a function object, so it can be passed wherever a
 * binding inflater function is expected.
 */
package app.tv.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.VodDetailsFooterBinding

object VodDetailsFooterInflater :
	(LayoutInflater, ViewGroup?, Boolean) -> VodDetailsFooterBinding {
	
	override fun invoke(i: LayoutInflater, v: ViewGroup?, b: Boolean): VodDetailsFooterBinding {
		return VodDetailsFooterBinding.inflate(i, v, b)
	}
}
