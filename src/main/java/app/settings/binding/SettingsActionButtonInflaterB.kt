/*
 * Exposes SettingsActionButtonBinding.inflate as a singleton function value; parent may be null,
 * and attachToParent is passed through unchanged to the binding's inflate.
 */
package app.settings.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.SettingsActionButtonBinding

object SettingsActionButtonInflaterB :
    (LayoutInflater, ViewGroup?, Boolean) -> SettingsActionButtonBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SettingsActionButtonBinding {
        return SettingsActionButtonBinding.inflate(inflater, parent, attachToParent)
    }
}
