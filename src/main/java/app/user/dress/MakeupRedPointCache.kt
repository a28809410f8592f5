package app.user.dress

import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import storage.KeyValueStore
import app.user.ctrl.UserService2 as UserService
import pelbevio.nano.UserExt

object MakeupRedPointCache {
    /**
     * Null until setRedPoints is called; until then the queries return false and markRedPointRead
     * does nothing.
     */
    private var redPoints: Array<UserExt.MakeupRedPoint>? = null

    fun setRedPoints(makeupRedPoints: Array<UserExt.MakeupRedPoint>) {
        redPoints = makeupRedPoints
    }

    fun markRedPointRead(makeupType: Int) {
        redPoints?.let {
            val store = KeyValueStore.getInstance(BaseApp.gContext)
            for (point in it) {
                if (makeupType == point.makeupType) {
                    val key = getRedPointKey(makeupType)
                    // Saving the point's own time makes it read until a later time arrives.
                    store.putLong(key, point.time)
                    break
                }
            }
        }
    }

    fun getRedPointKey(makeupType: Int): String {
        // The key includes the current user id, so read state is kept per account.
        val myUid = ServiceManager.getService(UserService::class.java).userSession.userInfo.userId
        return "key_user_dress_red_point_${myUid}_${makeupType}"
    }

    fun hasRedPoint(): Boolean {
        redPoints?.let {
            val store = KeyValueStore.getInstance(BaseApp.gContext)
            var hasRedPoint = false
            for (point in it) {
                val key = getRedPointKey(point.makeupType)
                // Stops at the first newer entry; for example, time 500 against a stored 300 shows
                // a dot.
                hasRedPoint = point.time > store.getLong(key, 0)
                if (hasRedPoint) {
                    break
                }
            }
            return hasRedPoint
        }
        return false
    }

    fun hasRedPointOfType(makeupType: Int): Boolean {
        redPoints?.let {
            // If the type is absent, time stays 0 and cannot exceed the default of 0.
            var time = 0L
            for (point in it) {
                if (point.makeupType == makeupType) {
                    time = point.time
                    break
                }
            }
            val key = getRedPointKey(makeupType)
            val store = KeyValueStore.getInstance(BaseApp.gContext)
            return time > store.getLong(key, 0)
        }
        return false
    }
}
