/*
 * Pairs a home section with its on/off flag; prefs.home.sections holds a list of these.
 */
package app.home

import app.playlist.CategoryType
import kotlinx.serialization.Serializable

@Serializable
data class HomeSectionSetting(val section: CategoryType, val enabled: Boolean)
