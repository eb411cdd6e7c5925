/*
 * A ConstraintLayout that adds no behaviour, only the two-argument constructor that inflation
 * calls.
 */
package fr.nextv.atv.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class InterceptorConstraintLayout(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs)
