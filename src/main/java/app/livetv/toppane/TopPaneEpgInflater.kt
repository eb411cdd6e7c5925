/*
 * Inflates the top_pane_epg layout through data binding into a TopPaneEpgBinding, from an
 * inflater, an optional parent and an attach-to-parent flag.
 */
package app.livetv.toppane

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.TopPaneEpgBinding
import com.studio.lucplaytv.R

object TopPaneEpgInflater : (LayoutInflater, ViewGroup?, Boolean) -> TopPaneEpgBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): TopPaneEpgBinding = DataBindingUtil.inflate(p1, R.layout.top_pane_epg, p2, p3)
}
