/*
 * Passes each call straight to SettingsSplitButtonBinding.inflate, so one shared object can be
 * handed to code that expects a three-argument inflater function.
 */
package app.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.SettingsSplitButtonBinding

/**
 * Inflates a [SettingsSplitButtonBinding]; stands for the `SettingsSplitButtonBinding::inflate` reference.
 */
object SettingsSplitButtonInflater : (LayoutInflater, ViewGroup?, Boolean) -> SettingsSplitButtonBinding {
	override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SettingsSplitButtonBinding =
			SettingsSplitButtonBinding.inflate(inflater, parent, attachToParent)
}
