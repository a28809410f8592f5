/*
 * Stores game login accounts in a SQLite table through GameAccountSqlHelper's read and write
 * blocks, and encrypts or decrypts text with keys built per user or per node. saveAccount writes
 * one row with replace, and upsertAccount decides whether to write the given account or merge it
 * into an existing row found by type and login name. Every query turns each cursor row into an
 * object through readAccount, with the most recently saved rows first. The key builders join IDs
 * and keySuffix with underscores and cut the result with truncateTo24 before handing it to
 * CryptoUtil.
 */
package app.account2

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.talmero.pcgo.user.api.bean.GameLoginAccount
import com.dalvenix.core.service.ServiceManager
import crypto.CryptoUtil
import log.Logger
import app.user.ctrl.UserService2

class GameAccountManager private constructor() {
    companion object {
        @JvmField
        val TAG = ""

        @JvmField
        val IV_SPEC: ByteArray = byteArrayOf()

        @JvmField
        val keySuffix = ""

        private var instance: GameAccountManager? = null

        /**
         * Synchronized so that concurrent first calls create only one instance; once it has run,
         * the returned value is never null.
         */
        @Synchronized
        fun getInstance(): GameAccountManager? {
            if (instance == null) {
                instance = GameAccountManager()
            }
            return instance
        }

        /**
         * Cuts the text to its first 24 characters; shorter text gives an empty string.
         */
        fun truncateTo24(text: String?): String? {
            if (text!!.length < 24) {
                return ""
            } else {
                return text.substring(0, 24)
            }
        }
    }

    fun saveAccount(account: GameLoginAccount) {
        GameAccountSqlHelper.getInstance()?.write { db: SQLiteDatabase? ->
            val values = ContentValues()
            // An account with no positive id is written without an id value, so the row's id comes
            // from the table rather than the caller.
            if (account.id > 0) {
                values.put(GameAccountSqlHelper.idColumn, account.id)
            }
            values.put(GameAccountSqlHelper.typeIdColumn, account.typeId)
            values.put(GameAccountSqlHelper.COLUMN_LOGIN_NAME, account.loginName)
            values.put(GameAccountSqlHelper.COLUMN_LOGIN_PSW, account.loginPassword)
            values.put(GameAccountSqlHelper.saveTimeColumn, System.currentTimeMillis())
            // replace inserts the row or overwrites a row that conflicts on a unique key. Each
            // save also refreshes the save time, which moves that row to the top of the
            // newest-first queries.
            db?.replace(GameAccountSqlHelper.tableName, null, values)
        }
    }

    /**
     * For example, take an account with id 0, typeId 3 and login "a". If a row for type 3 and "a"
     * already exists with id 7, its name, password and type are overwritten and row 7 is saved
     * again. The returned object then has id 7, and the caller's object is left unchanged.
     */
    fun upsertAccount(account: GameLoginAccount): GameLoginAccount {
        if (account.id > 0) {
            account.isUpdateOnSave = true
            this.saveAccount(account)
            return account
        }
        // Runs only when no positive id is given, so that saving the same login for the same type
        // again updates that row instead of adding a duplicate.
        val existingAccount = this.findByTypeAndLogin(account.typeId, account.loginName)
        if (existingAccount == null) {
            this.saveAccount(account)
            return account
        }
        existingAccount.isUpdateOnSave = true
        existingAccount.loginName = account.loginName
        existingAccount.loginPassword = account.loginPassword
        existingAccount.typeId = account.typeId
        this.saveAccount(existingAccount)
        return existingAccount
    }

    /**
     * The id is bound as a string argument. An id that matches no row deletes nothing.
     */
    fun deleteAccount(id: Long) {
        GameAccountSqlHelper.getInstance()
            ?.write { db: SQLiteDatabase? ->
                db?.delete(
                    GameAccountSqlHelper.tableName,
                    GameAccountSqlHelper.idColumn + "=?",
                    arrayOf<String>(java.lang.String.valueOf(id))
                )
            }
    }

