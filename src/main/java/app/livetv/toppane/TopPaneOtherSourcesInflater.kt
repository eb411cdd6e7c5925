/*
 * Inflates the top_pane_other_sources layout through data binding into a
 * TopPaneOtherSourcesBinding, from an inflater, an optional parent and an attach-to-parent flag.
 */
package app.livetv.toppane

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.TopPaneOtherSourcesBinding
import com.studio.lucplaytv.R

object TopPaneOtherSourcesInflater : (LayoutInflater, ViewGroup?, Boolean) -> TopPaneOtherSourcesBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): TopPaneOtherSourcesBinding = DataBindingUtil.inflate(p1, R.layout.top_pane_other_sources, p2, p3)
}
