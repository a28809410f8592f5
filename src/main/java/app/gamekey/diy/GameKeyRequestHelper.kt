/*
 * Fetches, caches and filters game key configurations, combining two bundled official defaults
 * with configs from the server. initDefaultConfigs must run first, because addOfficialConfigs and
 * official-id detail lookups read the defaults back from GameKeyCache under their fixed negative
 * ids. A detail lookup checks the cache first, using a config, reset or share key. On a miss it
 * calls one of three remote requests, and each stores its converted result through
 * transformAndCacheGameKey. The callback entry point runs this off the main thread, cancels any
 * earlier lookup, and posts results back on the main thread.
 */
package app.gamekey.diy

import androidx.compose.runtime.internal.StabilityInferred
import app.game.keyconfig.GameKeyEditParam
import game.session.GameService
import app.gamekey.GameKeyInternalService
import gamekey.GameKeyService as GameKeyService2
import app.gamekey4.GameKeyCache
import app.gamekey4.GameKeyModelFactory
import app.keyconfig.util.GamePadUtils
import log.Logger
import room.RoomService2
import app.rpc.WebExtCall
import app.user.ctrl.UserService2
import com.dalvenix.core.service.ServiceManager
import game.keyconfig.GameKeyConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pelbevio.nano.Gameconfig.KeyModel
import pelbevio.nano.Gameconfig.KeyModelConfig
import pelbevio.nano.WebExt

@StabilityInferred(parameters = 0)
class GameKeyRequestHelper {

    /**
     * Receives results from getKeyConfigDetailByConfigOrShareId on the main thread. onConfigCached
     * always fires, possibly with null. onConfigReady fires only for a non-null config, after the
     * session key group has been updated.
     */
    interface KeyConfigCallback {
        fun onConfigCached(keyConfig: KeyModelConfig?)
        fun onConfigReady(keyConfig: KeyModelConfig)
    }

    private val keyConfigStore = GameKeyCache
    /**
     * Holds the most recent detail lookup so that a new request can cancel it.
     */
    private var detailJob: Job? = null

    /**
     * 初始化默认配置
     */
    fun initDefaultConfigs() {
        // 1、初始化默认手柄
        var gamepadConfig = GameKeyModelFactory.loadGamepadConfig("default_config_gamepad.json")
            .apply {
                // Overrides whatever id the bundled file carries, so the gamepad default is always
                // stored and found under -1000.
                configId = OFFICIAL_GAMEPAD_CONFIG_ID
            }
        // Converts the bundled layout from standard size before caching. loadDefaultConfig applies
        // the same conversion to its own copies.
        GamePadUtils.convertFromStandardSize(gamepadConfig)
        keyConfigStore.saveKeyConfig(GameKeyCache.getConfigKey(gamepadConfig.configId.toLong()), gamepadConfig)

        // 2、初始化默认键盘
        var keyboardConfig = GameKeyModelFactory.readConfigFile("default_config_keyboard.json")
            .apply {
                configId = OFFICIAL_KEYBOARD_CONFIG_ID
            }
        GamePadUtils.convertFromStandardSize(keyboardConfig)
        keyConfigStore.saveKeyConfig(GameKeyCache.getConfigKey(keyboardConfig.configId.toLong()), keyboardConfig)
    }

    /**
     * 获取游戏所有按键配置（包含修改键位的用户配置，管理员配置，官方配置等）
     *
     * @param gameId 游戏ID
     * @return 键位配置列表
     */
    suspend fun getGameAllKeyConfigs(gameId: Long): List<GameKeyConfig> {
        val req = WebExt.GetGameKeyConfigsReq().apply {
            this.gameId = gameId
        }
        // The trailing number and file name are passed to Logger unchanged alongside each message.
        Logger.i(TAG, "getGameKeyConfigs $req", 129, "_GameKeyRequestHelper.kt")

        val result = WebExtCall.GetGameKeyConfigsV3Call(req).executeSuspend()
        val configList = mutableListOf<GameKeyConfig>()
        if (result.isSuccess) {
            Logger.w(TAG, "getGameKeyConfigs success: ${result.data?.configs?.size}", 135, "_GameKeyRequestHelper.kt")

            // A missing response body counts as not admin. The failure branch below also resets
            // the flag to false, so a stale admin state does not survive a failed request.
            val isAdmin = result.data?.isAdmin == true
            ServiceManager.getService(GameKeyService2::class.java).setAdmin(isAdmin)

            // Falls back to support type 2 when the server omits the value.
            ServiceManager.getService(GameService::class.java).gameSession.gameInfo.setGamepadSupportType(
                result.data?.gamepadSupportType ?: 2
            )

            // 添加官方配置
            addOfficialConfigs(configList)

            // 添加用户配置
            result.data?.configs?.forEach { config ->
                configList.add(GameKeyConfig(config))
            }
        } else {
            ServiceManager.getService(GameKeyService2::class.java).setAdmin(false)
            Logger.w(TAG, "getGameKeyConfigs error: ${result.error}", 149, "_GameKeyRequestHelper.kt")
        }
        return filterGameKeyConfigs(configList)
    }

