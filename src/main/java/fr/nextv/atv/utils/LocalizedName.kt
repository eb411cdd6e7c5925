/*
 * Maps each category type to a fixed label. The when is exhaustive, so a new type must be added
 * here.
 */
package fr.nextv.atv.utils

import app.playlist.CategoryType

fun CategoryType.localizedName() = when (this) {
    CategoryType.Movies -> "Movies"
    CategoryType.Series -> "Series"
    CategoryType.Live -> "Live TV"
}
