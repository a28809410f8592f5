package app.user2

import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import storage.KeyValueStore
import userapi.UserGiftBagCtrl
import userapi.UserService2

class GiftBagTimeStore : UserGiftBagCtrl {

    override fun saveUpdateTime(updateTime: Long) {
        // The key ends with the current user id, so each account keeps its own update time.
        val key = "$KEY_GIFT_BAG_UPDATE_TIME${ServiceManager.getService(UserService2::class.java).userSession.info.id}"
        KeyValueStore.getInstance(BaseApp.gContext).putLong(key, updateTime)
    }

    override fun getUpdateTime(): Long {
        val key = "$KEY_GIFT_BAG_UPDATE_TIME${ServiceManager.getService(UserService2::class.java).userSession.info.id}"
        // Returns 0 if nothing was saved for this user.
        return KeyValueStore.getInstance(BaseApp.gContext).getLong(key, 0)
    }

    companion object {
        private const val KEY_GIFT_BAG_UPDATE_TIME = "key_gift_bag_update_time_"
    }
}
