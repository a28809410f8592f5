/*
 * Stores, reads and sends saved game login accounts, handing storage and encryption to
 * GameAccountManager and taking the type id from the current session's gameKind. Name and password
 * are encrypted per type id when saved and decrypted when read. sendFastGameAccount finds a saved
 * record, decrypts it, re-encrypts it for the current node, hands it to the session's media API
 * and remembers the name as the last input for that game. The account-helper list is fetched once
 * through AccountHelperListCallback and then served from mAccountHelperInfoList.
 */
package com.talmero.pcgo.user.service

import accounthelper.AccountHelperList
import android.text.TextUtils
import cache.CachePolicy
import com.talmero.pcgo.user.api.bean.GameLoginAccount
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceBase
import com.dalvenix.core.service.ServiceManager
import com.dalvenix.core.service.ServiceParam
import app.config3.AppLogger
import app.account2.GameAccountManager
import game.session.GameService
import log.Logger
import org.json.JSONObject
import storage.KeyValueStore
import app.user.ctrl.GameAccountService
import pelbevio.nano.WebExt

class GameLoginAccountService : GameAccountService, ServiceBase() {
    val TAG = "GameLoginAccount"
    /**
     * Set only by AccountHelperListCallback after a non-empty reply; while it is null,
     * queryGameAccountTypeList goes to the network.
     */
    var mAccountHelperInfoList: List<WebExt.AccountHelperInfo>? = null
    override fun onStart(vararg args: ServiceParam) {
        super.onStart(*args)
    }

    override fun saveGameAccount(account: GameLoginAccount?): GameLoginAccount? {
        Logger.i(
            TAG,
            "saveGameAccount typeId:" + account?.typeId + " , name:" + account?.loginName,
            45,
            "_GameLoginAccountService.kt"
        )
        // Only the clone gets the encrypted fields, so the caller's account keeps its plain
        // values. A null account, or a null result from getEncodeString such as when
        // GameAccountManager has no instance, throws on the non-null assertions.
        val encodeAccount = account!!.clone() as GameLoginAccount
        encodeAccount.loginName = getEncodeString(
            account.typeId.toString(),
            account.loginName
        )!!

        encodeAccount.loginPassword = getEncodeString(
            account.typeId.toString(),
            account.loginPassword
        )!!

        return GameAccountManager.getInstance()?.upsertAccount(encodeAccount)
    }

    fun saveGameAccountInGame(loginName: String, loginPassword: String): GameLoginAccount? {
        Logger.i(TAG, "saveGameAccountInGame name:$loginName", 62, "_GameLoginAccountService.kt")
        // Without a game session there is no gameKind to use as the type id, so nothing is saved
        // and null is returned.
        if (ServiceManager.getService(GameService::class.java).gameSession == null) {
            Logger.e(TAG, "saveGameAccountInGame game is invalid", 65, "_GameLoginAccountService.kt")
            return null
        }
        val tempAccount = GameLoginAccount()
        tempAccount.loginName = loginName
        tempAccount.setTypeId(
            ServiceManager.getService(GameService::class.java).getGameSession().gameInfo
                .gameKind.toLong()
        )
        tempAccount.loginPassword = loginPassword
        return saveGameAccount(tempAccount)
    }

    override fun saveGameAccountInGameAndSend(
        loginName: String,
        loginPassword: String
    ): GameLoginAccount? {
        Logger.i(TAG, "saveGameAccountInGameAndSend name:$loginName", 77, "_GameLoginAccountService.kt")
        val tempAccount = saveGameAccountInGame(loginName, loginPassword)
        // A null result leaves node null, and nothing is sent.
        val node = tempAccount?.loginName
        if (node != null) sendFastGameAccount(node)
        return tempAccount
    }


    /**
     * 持久化当前游戏最后输入的账号名
     */
    fun saveLastInputAccountName(loginName: String?) {
        // The key ends in the game kind, so gameKind 12 gives key_game_account_last_input_12 and
        // each game keeps its own name; the session is not null-checked here.
        val type: Int =
            ServiceManager.getService(GameService::class.java).getGameSession().gameInfo.gameKind
        KeyValueStore.getInstance(BaseApp.getContext())
            .putString("key_game_account_last_input_" + type, loginName)
    }

    override fun deleteGameAccount(id: Long) {
        GameAccountManager.getInstance()?.deleteAccount(id)
    }

    override fun getDecodeGameAccount(account: GameLoginAccount): GameLoginAccount? {
        Logger.i(
            TAG,
            "getDecodeGameAccount typeId:" + account.typeId + " , name:" + account.loginName,
            115,
            "_GameLoginAccountService.kt"
        )
        // Decrypted values go into a clone, leaving the stored record's encrypted fields as they
        // were; a null decrypt result throws on the non-null assertion.
        val decodeAccount = account.clone() as GameLoginAccount
        decodeAccount.loginName = getDecodeString(
            account.typeId.toString(),
            account.loginName
        )!!
        decodeAccount.loginPassword = getDecodeString(
            account.typeId.toString(),
            account.loginPassword
        )!!
        return decodeAccount
    }


    /**
     * This and getDecodeString return null when GameAccountManager has no instance, and
     * saveGameAccount and getDecodeGameAccount turn that null into an exception.
     */
    override fun getEncodeString(typeId: String, plainText: String): String? {
        return GameAccountManager.getInstance()?.encryptText(typeId, plainText)
    }