    /**
     * If the helper instance or database is null, the lambda adds nothing and an empty list comes
     * back.
     */
    fun getAllAccounts(): MutableList<GameLoginAccount> {
        val list: MutableList<GameLoginAccount> =
            ArrayList<GameLoginAccount>()
        GameAccountSqlHelper.getInstance()?.read { db: SQLiteDatabase? ->
            var cursor: Cursor? = null
            if (db != null) {
                cursor = db.query(
                    GameAccountSqlHelper.tableName,
                    null,
                    null,
                    null,
                    null,
                    null,
                    GameAccountSqlHelper.saveTimeColumn + " desc",
                    null
                )
            }

            // moveToFirst is false for an empty result, which skips the loop and leaves the list
            // empty.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    val account = this.readAccount(cursor)
                    list.add(account)
                } while (cursor.moveToNext())
            }
        }

        return list
    }

    /**
     * 根据类型获取账号列表。
     *
     * @param typeId 游戏类型 ID
     * @return 指定类型下的账号列表
     */
    fun getAccountsByType(typeId: Long): MutableList<GameLoginAccount> {
        val list: MutableList<GameLoginAccount> =
            ArrayList<GameLoginAccount>()
        GameAccountSqlHelper.getInstance()?.read { db: SQLiteDatabase? ->
            var cursor: Cursor? = null
            if (db != null) {
                cursor = db.query(
                    GameAccountSqlHelper.tableName,
                    null,
                    GameAccountSqlHelper.typeIdColumn + "=?",
                    arrayOf<String>(typeId.toString()),
                    null,
                    null,
                    GameAccountSqlHelper.saveTimeColumn + " desc",
                    null
                )
            }

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    val account = this.readAccount(cursor)
                    list.add(account)
                } while (cursor.moveToNext())
            }
        }

        return list
    }

    /**
     * The descending save-time order together with the limit of "1" picks the most recently saved
     * match. The method returns null when there is no match or no helper.
     */
    fun findByTypeAndLogin(typeId: Long, loginName: String): GameLoginAccount? {
        return GameAccountSqlHelper.getInstance()?.read<GameLoginAccount?> { db: SQLiteDatabase? ->
            var cursor: Cursor? = null
            if (db != null) {
                cursor = db.query(
                    GameAccountSqlHelper.tableName,
                    null,
                    GameAccountSqlHelper.typeIdColumn + "=? and " + GameAccountSqlHelper.COLUMN_LOGIN_NAME + "=?",
                    arrayOf<String>(typeId.toString(), loginName),
                    null,
                    null,
                    GameAccountSqlHelper.saveTimeColumn + " desc",
                    "1"
                )
            }

            if (cursor != null && cursor.moveToFirst()) {
                return@read this.readAccount(cursor)
            }
            return@read null
        }
    }

    /**
     * The key comes from buildSecretKey, so decryption only works for the same typeId and the same
     * signed-in user as encryption.
     */
    fun decryptText(typeId: String, encryptText: String): String {
        val secretkey = this.buildSecretKey(typeId)
        var text: String = ""

        // A CryptoUtil failure is logged and gives an empty string, so a failed decode looks the
        // same to callers as empty text.
        try {
            text =
                CryptoUtil.decode(secretkey, IV_SPEC, encryptText)
        } catch (e: Exception) {
            Logger.error(TAG, e, 159, "_GameAccountManager.kt")
            text = ""
        }

        Logger.debug(
            TAG,
            "decode encryptText: $encryptText",
            162,
            "_GameAccountManager.kt"
        )
        return text
    }

    /**
     * Mirrors decryptText. Any exception yields an empty string rather than being thrown.
     */
    fun encryptText(typeId: String, plainText: String): String {
        val secretkey = this.buildSecretKey(typeId)
        var text: String = ""

        try {
            text =
                CryptoUtil.encode(secretkey, IV_SPEC, plainText)
        } catch (e: Exception) {
            Logger.error(TAG, e, 172, "_GameAccountManager.kt")
            text = ""
        }

        Logger.debug(
            TAG,
            "encode encryptText: $text",
            175,
            "_GameAccountManager.kt"
        )
        return text
    }

    /**
     * For example, typeId "5" with user 42 builds "5_42_" followed by keySuffix. Only what
     * truncateTo24 returns from that string is used as the key.
     */
    fun buildSecretKey(typeId: String): String {
        val uid = ServiceManager.getService<UserService2>(UserService2::class.java)
            .userSession.userInfo.userId
        // The non-null assertion holds because truncateTo24 returns a string for any non-null
        // input.
        return truncateTo24(
            StringBuilder()
                .append(typeId).append('_')
                .append(uid).append('_')
                .append(keySuffix)
                .toString()
        )!!
    }

    /**
     * Works like encryptText, but its key is derived from the node ID alone, without the user ID.
     * Every user therefore gets the same key for the same node.
     */
    fun transferEncrypt(nodeId: String, plainText: String): String? {
        val secretkey = this.buildTransferKey(nodeId)
        var encryptText = ""
        try {
            encryptText = CryptoUtil.encode(secretkey, IV_SPEC, plainText)
        } catch (e: Exception) {
            Logger.error(TAG, e, 185, "_GameAccountManager.kt")
            encryptText = ""
        }
        Logger.debug(
            TAG,
            "transferEncode encryptText: $encryptText",
            188,
            "_GameAccountManager.kt"
        )
        return encryptText
    }

    fun buildTransferKey(nodeId: String): String {
        return truncateTo24(nodeId + '_' + keySuffix)!!
    }

    /**
     * The queries pass a null projection, which selects all columns, so each getColumnIndex here
     * finds its column. The cursor must already be positioned on a row.
     */
    fun readAccount(cursor: Cursor): GameLoginAccount {
        val account = GameLoginAccount()
        account.id = cursor.getLong(cursor.getColumnIndex(GameAccountSqlHelper.idColumn))
        account.typeId = cursor.getLong(cursor.getColumnIndex(GameAccountSqlHelper.typeIdColumn))
        account.loginName = cursor.getString(cursor.getColumnIndex(GameAccountSqlHelper.COLUMN_LOGIN_NAME))
        account.loginPassword = cursor.getString(cursor.getColumnIndex(GameAccountSqlHelper.COLUMN_LOGIN_PSW))
        account.saveTime = cursor.getLong(cursor.getColumnIndex(GameAccountSqlHelper.saveTimeColumn))
        return account
    }
}
