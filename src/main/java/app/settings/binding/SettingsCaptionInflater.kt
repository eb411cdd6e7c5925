/*
 * Turns SettingsCaptionBinding.inflate into a function object for callers that take an inflater,
 * optional parent and attach flag as a factory.
 */
package app.settings.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.SettingsCaptionBinding

object SettingsCaptionInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> SettingsCaptionBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SettingsCaptionBinding {
        return SettingsCaptionBinding.inflate(inflater, parent, attachToParent)
    }
}
