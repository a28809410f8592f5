package channel

import android.content.Context
import app.config3.AppInfo

/**
 * The distribution channel of this build (AppInfo reads it at start).
 */
object ChannelUtil {
    @JvmStatic
    fun getChannel(context: Context?): String {
        return AppInfo.getChannel() ?: ""
    }
}
