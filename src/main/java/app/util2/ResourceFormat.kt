package app.util2

/**
 * The string of a resource id, formatted with the given arguments, as a plain function
 * (formatString(R.string.x)).
 */
fun formatString(resId: Int, vararg args: Any?): String = ResourceUtil.getString(resId, *args)
