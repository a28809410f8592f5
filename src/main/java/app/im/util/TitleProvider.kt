/*
 * Picks a title by type. Types 0, 3 and 4 have their own strings, any other type shares a
 * fallback, and userName is formatted into each.
 */
package app.im.util

import com.talmero.pcgo.modules_api.R
import app.util2.ResourceUtil

object TitleProvider {
    fun getTitle(type:Int, userName:String): String = when(type){
        0 -> ResourceUtil.getString(R.string.h, userName)
        3 -> ResourceUtil.getString(R.string.j, userName)
        4 -> ResourceUtil.getString(R.string.g, userName)
        else -> ResourceUtil.getString(R.string.k, userName)
    }
}
