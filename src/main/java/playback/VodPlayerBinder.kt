/*
 * Inflates the VOD player binding as a function object matching the inflater, parent and
 * attach-flag factory signature.
 */
package playback

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.FragmentVodPlayerBinding

object VodPlayerBinder :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentVodPlayerBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentVodPlayerBinding =
        FragmentVodPlayerBinding.inflate(inflater, parent, attachToParent)
}
