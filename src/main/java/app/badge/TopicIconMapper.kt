/*
 * Maps kind 2 and 3 to their own drawables; every other kind gets a fallback drawable.
 */
package app.badge

import com.talmero.pcgo.dynamic.R

object TopicIconMapper {
    fun drawableFor(kind: Int): Int = when (kind) {
        2 -> R.drawable.s
        3 -> R.drawable.t
        else -> R.drawable.u
    }

    // The names the topic views call.
    fun maticBallIcon(kind: Int): Int = drawableFor(kind)

    fun getIcon(kind: Int): Int = drawableFor(kind)

    fun iconFor(kind: Int): Int = drawableFor(kind)
}
