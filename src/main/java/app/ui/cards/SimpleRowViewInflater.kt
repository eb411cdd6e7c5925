/*
 * Inflates the simple_row_view layout through DataBindingUtil, passing the inflater, optional
 * parent and attach flag straight through, and returns the row's typed binding.
 */
package app.ui.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.SimpleRowViewBinding
import com.studio.lucplaytv.R

object SimpleRowViewInflater : (LayoutInflater, ViewGroup?, Boolean) -> SimpleRowViewBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): SimpleRowViewBinding {
        return DataBindingUtil.inflate(p1, R.layout.simple_row_view, p2, p3)
    }
}
