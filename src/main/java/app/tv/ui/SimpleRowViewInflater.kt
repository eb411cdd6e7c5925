/*
 * Wraps SimpleRowViewBinding.inflate as a function object, so SimpleRowPresenter can pass it to
 * its base class.
 */
package app.tv.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.SimpleRowViewBinding

object SimpleRowViewInflater :
	(LayoutInflater, ViewGroup?, Boolean) -> SimpleRowViewBinding {
	
	override fun invoke(i: LayoutInflater, v: ViewGroup?, a: Boolean) =
		SimpleRowViewBinding.inflate(i, v, a)
}