    /**
     * 过滤配置列表：非主控只保留手柄类配置；存在其他手柄/键盘配置时去掉对应的默认配置
     */
    private fun filterGameKeyConfigs(configList: List<GameKeyConfig>): List<GameKeyConfig> {
        // Decides the kept set from whether the current user is the room's controller.
        val service = ServiceManager.getService(RoomService2::class.java)
        val session = service.roomSession
        val roomInfo = session.roomBaseInfo
        val isMainControl = roomInfo.isCurrentUserController()
        if (!isMainControl) {
            // Keeps only keyType 2 or 4. For example, given -1000 with keyType 2, user config 55
            // with keyType 2 and 56 with keyType 4, this keeps all three. Config 55 then triggers
            // the removal of -1000, leaving [55, 56].
            var filterGamepadOfficial = configList.filter {
                it.keyType == 2 || it.keyType == 4
            }
            val hasOfficialGamepadConfig =
                filterGamepadOfficial.any { it.keyType == 2 && it.configId != OFFICIAL_GAMEPAD_CONFIG_ID }
            if (hasOfficialGamepadConfig) {
                filterGamepadOfficial =
                    filterGamepadOfficial.filter { it.configId != OFFICIAL_GAMEPAD_CONFIG_ID }
            }
            Logger.i(TAG, "filterGameKeyConfigList is not main control, size:${filterGamepadOfficial.size}, hasOfficialGamepad:$hasOfficialGamepadConfig", 182, "_GameKeyRequestHelper.kt")
            return filterGamepadOfficial
        } else {
            // The controller keeps every type. Each official default is dropped only when another
            // config of its keyType exists: 2 for -1000 and 1 for -1001. With -1000, -1001 and
            // user 55 of keyType 2, the result is [-1001, 55].
            var filterMain: List<GameKeyConfig> = configList
            val hasOfficialGamepad =
                filterMain.any { it.keyType == 2 && it.configId != OFFICIAL_GAMEPAD_CONFIG_ID }
            if (hasOfficialGamepad) {
                filterMain = filterMain.filter { it.configId != OFFICIAL_GAMEPAD_CONFIG_ID }.toMutableList()
            }

            val hasOfficialKeyboard =
                filterMain.any { it.keyType == 1 && it.configId != OFFICIAL_KEYBOARD_CONFIG_ID }
            if (hasOfficialKeyboard) {
                filterMain = filterMain.filter { it.configId != OFFICIAL_KEYBOARD_CONFIG_ID }.toMutableList()
            }

            Logger.i(TAG, "filterGameKeyConfigList is not main control, size:${filterMain.size}, hasOfficialGamepad:$hasOfficialGamepad, hasOfficialKeyBoard:$hasOfficialKeyboard", 197, "_GameKeyRequestHelper.kt")

            return filterMain
        }
    }

    /**
     * 添加官方配置
     */
    private fun addOfficialConfigs(configList: MutableList<GameKeyConfig>) {
        // Either lookup returns null if initDefaultConfigs has not stored that default, and the
        // missing entry is then simply skipped.
        val defaultKeyboard = keyConfigStore.getKeyConfig(GameKeyCache.getConfigKey(OFFICIAL_KEYBOARD_CONFIG_ID))
        val defaultGamepad = keyConfigStore.getKeyConfig(GameKeyCache.getConfigKey(OFFICIAL_GAMEPAD_CONFIG_ID))

        // The isSessionType2 and isSessionType1 checks each add a single default. In all other
        // cases both are added, gamepad first.
        if (isSessionType2()) {
            if (defaultGamepad != null) {
                configList.add(GameKeyConfig(defaultGamepad))
            }
        } else if (isSessionType1()) {
            if (defaultKeyboard != null) {
                configList.add(GameKeyConfig(defaultKeyboard))
            }
        } else {
            // 手柄放在前面
            if (defaultGamepad != null) {
                configList.add(GameKeyConfig(defaultGamepad))
            }
            if (defaultKeyboard != null) {
                configList.add(GameKeyConfig(defaultKeyboard))
            }
        }
    }

