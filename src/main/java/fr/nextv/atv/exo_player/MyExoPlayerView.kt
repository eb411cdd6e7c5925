package fr.nextv.atv.exo_player

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView

class MyExoPlayerView(context: Context, attrs: AttributeSet? = null) : SurfaceView(context, attrs)
