/*
 * Settings page showing a "Home sections" header followed by prefs.home.sections in stored order.
 */
package app.home

import app.settings.HeaderItem
import app.settings.SettingsPage
import config.Prefs
import di.inject

class HomeSectionsPage : SettingsPage() {
    private val prefs: Prefs by inject()

    override suspend fun loadItems() = listOf(HeaderItem("Home sections")) + prefs.home.sections
}
