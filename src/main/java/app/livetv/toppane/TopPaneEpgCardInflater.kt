/*
 * Inflates the top_pane_epg_card layout through data binding into a TopPaneEpgCardBinding, from an
 * inflater, an optional parent and an attach-to-parent flag.
 */
package app.livetv.toppane

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.TopPaneEpgCardBinding
import com.studio.lucplaytv.R

object TopPaneEpgCardInflater : (LayoutInflater, ViewGroup?, Boolean) -> TopPaneEpgCardBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): TopPaneEpgCardBinding = DataBindingUtil.inflate(p1, R.layout.top_pane_epg_card, p2, p3)
}
