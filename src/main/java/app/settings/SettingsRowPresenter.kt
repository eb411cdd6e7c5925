/*
 * Binds each settings row model to its view and wires its click behavior. Clicks either change the
 * model in place and rebind the same holder, or reach the hosting SettingsPage through
 * findFragment, which throws if the view is not inside a SettingsPage.
 */
package app.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.findFragment
import androidx.viewbinding.ViewBinding
import app.databinding.ListItemBinding
import app.databinding.SettingsActionButtonBinding
import app.databinding.SettingsCaptionBinding
import app.databinding.SettingsHeaderBinding
import app.databinding.SettingsInputButtonBinding
import app.databinding.SettingsPickerButtonBinding
import app.databinding.SettingsToggleButtonBinding
import app.ui.cards.CardBinder
import app.ui.cards.CardViewHolder
import app.ui.dispatch.DispatchLambda

class SettingsRowPresenter(inflate: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding) : CardBinder(inflate) {
    /**
     * Every branch casts binding to the type its row is expected to have. Listeners are set again
     * on each bind, so a recycled view never keeps the previous row's handlers.
     */
    override fun CardViewHolder.bind(value: Any) {
        val row = binding.root
        when (value) {
            is HeaderItem -> (binding as SettingsHeaderBinding).titleView.text = value.title
            is ListItem -> with(binding as ListItemBinding) {
                text.text = value.headline
                subtitle.text = value.caption
                // A null caption hides the subtitle, so an empty line takes no space.
                subtitle.isVisible = value.caption != null
                leadingImage.isVisible = false
                // A null icon clears any image left from an earlier bind.
                trailingImage.setImageDrawable(value.trailingIcon?.let { row.context.getDrawable(it) })
                row.setOnClickListener { value.primaryAction() }
                // Returns true, consuming the long press, only when a secondary action exists.
                // Otherwise it returns false and normal handling continues.
                row.setOnLongClickListener { value.secondaryAction?.invoke() != null }
            }
            is AccountInfoItem -> with(binding as ListItemBinding) {
                text.text = value.title
                subtitle.isVisible = false
                leadingImage.setImageResource(value.icon)
                // The row model is handed to the page, which does nothing by default.
                row.setOnClickListener { (row.findFragment<SettingsPage>()).onRowClicked(value) }
            }
            is ToggleItem -> with(binding as SettingsToggleButtonBinding) {
                title.text = value.title
                switch.text = if (value.checked) "On" else "Off"
                row.setOnClickListener {
                    // The model is flipped before the action, so a row showing Off becomes On and
                    // the action receives true.
                    value.checked = !value.checked
                    value.action(value.checked)
                    // Rebinding the same holder updates the On or Off text without reloading the
                    // page.
                    bind(value)
                }
            }
            is OptionValueItem<*> -> with(binding as SettingsPickerButtonBinding) {
                title.text = value.title
                @Suppress("UNCHECKED_CAST") val item = value as OptionValueItem<Any?>
                // Shows the formatted current value. The cast lets openOptions accept any option
                // type.
                this.value.text = item.formatter(item.value)
                row.setOnClickListener { row.findFragment<SettingsPage>().openOptions(item) }
            }
            is ActionItem -> with(binding as SettingsActionButtonBinding) {
                title.text = value.text
                // The icon view is hidden when there is no icon and set only when one exists.
                icon.isVisible = value.icon != null
                value.icon?.let { icon.setImageResource(it) }
                row.setOnClickListener { DispatchLambda(20, value, null)() }
            }
            is InputItem -> with(binding as SettingsInputButtonBinding) {
                title.text = value.title
                this.value.text = value.value
                row.setOnClickListener {
                    // The dialog starts with the current value and is shown through the page's
                    // child fragment manager under the tag "Input".
                    InputDialogs.create(value.title, value.value) { text ->
                        value.value = text
                        // The new text is stored in the model first, so the rebind shows it and
                        // later reads of value see it.
                        bind(value)
                    }.show(row.findFragment<SettingsPage>().childFragmentManager, "Input")
                }
            }
            is DescriptionItem -> (binding as SettingsCaptionBinding).title.text = value.text
        }
    }
}
