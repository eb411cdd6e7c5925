package app.ui.units

/** [value] density-independent pixels. */
fun dp(value: Int) = value.toFloat()
