/*
 * Serves as a ready-made (LayoutInflater, ViewGroup?, Boolean) factory for the picker button
 * binding by delegating each invoke call straight to its generated inflate.
 */
package app.settings.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.SettingsPickerButtonBinding

object SettingsPickerButtonInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> SettingsPickerButtonBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SettingsPickerButtonBinding {
        return SettingsPickerButtonBinding.inflate(inflater, parent, attachToParent)
    }
}
