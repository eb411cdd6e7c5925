package fr.nextv.atv.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class TabsView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
