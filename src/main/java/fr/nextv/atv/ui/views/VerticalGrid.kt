/*
 * Returning false for children with exactly RecyclerView.LayoutParams makes ViewGroup generate
 * fitting params for them. Subclasses of those params still pass the check.
 */
package fr.nextv.atv.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView

/** A leanback grid that also takes cards whose layout params are plain RecyclerView ones, converting them. */
class VerticalGrid(context: Context, attrs: AttributeSet? = null) : VerticalGridView(context, attrs) {
    override fun checkLayoutParams(p: ViewGroup.LayoutParams?) = super.checkLayoutParams(p) && p!!.javaClass != RecyclerView.LayoutParams::class.java
}