    /**
     * 获取指定的键盘配置详情，可能是正常的，可能是管理员的，可能是分享的
     *
     * @param id 键盘配置id
     * @return 键盘配置详情
     */
    suspend fun getGameKeyConfigDetailByConfigId(
        id: Long,
        isShare: Boolean,
        isResetKeyConfig: Boolean,
        sessionType: Int
    ): KeyModelConfig? {
        Logger.d(TAG, "getKeyConfigDetailSuspend , id = $id , isResetKeyConfig = $isResetKeyConfig", 84, "_GameKeyRequestHelper.kt")
        // A reset of an official id is never routed to the reset key, so it reads the entry
        // initDefaultConfigs stored. Reset is tested before share here, but on a cache miss below
        // share is tested before reset.
        val configStoreKey = when {
            isResetKeyConfig && !(isOfficialConfigId(id)) -> GameKeyCache.getResetKey(id)
            isShare -> GameKeyCache.getShareKey(id)
            else -> GameKeyCache.getConfigKey(id)
        }
        val configDetail = keyConfigStore.getKeyConfig(configStoreKey)
        val hasKeyConfigCache = configDetail != null
        Logger.i(TAG, "getGameKeyConfigDetailByConfigId id: $id, hasKeyConfigCache: $hasKeyConfigCache", 95, "_GameKeyRequestHelper.kt")
        // Only a cache miss reaches the network, and the loader picked there also writes its
        // result into the cache. The one exception is the bundled fallback inside
        // loadGameKeyOriginalConfig.
        return if (hasKeyConfigCache) {
            return configDetail
        } else if (isShare) {
            // 请求网络获取配置详情
            loadShareGameKeyConfigDetail(id, sessionType)
        } else if (isResetKeyConfig) {
            // 重置时获取原始配置
            loadGameKeyOriginalConfig(id, sessionType)
        } else {
            loadGameKeyConfigDetail(id, sessionType, false)
        }
    }

    /**
     * 判断是否是官方配置id
     */
    fun isOfficialConfigId(configId: Long): Boolean {
        // Only the two companion ids count as official. Server-issued ids are compared against
        // them as plain longs.
        return configId == OFFICIAL_GAMEPAD_CONFIG_ID || configId == OFFICIAL_KEYBOARD_CONFIG_ID
    }

    /**
     * 获取指定的键盘配置详情-回调版，可能是正常的，可能是管理员的，可能是分享的
     *
     * @param keyConfigId       键盘配置id
     * @param isShareKeyConfig  是否是分享的键盘配置
     * @param isResetKeyConfig  是否是重置的键盘配置
     * @param scope             协程作用域
     * @param sessionType       当前的 Session 类型
     * @param callback          回调
     */
    fun getKeyConfigDetailByConfigOrShareId(
        keyConfigId: Long,
        isShareKeyConfig: Boolean,
        isResetKeyConfig: Boolean,
        scope: CoroutineScope,
        sessionType: Int,
        callback: KeyConfigCallback
    ) {
        // Cancelling before launching means a lookup still in flight cannot deliver callbacks for
        // a superseded id once its suspension points notice the cancellation.
        detailJob?.cancel()
        detailJob = scope.launch(Dispatchers.Default) {
            val keyConfig = getGameKeyConfigDetailByConfigId(
                keyConfigId, isShareKeyConfig, isResetKeyConfig, sessionType
            )
            // Called even when the lookup failed, so the caller can react to a null result.
            withContext(Dispatchers.Main) {
                callback.onConfigCached(keyConfig)
            }
            val keyCtrl = GameKeyInternalService.getSessionData()
            // Locks on the shared session data object so key group updates are serialized with
            // other code that locks the same instance.
            synchronized(keyCtrl) {
                keyConfig?.let { keyCtrl.updateKeyGroup(it) }
            }
            keyConfig?.let { config ->
                withContext(Dispatchers.Main) {
                    callback.onConfigReady(config)
                }
            }
        }
    }