    override fun getDecodeString(typeId: String, encryptText: String): String? {
        return GameAccountManager.getInstance()?.decryptText(typeId, encryptText)
    }

    override fun getGameAccount(typeId: Long, loginName: String): GameLoginAccount? {
        return GameAccountManager.getInstance()?.findByTypeAndLogin(typeId, loginName)
    }


    override fun getLoginGameAccountList(): MutableList<GameLoginAccount>? {
        return GameAccountManager.getInstance()?.getAllAccounts()
    }

    override fun getAccountListByCurrentGame(): MutableList<GameLoginAccount>? {
        // Returns null for a missing session, as saveGameAccountInGame does;
        // getLastInputGameAccount and sendFastGameAccount read the session without this check.
        if (ServiceManager.getService(GameService::class.java).getGameSession() == null) {
            Logger.e(TAG, "getAccountListByCurrentGame game is invalid", 93, "_GameLoginAccountService.kt")
            return null
        }
        val typeId: Int = ServiceManager.getService(GameService::class.java).getGameSession().gameInfo.gameKind
        Logger.infoFormat(
            TAG,
            "getAccountListByCurrentGame typeId %d",
            arrayOf<Any?>(typeId),
            97,
            "_GameLoginAccountService.kt"
        )
        return GameAccountManager.getInstance()?.getAccountsByType(typeId.toLong())
    }

    override fun getLastInputGameAccount(): GameLoginAccount? {
        var tempAccount: GameLoginAccount?
        val typeId: Int = ServiceManager.getService(GameService::class.java).getGameSession().gameInfo.gameKind
        // Reads the name saved by saveLastInputAccountName under the same per-gameKind key; a
        // missing key yields the empty default, and the method returns null before any lookup.
        val lastInputAccountName =
            KeyValueStore.getInstance(BaseApp.getContext())
                .getString("key_game_account_last_input_" + typeId, "")
        if (TextUtils.isEmpty(lastInputAccountName)) return null
        tempAccount = getGameAccount(typeId.toLong(), lastInputAccountName)
        return tempAccount
    }

    override fun sendFastGameAccount(loginName: String?) {
        val typeId: Int = ServiceManager.getService(GameService::class.java).getGameSession().gameInfo.gameKind
        Logger.i(TAG, "sendFastGameAccount typeId:$typeId , name:$loginName", 166, "_GameLoginAccountService.kt")
        // The type id is read and logged before this check, so even a null name needs a game
        // session; the method then returns without sending.
        if (loginName == null) return
        // Without node info there is no node id to encrypt for, so nothing is sent and the
        // last-input name is left as it was.
        if (ServiceManager.getService(GameService::class.java).getGameSession().getNodeInfo() == null) {
            Logger.i(TAG, "sendFastGameAccount node is null", 170, "_GameLoginAccountService.kt")
            return
        }
        val nodeId: Long =
            ServiceManager.getService(GameService::class.java).getGameSession().getNodeInfo().id
        // When no saved record matches this type and name, the method ends silently, and nothing
        // is sent or remembered.
        val accountInfo = getGameAccount(typeId.toLong(), loginName)
        if (accountInfo != null) {
            val decodeAccount = getDecodeGameAccount(accountInfo)!!
            // The stored values are decrypted with the type id, then encrypted again by
            // getTransferEncodeString as one JSON payload with the node id.
            val transEncodeAccount =
                getTransferEncodeString(nodeId.toString(), decodeAccount.loginName, decodeAccount.loginPassword)
            // If the session has no media API, the ?. call skips sending, yet the name below is
            // still saved as the last input.
            ServiceManager.getService(GameService::class.java).getGameSession().getMediaApi()
                ?.sendAuth(transEncodeAccount, 2, null, null)
            // It saves the same name string used for the lookup, so getLastInputGameAccount can
            // find this record again through getGameAccount.
            saveLastInputAccountName(loginName)
            Logger.infoFormat(
                TAG,
                "sendFastGameAccount nodeId: %s",
                arrayOf<Any?>(nodeId.toString()),
                183,
                "_GameLoginAccountService.kt"
            )
        }
    }

    fun getTransferEncodeString(nodeId: String, loginName: String, password: String): String? {
        // For name a and password b the payload is {"name":"a","psw":"b"}; the result is null when
        // GameAccountManager has no instance.
        val plainTxt = JSONObject()
            .put("name", loginName)
            .put("psw", password)
            .toString()
        val transEncodePwdTxt =
            GameAccountManager.getInstance()?.transferEncrypt(nodeId, plainTxt)
        return transEncodePwdTxt
    }


    override fun queryGameAccountTypeList() {
        Logger.i(TAG, "queryGameAccountTypeList", 125, "_GameLoginAccountService.kt")
        // A cached list is posted again at once as an AccountHelperList event, so listeners get
        // the same event type from the cache, the network or a failure.
        if (mAccountHelperInfoList != null) {
            AppLogger.postCallback(AccountHelperList(mAccountHelperInfoList))
            return
        }
        val param = WebExt.GetAccountHelperListReq()
        AccountHelperListCallback(param, this).execute(CachePolicy.NetFirst)
    }


}
