/*
 * Decides whether an IM login is needed after app login, and keeps the newest seen C2C and @-me
 * message timestamps per user in a key-value store. On app login, checkServerMsgAndLogin asks the
 * server for its latest C2C and @-me times and compares them with the stored ones. A difference,
 * or a push about messages sent while IM was not logged in, sets the state to true and posts
 * ImLoginNeededEvent. Listeners added in init record timestamps from incoming conversations and
 * group messages. A successful ImLoginEvent sets the state to false, saves the server times and
 * answers any callback left by login, while onLogout resets the state and the cached response.
 */
package app.im.core

import log.Logger
import org.greenrobot.eventbus.Subscribe
import app.im.MessageHelper
import app.rpc.ChatRoomRequest
import callback.ResultCallback
import com.talmero.component.dyim.bean.ImBaseMsg
import com.talmero.pcgo.im.api.data.message.MessageChat
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceManager
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMMessage
import app.config3.AppLogger
import app.user.ctrl.UserService2
import org.greenrobot.eventbus.ThreadMode
import imservice.ImServiceProvider
import app.im4.ImLoginHelper as ImLoginCtrl
import imapi.ImC2CMsgListener
import imapi.ImGroupMsgListener
import pelbevio.nano.ChatRoomExt
import app.friendship.ImLoginEvent
import imevent.ImLoginNeededEvent

internal class ImLoginController : ImLoginCtrl {
    /**
     * This is a three-way state. Null means not yet checked since app login, true means an IM
     * login is needed, and false means none is needed or it already happened. isLoggedIn returns
     * true only for true.
     */
    private var imLoginState: Boolean? = null
    /**
     * The last server check result is kept so that a later successful IM login can store its times
     * through applyLatestCheck.
     */
    private var latestCheckRes: ChatRoomExt.CheckLatestC2CMsgOrAtMeRes? = null
    /**
     * Holds the callback from login until the next ImLoginEvent. A second login call before that
     * event replaces it.
     */
    private var pendingCallback: ResultCallback<String>? = null
    /**
     * Registers this instance with AppLogger, then adds one C2C listener and one group listener.
     * Both listeners only update stored timestamps.
     */
    init {
        AppLogger.registerSafely(this)
        ServiceManager.getService(ImServiceProvider::class.java).imMessageCtrl()
            .addC2CMsgListener(object : ImC2CMsgListener {
                override fun onConversations(conversationList: List<V2TIMConversation>) {
                    conversationList.forEach { conversation ->
                        val message = conversation.lastMessage ?: return@forEach
                        val imMessage = ServiceManager.getService(ImServiceProvider::class.java)
                            .imMsgConverterCtrl().convert(message)
                        if (imMessage != null && imMessage is MessageChat<*>) {
                            saveC2cMsgTime(message.timestamp)
                        }
                    }
                }

                override fun onConversationUpdated(conversation: V2TIMConversation, msg: V2TIMMessage) {
                }
            })
        ServiceManager.getService(ImServiceProvider::class.java).imMessageCtrl()
            .addGroupMsgListener(object : ImGroupMsgListener {
                override fun onNewConversations(conversationList: List<V2TIMConversation>) {
                    conversationList.forEach { conversation ->
                        val message = conversation.lastMessage ?: return@forEach
                        val imMessage = ServiceManager.getService(ImServiceProvider::class.java)
                            .imMsgConverterCtrl().convert(message)
                        if (imMessage != null && imMessage is MessageChat<*>) {
                            // Messages with no @ list are skipped. The loop stops at the first
                            // entry naming the current user, so each message saves its time at
                            // most once.
                            val list = MessageHelper.getAtUserList(imMessage) ?: return@forEach
                            for (atInfo in list) {
                                if (userId == atInfo.atUserId) {
                                    saveAtMeMsgTime(message.timestamp)
                                    break
                                }
                            }
                        }
                    }
                }

                // Applies the same @-me check as onNewConversations to messages that are already
                // converted, taking the time from msg.message.
                override fun onNewMessage(msgList: List<ImBaseMsg>) {
                    msgList.forEach { msg ->
                        if (msg is MessageChat<*>) {
                            val list = MessageHelper.getAtUserList(msg) ?: return@forEach
                            for (atInfo in list) {
                                if (userId == atInfo.atUserId) {
                                    saveAtMeMsgTime(msg.message.timestamp)
                                    break
                                }
                            }
                        }
                    }
                }

            })
    }

    override fun isLoggedIn(): Boolean {
        return imLoginState == true
    }

