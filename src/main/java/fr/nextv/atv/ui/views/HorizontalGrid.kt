/*
 * A horizontal leanback grid whose row height wraps its content. checkLayoutParams rejects
 * children carrying exactly RecyclerView.LayoutParams, so ViewGroup generates fitting params for
 * them, while subclasses still pass.
 */
package fr.nextv.atv.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.leanback.widget.HorizontalGridView
import androidx.recyclerview.widget.RecyclerView

/** A leanback grid that also takes cards whose layout params are plain RecyclerView ones, converting them. */
class HorizontalGrid(context: Context, attrs: AttributeSet? = null) : HorizontalGridView(context, attrs) {
    init {
        setRowHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun checkLayoutParams(p: ViewGroup.LayoutParams?) = super.checkLayoutParams(p) && p!!.javaClass != RecyclerView.LayoutParams::class.java
}
