package app.util2

import app.util2.ResourceUtil

/**
 * The receiver is used as a color resource id and passed to ResourceUtil.getColor.
 */
fun Int.resolveResId(): Int = ResourceUtil.getColor(this)

/**
 * The args fill the string's format placeholders.
 */
fun Int.formatString(vararg args: Any?): String = ResourceUtil.getString(this, *args)
