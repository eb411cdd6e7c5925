/*
 * Shows the options of one OptionValueItem as selectable rows and marks the current value with a
 * check. value must be set before loading. Taps are forwarded to onOptionSelected, which may be
 * null.
 */
package app.settings

import com.studio.lucplaytv.R

class OptionListItems : SettingsItemsBase() {
    lateinit var value: OptionValueItem<Any?>
    var onOptionSelected: ((Any?) -> Unit)? = null

    override suspend fun loadItems(): List<SettingsItem> = buildList {
        add(HeaderItem(value.title))
        value.options.forEach { option ->
            add(
                ListItem(
                    headline = value.formatter(option),
                    primaryAction = { onOptionSelected?.invoke(option) },
                    trailingIcon = if (option == value.value) R.drawable.ic_check else null
                )
            )
        }
    }
}
