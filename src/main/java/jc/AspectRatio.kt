/*
 * The aspect-ratio modes, with ordinals following the declaration order.
 */
package jc

enum class AspectRatio { Fit, Fill, Zoom }
