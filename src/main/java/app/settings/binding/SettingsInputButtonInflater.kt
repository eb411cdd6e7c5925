/*
 * Inflates the input button layout through its generated binding; the object itself is the factory
 * function, forwarding inflater, parent and attach flag as given.
 */
package app.settings.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.SettingsInputButtonBinding

object SettingsInputButtonInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> SettingsInputButtonBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SettingsInputButtonBinding {
        return SettingsInputButtonBinding.inflate(inflater, parent, attachToParent)
    }
}