    /**
     * The user ID is read fresh on each access, so the storage keys below follow whichever user is
     * currently in the session.
     */
    private val userId: Long
        get() {
            val userId = ServiceManager.getService(UserService2::class.java)
                .userSession.userInfo.userId

            return userId
        }

    /**
     * The key is per user: user 42 maps to key_last_c2c_msg_time_42, so stored times from
     * different accounts never mix.
     */
    private val c2cTimeKey: String
        get() = "key_last_c2c_msg_time_$userId"

    private val atMeTimeKey: String
        get() = "key_last_at_me_msg_time_$userId"

    /**
     * The check runs only while the state is null. A repeated onLogin therefore does nothing until
     * onLogout clears the state.
     */
    override fun onLogin() {
        Logger.info("ImModuleLoginCtrl", "onLogin", 106, "_ImModuleLoginCtrl.kt")
        //登录成功，检查im的登录状态
        if (imLoginState == null) {
            checkServerMsgAndLogin()
        }
    }

    override fun onLogout() {
        Logger.info("ImModuleLoginCtrl", "onLogout", 113, "_ImModuleLoginCtrl.kt")
        imLoginState = null
        latestCheckRes = null
    }

    /**
     * If IM is already logged in, the callback succeeds at once with an empty string. Otherwise
     * the callback is parked and answered later from onImLoginEvent.
     */
    override fun login(callback: ResultCallback<String>?) {
        Logger.info("ImModuleLoginCtrl", "asyncImLogin", 119, "_ImModuleLoginCtrl.kt")
        val isLoggedIn =
            ServiceManager.getService(ImServiceProvider::class.java).imLoginCtrl().isLogin()
        if (isLoggedIn) {
            callback?.onSuccess("")
            return
        }
        pendingCallback = callback
        val loginAccountId = ServiceManager.getService(UserService2::class.java)
            .userSession.userInfo.loginId
        ServiceManager.getService(ImServiceProvider::class.java).imLoginCtrl().imLogin(loginAccountId.toString())
    }

    /**
     * If IM is already logged in, this returns without a request and leaves imLoginState
     * unchanged. Otherwise the response arrives asynchronously in ImLoginCheckCallback.
     */
    fun checkServerMsgAndLogin() {
        val isIMLogin = ServiceManager.getService(ImServiceProvider::class.java).imLoginCtrl().isLogin()
        Logger.info("ImModuleLoginCtrl", "checkServerMsgAndImLogin isIMLogin:$isIMLogin", 132, "_ImModuleLoginCtrl.kt")
        if (isIMLogin) {
            return
        }

        val req = ChatRoomExt.CheckLatestC2CMsgOrAtMeReq()
        ImLoginCheckCallback(req).execute()
    }

    /**
     * The class is inner so it can write latestCheckRes and read the enclosing controller's
     * per-user keys.
     */
    inner class ImLoginCheckCallback(req: ChatRoomExt.CheckLatestC2CMsgOrAtMeReq) :
        ChatRoomRequest.CheckLatestC2CMsgOrAtMeRequest(req) {

        override fun onResponse(response: ChatRoomExt.CheckLatestC2CMsgOrAtMeRes?, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            // A null response leaves both the state and latestCheckRes unchanged.
            response?.let {
                latestCheckRes = response
                val lastAtMsgTime = storage.KeyValueStore.getInstance(BaseApp.gContext).getLong(atMeTimeKey, 0)
                val lastC2cMsgTime = storage.KeyValueStore.getInstance(BaseApp.gContext).getLong(c2cTimeKey, 0)
                // A server time of zero means there is no such message and is ignored. Any other
                // value that differs from the stored one counts as new. For example, stored 0 and
                // server 1700 gives true, while matching at-me times together with a C2C time of 0
                // give false.
                val hasNew = if (response.atMsgTime != 0L && lastAtMsgTime != response.atMsgTime) {//有未登录的atMe的消息
                    true
                } else if (response.c2CMsgTime != 0L && lastC2cMsgTime != response.c2CMsgTime) {//有未登录的C2C消息
                    true
                } else {
                    false
                }
                // Storing false as well moves the state off null, so later onLogin calls do not
                // check again.
                setLoginNeeded(hasNew)
            }
            // The value logged as hasNew is actually imLoginState, which is still null when the
            // response was null.
            Logger.info("ImModuleLoginCtrl", "checkServerMsgAndImLogin response:$response , hasNew:$imLoginState", 157, "_ImModuleLoginCtrl.kt")
        }

        /**
         * The state stays null after a failure, so the next onLogin retries the check.
         */
        override fun onFailure(dataException: DataException, fromCache: Boolean) {
            super.onFailure(dataException, fromCache)
            Logger.warn("ImModuleLoginCtrl", "checkServerMsgAndImLogin error:$dataException", 162, "_ImModuleLoginCtrl.kt")
        }
    }


