/*
 * Inflates the pending_vod_card layout through DataBindingUtil, passing the inflater, optional
 * parent and attach flag straight through, and returns the card's typed binding.
 */
package app.ui.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.PendingVodCardBinding
import com.studio.lucplaytv.R

object PendingVodCardInflater : (LayoutInflater, ViewGroup?, Boolean) -> PendingVodCardBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): PendingVodCardBinding {
        return DataBindingUtil.inflate(p1, R.layout.pending_vod_card, p2, p3)
    }

}
