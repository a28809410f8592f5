/*
 * Stores the last gift bag update time per user: both methods build the key from a fixed prefix
 * plus the session's current user id, so switching accounts reads and writes separate entries.
 */
package app.user2

import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import storage.KeyValueStore
import app.user.ctrl.UserGiftBagCtrl
import app.user.ctrl.UserService2

class GiftBagTimeStore : UserGiftBagCtrl {

    override fun setLastUpdateTime(updateTime: Long) {
        val key = "$KEY_GIFT_BAG_UPDATE_TIME${ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId}"
        KeyValueStore.getInstance(BaseApp.gContext).putLong(key, updateTime)
    }

    override fun getLastUpdateTime(): Long {
        val key = "$KEY_GIFT_BAG_UPDATE_TIME${ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId}"
        // Returns 0 when this user has no stored time.
        return KeyValueStore.getInstance(BaseApp.gContext).getLong(key, 0)
    }

    companion object {
        private const val KEY_GIFT_BAG_UPDATE_TIME = "key_gift_bag_update_time_"
    }
}
