/*
 * Small shared UI helpers: the default diff callback, the screen size in pixels, Glide image
 * loading and setting the alpha of a color.
 */
package app.ui.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Size
import android.widget.ImageView
import androidx.core.graphics.ColorUtils
import app.ui.diff.ItemDiffCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener

/**
 * Shared by every CardBinder.
 */
val defaultDiffCallback = ItemDiffCallback(0)

fun Context.displaySize() = resources.displayMetrics.let { Size(it.widthPixels, it.heightPixels) }

fun loadImage(view: ImageView, url: String?, listener: RequestListener<Drawable>? = null) {
    Glide.with(view).load(url).listener(listener).into(view)
}

/**
 * Alpha runs from 0 to 1 and is scaled to 0–255 with truncation, so 0.5 gives 127.
 */
fun withAlpha(color: Int, alpha: Float) = ColorUtils.setAlphaComponent(color, (alpha * 255).toInt())
