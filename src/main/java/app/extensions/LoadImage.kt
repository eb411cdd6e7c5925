/*
 * Lets an ImageView load a possibly null url through app.ui.util.loadImage.
 */
package app.extensions

import android.widget.ImageView

fun ImageView.loadImage(url: String?) = app.ui.util.loadImage(this, url)
