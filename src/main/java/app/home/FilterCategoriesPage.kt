/*
 * Settings page that lists every category of one type across all loaded playlists as toggles. A
 * header with the type's localized name comes first. Hidden categories are stored by id in
 * prefs.home.hiddenCategories.
 */
package app.home

import app.playlist.CategoryType
import app.repository.PlaylistsRepository
import app.settings.HeaderItem
import app.settings.SettingsPage
import app.settings.ToggleItem
import config.Prefs
import di.inject
import filter.FilterCategoriesBinder
import fr.nextv.atv.utils.localizedName

class FilterCategoriesPage : SettingsPage(FilterCategoriesBinder) {
    private val prefs: Prefs by inject()
    private val playlists: PlaylistsRepository by inject()

    override suspend fun loadItems(): List<Any?> {
        // The "section" argument must hold a CategoryType, or the cast throws.
        val section = requireArguments().getSerializable("section") as CategoryType
        val hidden = prefs.home.hiddenCategories
        // hidden is read once and only sets each toggle's starting state. Each toggle re-reads
        // prefs, so earlier changes are kept: with {a} hidden, hiding b gives {a, b}, and then
        // showing a gives {b}.
        return listOf(HeaderItem(section.localizedName())) + playlists.load().flatMap { it.categories }.filter { it.type == section.type }.map { category ->
            ToggleItem(category.name, { shown -> prefs.home.hiddenCategories = if (shown) prefs.home.hiddenCategories - category.id else prefs.home.hiddenCategories + category.id }, category.id !in hidden)
        }
    }
}
