/*
 * Returns the dp amount as an unscaled float; CardViewHolder.pixels does the scaling.
 */
package app.ui.units

fun dp(value: Int) = value.toFloat()
