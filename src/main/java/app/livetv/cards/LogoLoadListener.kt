/*
 * Glide request listener that reveals the title of a VOD details header when the logo fails to
 * load.
 */
package app.livetv.cards

import android.graphics.drawable.Drawable
import app.databinding.VodDetailsHeaderBinding
import app.ui.cards.CardViewHolder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/** Kind 6: shows the title of the VOD details when their logo can't load. */
class LogoLoadListener(private val holder: CardViewHolder, private val kind: Int) : RequestListener<Drawable> {
    /**
     * The holder's binding must be a VodDetailsHeaderBinding. Alpha 1 makes the title fully
     * opaque.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        (holder.binding as VodDetailsHeaderBinding).title.alpha = 1f
        // Returning false lets Glide go on with its own failure handling on the target.
        return false
    }

    /**
     * Returning false lets Glide set the loaded drawable on the target as usual.
     */
    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean) = false
}
