/*
 * Lets the split button binding be created through a function-typed singleton, passing the
 * inflater, nullable parent and attach flag straight to inflate.
 */
package app.settings.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.SettingsSplitButtonBinding

object SettingsSplitButtonInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> SettingsSplitButtonBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SettingsSplitButtonBinding {
        return SettingsSplitButtonBinding.inflate(inflater, parent, attachToParent)
    }
}
