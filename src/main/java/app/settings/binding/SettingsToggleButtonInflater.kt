/*
 * Provides the toggle button binding as a function value; each invoke builds a new binding via the
 * generated inflate using exactly the arguments received.
 */
package app.settings.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.SettingsToggleButtonBinding

object SettingsToggleButtonInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> SettingsToggleButtonBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SettingsToggleButtonBinding {
        return SettingsToggleButtonBinding.inflate(inflater, parent, attachToParent)
    }
}
