/*
 * Inflates the fragment_live_top_panel layout through data binding, as the inflater
 * LiveTopPanelFragment gives its base class, from an inflater, an optional parent and an attach
 * flag.
 */
package app.livetv.toppane

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.FragmentLiveTopPanelBinding
import com.studio.lucplaytv.R

object LiveTopPanelInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentLiveTopPanelBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentLiveTopPanelBinding = DataBindingUtil.inflate(p1, R.layout.fragment_live_top_panel, p2, p3)
}
