package fr.nextv.atv.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.leanback.widget.HorizontalGridView

class HorizontalGrid(context: Context, attrs: AttributeSet? = null) : HorizontalGridView(context, attrs)
