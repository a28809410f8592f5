package app.util2

/**
 * The receiver is used as a color resource id and passed to ResUtil.getColor.
 */
fun Int.resolveResId(): Int = ResUtil.getColor(this)

/**
 * The args fill the string's format placeholders.
 */
fun Int.formatString(vararg args: Any?): String = ResUtil.getString(this, *args)
