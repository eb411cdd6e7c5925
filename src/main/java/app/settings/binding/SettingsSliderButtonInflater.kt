/*
 * Slider button counterpart of the other inflater singletons: invoking it calls
 * SettingsSliderButtonBinding.inflate with the same inflater, optional parent and attach flag.
 */
package app.settings.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.SettingsSliderButtonBinding

object SettingsSliderButtonInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> SettingsSliderButtonBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SettingsSliderButtonBinding {
        return SettingsSliderButtonBinding.inflate(inflater, parent, attachToParent)
    }
}
