/*
 * The row models a settings page can list. SettingsPage picks a presenter for each by class, and
 * SettingsRowPresenter binds and wires them. ToggleItem and InputItem are mutable, and the
 * presenter writes user changes straight into them.
 */
package app.settings

import com.studio.lucplaytv.R

sealed class SettingsItem

class HeaderItem(val title: String) : SettingsItem()

typealias SectionHeader = HeaderItem

open class ListItem(
    val headline: String,
    val caption: String? = null,
    val primaryAction: () -> Unit,
    val secondaryAction: (() -> Unit)? = null,
    val highlighted: Boolean = false,
    val trailingIcon: Int? = null,
) : SettingsItem()

/**
 * A ListItem with a right chevron. SettingsPage has no entry for this class, and leanback's
 * ClassPresenterSelector falls back to the superclass, so the ListItem presenter shows it.
 */
class ClickableItem(title: String, onClick: () -> Unit) : ListItem(title, primaryAction = onClick, trailingIcon = R.drawable.ic_chevron_right)

/**
 * The presenter flips checked before calling action, so action gets the new state.
 */
class ToggleItem(val title: String, val action: (Boolean) -> Unit, var checked: Boolean) : SettingsItem()

class OptionValueItem<T>(val title: String, val value: T, val options: List<T>, val formatter: (T) -> String, val action: (T) -> Unit) : SettingsItem()

/**
 * value is the current text, replaced when the input dialog is confirmed. Pages read it back, as
 * AddPlaylistFragment does when saving.
 */
class InputItem(val title: String, var value: String = "") : SettingsItem()

class DescriptionItem(val text: String) : SettingsItem()

class AccountInfoItem(val title: String, val icon: Int) : SettingsItem()

/**
 * The default onClick does nothing, and icon null hides the icon view.
 */
class ActionItem(val text: String, val onClick: (Any?) -> Unit = {}, val icon: Int? = null) : SettingsItem()
