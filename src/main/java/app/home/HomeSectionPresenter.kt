/*
 * Leanback presenter for home section rows. Each row is a split-button settings row whose toggle
 * flips that section's enabled flag in prefs.home.sections.
 */
package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import app.databinding.SettingsSplitButtonBinding
import app.settings.SettingsRowBinder
import app.settings.SettingsSplitButtonInflater
import app.ui.RowViewHolder
import config.Prefs
import di.inject

class HomeSectionPresenter : Presenter() {
    private val prefs: Prefs by inject()

    override fun onCreateViewHolder(parent: ViewGroup) = RowViewHolder(SettingsSplitButtonInflater(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        val holder = viewHolder as RowViewHolder
        holder.section = (item as HomeSectionSetting).section
        // The second callback always returns false. The row is bound immediately with this holder
        // and item.
        SettingsRowBinder(holder.binding as SettingsSplitButtonBinding, { setting: HomeSectionSetting -> toggle(holder, setting) }, { _: RowViewHolder, _: HomeSectionSetting -> false }, 0)(holder, item)
    }

    private fun toggle(holder: RowViewHolder, setting: HomeSectionSetting) {
        val flipped = setting.copy(enabled = !setting.enabled)
        // Replaces only the matching section and keeps the list order. For example, toggling A in
        // [(A, on), (B, off)] gives [(A, off), (B, off)]. A section that is missing from the list
        // leaves prefs unchanged.
        prefs.home.sections = prefs.home.sections.map { if (it.section == setting.section) flipped else it }
        // Rebinds with the flipped value so the row shows its new state at once, without waiting
        // for an adapter update.
        onBindViewHolder(holder, flipped)
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {}
}
