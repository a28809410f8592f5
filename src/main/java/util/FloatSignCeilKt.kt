package util

import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.sign

/**
 * Rounds away from zero to a whole pixel count: 2.1 gives 3 and -2.1 gives -3, so a computed
 * padding never loses a partial pixel on either side.
 */
fun Double.FloatSignCeil(): Int = (sign(this) * ceil(abs(this))).toInt()
