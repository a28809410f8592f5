/*
 * Reports whether layout runs right to left, either from the default locale or from a context's
 * current configuration. The isRtl overloads only forward to these two checks.
 */
package app.util2

import android.content.Context
import android.text.TextUtils
import android.view.View
import java.util.Locale

class LayoutDirectionUtils {

    companion object {
        fun isDefaultLocaleRtl(): Boolean {
            val dir = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
            return dir == View.LAYOUT_DIRECTION_RTL
        }

        fun isContextRtl(context: Context) =
            context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

        fun isRtl(): Boolean = isDefaultLocaleRtl()

        fun isRtl(context: Context): Boolean = isContextRtl(context)
    }

}
