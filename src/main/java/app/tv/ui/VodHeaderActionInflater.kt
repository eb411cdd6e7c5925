/*
 * Wraps VodHeaderActionBinding.inflate as a function object, so it can be passed wherever a
 * binding inflater function is expected.
 */
package app.tv.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.VodHeaderActionBinding

object VodHeaderActionInflater :
	(LayoutInflater, ViewGroup?, Boolean) -> VodHeaderActionBinding {
	
	override fun invoke(i: LayoutInflater, v: ViewGroup?, b: Boolean): VodHeaderActionBinding {
		return VodHeaderActionBinding.inflate(i, v, b)
	}
}
