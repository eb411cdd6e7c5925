/*
 * A SeekBar that adds only the constructor inflation needs.
 */
package fr.nextv.atv.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar

class VodSlider(context: Context, attrs: AttributeSet? = null) : SeekBar(context, attrs)
