/*
 * Reports whether the app context's current configuration is landscape; every other orientation
 * value yields false.
 */
package app.orientation

import android.content.res.Configuration
import com.dalvenix.core.app.BaseApp

object OrientationChecker {
    fun isLandscape(): Boolean {
        val orientation = BaseApp.getContext().resources.configuration.orientation
        return orientation == Configuration.ORIENTATION_LANDSCAPE
    }
}
