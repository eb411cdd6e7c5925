/*
 * Inflates the top_pane_info layout through data binding into a TopPaneInfoBinding, from an
 * inflater, an optional parent and an attach-to-parent flag.
 */
package app.livetv.toppane

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.TopPaneInfoBinding
import com.studio.lucplaytv.R

object TopPaneInfoInflater : (LayoutInflater, ViewGroup?, Boolean) -> TopPaneInfoBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): TopPaneInfoBinding = DataBindingUtil.inflate(p1, R.layout.top_pane_info, p2, p3)
}
