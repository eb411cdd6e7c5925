/*
 * Wraps SeasonCardBinding.inflate as a function object, so it can be passed wherever a binding
 * inflater function is expected.
 */
package app.tv.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.SeasonCardBinding

object SeasonCardInflater :
	(LayoutInflater, ViewGroup?, Boolean) -> SeasonCardBinding {

	override fun invoke(
		i: LayoutInflater,
		v: ViewGroup?,
		b: Boolean,
	): SeasonCardBinding =
		SeasonCardBinding.inflate(i, v, b)
}
