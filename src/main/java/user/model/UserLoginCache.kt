package user.model

import com.dalvenix.core.app.BaseApp
import storage.KeyValueStore
import request.UniPacketRequest

/**
 * 保存登录缓存信息
 */
class UserLoginCache {
    // 读取时取本地缓存，赋值时同步写入本地缓存
    var token = ""
        get() = KeyValueStore.getInstance(BaseApp.getContext()).getString(getTokenKey(), "")
        set(value) {
            // The getter never reads this field, so reads always come from the store.
            field = value
            KeyValueStore.getInstance(BaseApp.getContext()).putString(getTokenKey(), value)
        }
    var loginFlag: Boolean? = false
    // 赋值时同步写入本地缓存
    var isNewUser = false
        set(value) {
            field = value
            // This is stored, but reads return the in-memory field.
            KeyValueStore.getInstance(BaseApp.getContext()).putBoolean(getNewUserKey(), value)
        }
    var deviceId = ""
    var tokenKeySuffix: String? = null
    var cacheVersion: Int? = null
    var loginFlagCache: Boolean? = false

    /** The login answer's first-register flag, which the login stores in loginFlagCache. */
    val isFirstRegister: Boolean? get() = loginFlagCache

    fun getNewUserKey() = "key_is_new_user_" + UniPacketRequest.getDefaultServantName()

    fun getTokenKey(): String {
        return UniPacketRequest.getDefaultServantName() + "_token"
    }


    /** The e-mail bound to the signed-in account (the session keeps it with the user info). */
    fun getEmail(): String =
        com.dalvenix.core.service.ServiceManager.getService(app.user.ctrl.UserService2::class.java).userSession.userInfo.mail
}
