package fr.nextv.atv.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

class VodSlider(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
