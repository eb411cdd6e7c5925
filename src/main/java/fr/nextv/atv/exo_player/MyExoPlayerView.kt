package fr.nextv.atv.exo_player

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MyExoPlayerView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