    /**
     * 加载游戏键盘配置详情
     *
     * @param confId 配置ID
     * @return 键盘配置模型
     */
    private suspend fun loadGameKeyConfigDetail(confId: Long, sessionType: Int, isReset: Boolean): KeyModelConfig? {
        val req = WebExt.GetGameKeyConfigDetailReq().apply {
            configId = confId
            // The game id comes from the current game session, so detail requests always target
            // the game currently running.
            gameId = ServiceManager.getService(GameService::class.java).gameSession.gameId
        }
        Logger.d(TAG, "queryGameKeyConfigDetail req: $req", 111, "_GameKeyRequestHelper.kt")

        val result = WebExtCall.GetGameKeyConfigDetailCall(req).executeSuspend()
        // Success is assumed to carry data. The parsed models are cached under the config key, or
        // the reset key when isReset is true.
        return if (result.isSuccess) {
            val data = result.data!!
            Logger.i(TAG, "queryGameKeyConfigDetail success name=${data.name}, keyType=${data.keyType}, size=${data.keyModels.size}", 115, "_GameKeyRequestHelper.kt")
            transformAndCacheGameKey(
                isReset, confId, data.name, data.keyType, data.keyModels, sessionType
            )
        } else {
            Logger.e(TAG, "queryGameKeyConfigDetail error: ${result.error}", 118, "_GameKeyRequestHelper.kt")
            null
        }
    }

    /**
     * 加载游戏键盘原始配置详情
     *
     * @param configId 配置ID
     * @return 键盘配置模型
     */
    private suspend fun loadGameKeyOriginalConfig(configId: Long, sessionType: Int): KeyModelConfig? {
        val req = WebExt.GetGameKeyOriginConfigReq().apply {
            gameId = ServiceManager.getService(GameService::class.java).gameSession.gameId
            confId = configId
            // Sends 0 when the user service, session or user info is unavailable.
            userId = ServiceManager.getService(UserService2::class.java)?.userSession?.userInfo?.userId
                ?: 0L
        }
        Logger.d(TAG, "loadGameKeyOriginalConfig req: $req", 226, "_GameKeyRequestHelper.kt")

        val result = WebExtCall.GetGameKeyOriginConfigCall(req).executeSuspend()
        return if (result.isSuccess) {
            Logger.i(TAG, "loadGameKeyOriginalConfig success", 229, "_GameKeyRequestHelper.kt")
            val data = result.data!!
            // A server config with no key models falls back to the bundled default matching its
            // keyType. That result is returned without being cached.
            if (data.keyModels.isNullOrEmpty()) {
                return loadDefaultConfig(data.keyType, sessionType)
            }
            transformAndCacheGameKey(
                true, configId, data.name, data.keyType, data.keyModels, sessionType
            )
        } else {
            Logger.e(TAG, "loadGameKeyOriginalConfig error: ${result.error}", 237, "_GameKeyRequestHelper.kt")
            null
        }
    }

    /**
     * Builds a fresh copy from the bundled files, choosing the gamepad file or the keyboard file
     * according to GameKeyEditParam's type checks. A keyType that matches neither check returns
     * null.
     */
    fun loadDefaultConfig(keyType: Int, sessionType: Int): KeyModelConfig? {
        Logger.i(TAG, "loadDefaultConfig keyType: $keyType, sessionType: $sessionType", 282, "_GameKeyRequestHelper.kt")
        var keyModelConfig: KeyModelConfig? = null
        if (GameKeyEditParam.isObbeNiaType(keyType)) {
            keyModelConfig = GameKeyModelFactory.loadGamepadConfig("default_config_gamepad.json")
        } else if (GameKeyEditParam.isKeyboardKeyType(keyType)) {
            keyModelConfig = GameKeyModelFactory.readConfigFile("default_config_keyboard.json")
        }
        if (keyModelConfig == null) {
            return null
        }

        val roomBaseInfo = ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo
        val extra = roomBaseInfo.game
        // Uses the room's game flag only for sessionType 2 with game info present. Otherwise it
        // uses isSessionReady.
        val isMixed = if (sessionType == 2 && extra != null) {
            (extra.isSupportMixGamepad == 1)
        } else {
            isSessionReady()
        }
        if (isMixed) {
            // When mixed mode applies, the default's own keyType is overwritten with 6.
            keyModelConfig.keyType = 6
        }

        GamePadUtils.convertFromStandardSize(keyModelConfig)
        return keyModelConfig
    }

