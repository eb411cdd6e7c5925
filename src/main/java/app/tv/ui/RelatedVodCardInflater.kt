/*
 * Wraps RelatedVodCardBinding.inflate as a function object, so it can be passed wherever a binding
 * inflater function is expected.
 */
package app.tv.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.RelatedVodCardBinding

object RelatedVodCardInflater :
	(LayoutInflater, ViewGroup?, Boolean) -> RelatedVodCardBinding {

	override fun invoke(
		i: LayoutInflater,
		v: ViewGroup?,
		b: Boolean,
	): RelatedVodCardBinding =
		RelatedVodCardBinding.inflate(i, v, b)
}
