/*
 * Inflates the placeholder_vod_card layout through DataBindingUtil, passing the inflater, optional
 * parent and attach flag straight through, and returns the card's typed binding object.
 */
package app.ui.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.PlaceholderVodCardBinding
import com.studio.lucplaytv.R

object PlaceholderVodCardInflater : (LayoutInflater, ViewGroup?, Boolean) -> PlaceholderVodCardBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): PlaceholderVodCardBinding {
        return DataBindingUtil.inflate(p1, R.layout.placeholder_vod_card, p2, p3)
    }
}
