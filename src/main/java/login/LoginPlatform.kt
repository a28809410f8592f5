/*
 * Contract for a sign-in provider bound to an Activity and its results.
 */
package login

import android.app.Activity
import android.content.Intent

interface LoginPlatform {
    fun init(activity: Activity)

    fun signIn()

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun release()
}
