/*
 * Reports whether Google Play services are usable on this device: it asks GoogleApiAvailability
 * about the application context and treats any status other than SUCCESS as unavailable.
 */
package app.play.services

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.dalvenix.core.app.BaseApp

object GoogleServiceChecker {

    /**
     * to check whether the play service is available and determine it
     * is Google play
     */
    fun isGooglePlayAvailable(): Boolean {
        val checker = GoogleApiAvailability()
        val status = checker.isGooglePlayServicesAvailable(BaseApp.getContext())
        return status == ConnectionResult.SUCCESS
    }

    fun isAvailable(): Boolean = isGooglePlayAvailable()
}