    /**
     * 加载游戏键盘分享态配置详情
     *
     * @param shareId 分享ID
     * @return 键盘配置模型
     */
    private suspend fun loadShareGameKeyConfigDetail(shareId: Long, sessionType: Int): KeyModelConfig? {
        val req = WebExt.GetShareGameKeyConfigDetailReq().apply {
            this.shareId = shareId
        }
        Logger.d(TAG, "queryShareGameKeyConfigDetail req: $req", 208, "_GameKeyRequestHelper.kt")

        val result = WebExtCall.GetShareGameKeyConfigDetailCall(req).executeSuspend()
        return if (result.isSuccess) {
            Logger.i(TAG, "queryShareGameKeyConfigDetail success", 211, "_GameKeyRequestHelper.kt")
            // Calls the seven-argument overload with isShare true and an empty name, so the result
            // is cached under the share key for this share id.
            transformAndCacheGameKey(
                false, true, shareId, "", result.data!!.keyType, result.data!!.keyModels, sessionType
            )
        } else {
            Logger.e(TAG, "queryShareGameKeyConfigDetail error: ${result.error}", 215, "_GameKeyRequestHelper.kt")
            null
        }
    }

    /**
     * 转换并缓存游戏配置
     */
    private fun transformAndCacheGameKey(
        isReset: Boolean,
        configId: Long,
        name: String,
        serverKeyType: Int,
        keyModels: Array<KeyModel>,
        sessionType: Int
    ): KeyModelConfig? = transformAndCacheGameKey(isReset, false, configId, name, serverKeyType, keyModels, sessionType)

    /**
     * 转换并缓存游戏配置；分享配置存放在分享 key 下
     */
    private fun transformAndCacheGameKey(
        isReset: Boolean,
        isShare: Boolean,
        configId: Long,
        name: String,
        serverKeyType: Int,
        keyModels: Array<KeyModel>,
        sessionType: Int
    ): KeyModelConfig? {
        val roomBaseInfo = ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo
        val extra = roomBaseInfo.game

        val canUseMixedMode: Boolean
        val supportGamepadOnly: Boolean

        // Mixed mode takes priority over gamepad-only when choosing how to map the server keyType.
        // For example, sessionType 2 with isSupportMixGamepad 1 uses mapKeyTypeToCurrent even when
        // gamepadSupportType is 2.
        if (sessionType == 2 && extra != null) {
            canUseMixedMode = (extra.isSupportMixGamepad == 1)
            supportGamepadOnly = (extra.gamepadSupportType == 2)
        } else {
            canUseMixedMode = isSessionReady()
            supportGamepadOnly = isSessionType2()
        }

        Logger.i(TAG, "transformAndCacheGameKey sessionType=$sessionType, canUseMixedMode=$canUseMixedMode, supportGamepadOnly=$supportGamepadOnly", 262, "_GameKeyRequestHelper.kt")

        val finalKeyType = if (canUseMixedMode) {
            GameKeyEditParam.mapKeyTypeToCurrent(serverKeyType)
        } else if (supportGamepadOnly) {
            GameKeyEditParam.normalizeKeyType(serverKeyType)
        } else {
            GameKeyEditParam.mapKeyTypeToLegacy(serverKeyType)
        }

        // The share key takes priority over the reset key. The stored entry is what later cache
        // lookups in getGameKeyConfigDetailByConfigId find.
        val configKey = if (isShare) {
            GameKeyCache.getShareKey(configId)
        } else if (isReset) GameKeyCache.getResetKey(configId) else GameKeyCache.getConfigKey(configId)
        return keyConfigStore.createKeyConfig(configKey, keyModels, finalKeyType, name, configId)
    }

    companion object {
        private const val TAG = "GameKeyRequestHelper"
        /**
         * Both official ids are negative constants used as fixed cache keys for the bundled
         * defaults and as markers in filtering.
         */
        private const val OFFICIAL_GAMEPAD_CONFIG_ID = -1000L
        private const val OFFICIAL_KEYBOARD_CONFIG_ID = -1001L
    }
}
