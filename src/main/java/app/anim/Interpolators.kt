/*
 * Shares one LinearInterpolator, exposed as a field and a getter.
 */
package app.anim

import android.view.animation.LinearInterpolator

@JvmField
val LINEAR_INTERPOLATOR = LinearInterpolator()

fun getLinearInterpolator(): LinearInterpolator = LINEAR_INTERPOLATOR
