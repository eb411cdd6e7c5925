/*
 * Inflates the actor_card layout through DataBindingUtil, passing the inflater, optional parent
 * and attach flag straight through, and returns its typed binding.
 */
package app.ui.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ActorCardBinding
import com.studio.lucplaytv.R

object ActorCardInflater : (LayoutInflater, ViewGroup?, Boolean) -> ActorCardBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): ActorCardBinding {
        return DataBindingUtil.inflate(p1, R.layout.actor_card, p2, p3)
    }

}
