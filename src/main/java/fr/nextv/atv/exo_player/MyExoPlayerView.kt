/*
 * Resizes the video surface to fit the video's shape under the chosen aspect mode, and measures
 * again whenever the ratio or the mode changes.
 */
package fr.nextv.atv.exo_player

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView
import jc.AspectRatio

/** The surface of the video, sized by [aspectRatio] from the video's width / height ratio [videoRatio] (0 while unknown). */
class MyExoPlayerView(context: Context, attrs: AttributeSet? = null) : SurfaceView(context, attrs) {
    var videoRatio = 0f
        set(value) {
            field = value
            requestLayout()
        }
    var aspectRatio = AspectRatio.Fit
        set(value) {
            field = value
            requestLayout()
        }

    /**
     * Example: a 1920×1080 space and a 4:3 video (ratio 1.33) give a height times ratio of 1440.
     * The space is wider than that, so Fit measures 1440×1080 and Zoom measures 1920×1440.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // With no known ratio, or in Fill mode, the view keeps the size its parent gave it.
        if (videoRatio <= 0 || aspectRatio == AspectRatio.Fill) return
        // Fit fits the video in the view, Zoom fills the view with it: the other side follows the video's ratio.
        if ((measuredWidth > measuredHeight * videoRatio) == (aspectRatio == AspectRatio.Fit)) setMeasuredDimension((measuredHeight * videoRatio).toInt(), measuredHeight)
        else setMeasuredDimension(measuredWidth, (measuredWidth / videoRatio).toInt())
    }
}
