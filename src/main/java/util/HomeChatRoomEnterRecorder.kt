/*
 * Records in key-value storage, per user and per chat room, that the user has entered that room.
 */
package util

import log.Logger
import storage.KeyValueStore
import app.user.ctrl.UserService2
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager

object HomeChatRoomEnterRecorder {

    /**
     * The user id is read on first use and kept for the life of this object;
     * LazyThreadSafetyMode.NONE does no locking.
     */
    val userIdLazy:Lazy<Long> = lazy(LazyThreadSafetyMode.NONE){
        ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId
    }

    private fun getUserId():Long{
        return ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId
    }

    fun hasEntered(chatRoomId: Long):Boolean{
        // Returns false for any room that has never been marked.
        val key = "enter_key" + chatRoomId + getUserId()
        return KeyValueStore.getInstance(BaseApp.getContext()).getBoolean(key, false)
    }

    fun markEntered(chatRoomId: Long){
        val key = "enter_key" + chatRoomId + getUserId()

        Logger.log("HomeChatRoomDisturbingRecorder", "recordEnter chatRoomId =$chatRoomId ,key =$key", 21, "_HomeChatRoomEnterRecorder.kt")
        return KeyValueStore.getInstance(BaseApp.getContext()).putBoolean(key, true)
    }


}
