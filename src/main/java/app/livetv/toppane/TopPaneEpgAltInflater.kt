/*
 * Inflates top_pane_epg through data binding into a TopPaneEpgBinding, the same layout
 * TopPaneEpgInflater produces, from an inflater, an optional parent and an attach flag.
 */
package app.livetv.toppane

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.TopPaneEpgBinding
import com.studio.lucplaytv.R

object TopPaneEpgAltInflater : (LayoutInflater, ViewGroup?, Boolean) -> TopPaneEpgBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): TopPaneEpgBinding = DataBindingUtil.inflate(p1, R.layout.top_pane_epg, p2, p3)
}