    /**
     * Handles, on a background thread, pushes about C2C messages sent while IM is not logged in.
     * If IM is already logged in, the push is ignored.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onNotLoginC2CMessage(notify: ChatRoomExt.NotLoginC2CSendMessageNotify) {
        // Checked and set under the lock onImLoginEvent takes, so a login in between is not undone.
        synchronized(this) {
            val isIMLogin = ServiceManager.getService(ImServiceProvider::class.java).imLoginCtrl().isLogin()
            Logger.info("ImModuleLoginCtrl",
                "onNotLoginC2CMessage isImLogin:${isIMLogin} seq:${notify.msgSeq} time:${notify.msgTime}", 203, "_ImModuleLoginCtrl.kt")
            if (isIMLogin) {
                return
            }
            setLoginNeeded(true)
        }
    }

    /**
     * Handles @-me pushes exactly as onNotLoginC2CMessage handles C2C pushes, under the same lock.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onNotLoginAtMeMessage(notify: ChatRoomExt.NotLoginAtMeNotify) {
        synchronized(this) {
            val isIMLogin = ServiceManager.getService(ImServiceProvider::class.java).imLoginCtrl().isLogin()
            Logger.info("ImModuleLoginCtrl",
                "onNotLoginAtMeMessage isImLogin:${isIMLogin} seq:${notify.msgSeq} time:${notify.msgTime}", 215, "_ImModuleLoginCtrl.kt")
            if (isIMLogin) {
                return
            }
            setLoginNeeded(true)
        }
    }

    /**
     * Runs on the main thread. Only a successful login sets the state to false and saves the
     * cached server times. The pending callback is answered in either case, with -1 and the error
     * message on failure.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onImLoginEvent(event: ImLoginEvent) {
        Logger.info("ImModuleLoginCtrl", "onImLoginEvent success:${ event.isSuccess()}",
            184,
            "_ImModuleLoginCtrl.kt")
        if (event.isSuccess()) {
            synchronized(this) { imLoginState = false }
            // After this save, a later check that returns the same server times finds them equal
            // to the stored ones and sets false. This holds as long as those times were not older
            // than the stored values.
            applyLatestCheck()
        }

        if (pendingCallback != null) {
            Logger.info("ImModuleLoginCtrl", "onImLoginEvent callback", 190, "_ImModuleLoginCtrl.kt")
            if (event.isSuccess()) {
                pendingCallback?.onSuccess("")
            } else {
                pendingCallback?.onError(-1, event.getErrorMsg())
            }
            // Clearing the callback ensures it fires only once, even if more ImLoginEvents arrive.
            pendingCallback = null
        }
    }

    /**
     * The stored value only ever rises, and a missing key reads as 0. A time that is not greater
     * than the stored one is dropped, so the key keeps the largest time seen for this user.
     */
    private fun saveC2cMsgTime(c2cMsgTime: Long) {
        if (storage.KeyValueStore.getInstance(BaseApp.gContext).getLong(c2cTimeKey, 0) < c2cMsgTime) {
            Logger.info("ImModuleLoginCtrl", "saveLastMsgInfoFromServer c2c time:$c2cMsgTime",244, "_ImModuleLoginCtrl.kt")
            storage.KeyValueStore.getInstance(BaseApp.gContext).putLong(c2cTimeKey, c2cMsgTime)
        }
    }

    /**
     * Applies the same maximum-only rule as saveC2cMsgTime, on the @-me key.
     */
    private fun saveAtMeMsgTime(atMsgTime: Long) {
        if (storage.KeyValueStore.getInstance(BaseApp.gContext).getLong(atMeTimeKey, 0) < atMsgTime) {
            Logger.info("ImModuleLoginCtrl", "saveLastMsgInfoFromServer atMe time:$atMsgTime",235, "_ImModuleLoginCtrl.kt")
            storage.KeyValueStore.getInstance(BaseApp.gContext).putLong(atMeTimeKey, atMsgTime)
        }
    }

    /**
     * Does nothing if no check response has arrived since the last onLogout.
     */
    private fun applyLatestCheck() {
        latestCheckRes?.let {
            saveAtMeMsgTime(it.atMsgTime)
            saveC2cMsgTime(it.c2CMsgTime)
        }
    }

    /**
     * Every true value posts ImLoginNeededEvent, repeats included, while false only updates the
     * state.
     */
    private fun setLoginNeeded(needed: Boolean) {
        imLoginState = needed
        if (imLoginState == true) {
            AppLogger.postCallback(ImLoginNeededEvent())
        }
    }

    companion object
}
