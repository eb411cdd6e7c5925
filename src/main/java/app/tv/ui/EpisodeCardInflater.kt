/*
 * Wraps EpisodeCardBinding.inflate as a function object, so it can be passed wherever a binding
 * inflater function is expected.
 */
package app.tv.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.EpisodeCardBinding

object EpisodeCardInflater :
	(LayoutInflater, ViewGroup?, Boolean) -> EpisodeCardBinding {

	override fun invoke(
		i: LayoutInflater,
		v: ViewGroup?,
		b: Boolean,
	): EpisodeCardBinding =
		EpisodeCardBinding.inflate(i, v, b)
}
