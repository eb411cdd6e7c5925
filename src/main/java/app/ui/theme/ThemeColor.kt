/*
 * Returns the data of a theme attribute, such as a color, resolved against the view's theme.
 */
package app.ui.theme

import android.util.TypedValue
import android.view.View

fun View.themeColor(attr: Int) = TypedValue().also { context.theme.resolveAttribute(attr, it, true) }.data
