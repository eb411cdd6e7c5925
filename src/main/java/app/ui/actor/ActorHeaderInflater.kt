/*
 * Inflates the actor_header layout through DataBindingUtil, passing the inflater, optional parent
 * and attach flag straight through, and returns its typed binding.
 */
package app.ui.actor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ActorHeaderBinding
import com.studio.lucplaytv.R

object ActorHeaderInflater : (LayoutInflater, ViewGroup?, Boolean) -> ActorHeaderBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): ActorHeaderBinding {
        return DataBindingUtil.inflate(p1, R.layout.actor_header, p2, p3)
    }

}
