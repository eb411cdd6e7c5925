package jc

/** How the picture fills the screen. */
enum class AspectRatio { Fit, Fill, Zoom }
