/*
 * Wraps ActorCardBinding.inflate as a function object, so it can be passed wherever a binding
 * inflater function is expected.
 */
package app.tv.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ActorCardBinding

object ActorCardInflater : (LayoutInflater, ViewGroup?, Boolean) -> ActorCardBinding {

	override fun invoke(i: LayoutInflater, v: ViewGroup?, b: Boolean): ActorCardBinding {
		return ActorCardBinding.inflate(i, v, b)
	}
}
