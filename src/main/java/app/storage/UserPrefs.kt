/*
 * Reads and writes booleans in KeyValueStore under keys that start with the logged-in user's id,
 * so each account on the device keeps its own values.
 */
package app.storage

import app.user.ctrl.UserService2
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import storage.KeyValueStore

/** Settings kept per logged-in user: the key is prefixed with the user id. */
object UserPrefs {
    private fun userKey(key: String): String {
        val userId = ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId
        // For example, user 42 with key "mute" gives "42_mute". The id is read on every call, so
        // values follow whoever is logged in at that moment.
        return "${userId}_$key"
    }

    @JvmStatic
    fun getKeyBoolean(key: String, defValue: Boolean): Boolean =
        KeyValueStore.getInstance(BaseApp.getContext()).getBoolean(userKey(key), defValue)

    @JvmStatic
    fun putKeyBoolean(key: String, value: Boolean) {
        KeyValueStore.getInstance(BaseApp.getContext()).putBoolean(userKey(key), value)
    }
}
