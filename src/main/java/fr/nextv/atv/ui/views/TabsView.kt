/*
 * A row of buttons, one per tab title. A click marks that button selected and publishes its index
 * through selection, which starts at 0.
 */
package fr.nextv.atv.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.ui.tabs.TabItem
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.flow.MutableStateFlow

class TabsView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val selection = MutableStateFlow(0)

    fun setTabs(items: List<TabItem>) {
        // setTabs marks no button selected and leaves selection unchanged, so call setSelection to
        // bring the two in line.
        removeAllViews()
        items.forEachIndexed { index, tab -> addView(MaterialButton(context).apply { text = tab.title; setOnClickListener { setSelection(index) } }) }
    }

    fun setSelection(index: Int) {
        selection.value = index
        for (i in 0 until childCount) getChildAt(i).isSelected = i == index
    }
}
