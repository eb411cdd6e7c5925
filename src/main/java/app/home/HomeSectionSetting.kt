package app.home

import app.playlist.CategoryType
import kotlinx.serialization.Serializable

/** A section of the home screen and whether it shows. */
@Serializable
data class HomeSectionSetting(val section: CategoryType, val enabled: Boolean)
