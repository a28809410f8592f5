/*
 * Declares the game-account operations: saving accounts, including saving and sending a name and
 * password, lookup by type and login name, listing, deleting and decoding accounts, and encoding
 * or decoding text per type.
 */
package app.user.ctrl

import com.talmero.pcgo.user.api.bean.GameLoginAccount

/**
 * 游戏账号服务
 * 1. 游戏账号登录历史保存，加密解密
 * 2. 游戏账号类型
 */
interface GameAccountService {
    fun saveGameAccount(account: GameLoginAccount?): GameLoginAccount?
    fun saveGameAccountInGameAndSend(loginName: String, loginPassword: String): GameLoginAccount?
    fun getGameAccount(typeId: Long, loginName: String): GameLoginAccount?
    fun deleteGameAccount(id: Long)
    fun getLoginGameAccountList(): List<GameLoginAccount>?
    fun getDecodeGameAccount(account: GameLoginAccount): GameLoginAccount?
    fun sendFastGameAccount(loginName: String?)
    /**
     * This type id is a String, while getGameAccount takes a Long typeId.
     */
    fun getDecodeString(typeId: String, encryptText: String): String?
    fun getEncodeString(typeId: String, plainText: String): String?
    fun getAccountListByCurrentGame(): List<GameLoginAccount>?
    fun getLastInputGameAccount(): GameLoginAccount?
    fun queryGameAccountTypeList()
}
