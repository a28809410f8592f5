/*
 * Keeps key-model configurations in memory for the whole process, stored under string keys made
 * from a "config", "reset" or "share" prefix plus an id. createKeyConfig is the main way in: it
 * copies the given models, inserts default slide models that the key type lacks, wraps them in a
 * config, converts sizes, settles run-lock flags and then stores the result through saveKeyConfig.
 * keyConfigs is a synchronized map, while configIds and needsReset are plain fields that reset()
 * resets while it clears the map.
 */
package app.gamekey4

import android.util.ArrayMap
import androidx.collection.ArraySet
import app.game.keyconfig.GameKeyEditParam
import app.keyconfig.util.GamePadUtils
import log.Logger
import java.util.Collections
import pelbevio.nano.Gameconfig

object GameKeyCache {
    /**
     * Single get, put and remove calls are serialized by the synchronized wrapper, but a caller
     * that iterates the map must lock on the map itself.
     */
    @JvmField
    val keyConfigs: MutableMap<String, Gameconfig.KeyModelConfig> =
        Collections.synchronizedMap(ArrayMap())

    /**
     * Cleared by reset(); no code in this object adds to it or reads it.
     */
    @JvmField
    var configIds: ArraySet<Long> = ArraySet()

    /**
     * Starts true and reset() sets it true again; no code here sets it to false.
     */
    @JvmField
    var needsReset: Boolean = true

    /**
     * Mutates the passed list and inserts at index 0, so a model added later ends up first. If
     * both are missing, [a, b] becomes [404, 200, a, b]. An empty list passes both all() checks,
     * and null entries are tolerated by the safe calls.
     */
    fun addDefaultKeyModels(keyType: Int, keyModelConfigs: MutableList<Gameconfig.KeyModel>) {
        if (!GameKeyEditParam.isType1(keyType) && keyModelConfigs.all { it?.keyData?.viewType != 200 }) {
            Logger.log("New_GameKeyCache>>>", "add slideMouse", 83, "_GameKeyCache.kt")
            // A fresh default config is built on each call, so the inserted model is never shared
            // between lists.
            keyModelConfigs.add(0, GameKeyModelFactory.createDefaultConfig().keyModels[0])
        }

        // Unlike the factory models, this one is built inline with no keyLook.
        if (!GameKeyEditParam.isType2(keyType) && keyModelConfigs.all { it?.keyData?.viewType != 404 }) {
            Logger.log("New_GameKeyCache>>>", "add slideJoystick", 94, "_GameKeyCache.kt")
            val keyModel = Gameconfig.KeyModel()
            val keyData = Gameconfig.KeyData()
            keyData.viewType = 404
            keyData.switchType = 0
            keyData.operType = 5
            keyModel.keyData = keyData
            keyModelConfigs.add(0, keyModel)
        }
    }

    @JvmStatic
    fun getConfigKey(configId: Long): String {
        // For example, configId 12 gives "config12", while the reset and share keys for 12 differ
        // only by prefix.
        return "config$configId"
    }

    /**
     * Returns null when nothing is stored under key, including after reset() or removeKeyConfig.
     */
    fun getKeyConfig(key: String): Gameconfig.KeyModelConfig? {
        Logger.log("New_GameKeyCache>>>", "getKeyConfigByKey key=$key", 32, "_GameKeyCache.kt")
        return keyConfigs[key]
    }

    @JvmStatic
    fun getResetKey(configId: Long): String {
        return "reset$configId"
    }

    @JvmStatic
    fun getShareKey(shareId: Long): String {
        return "share$shareId"
    }

    val isNeedsReset: Boolean
        get() = needsReset

    fun removeKeyConfig(key: String) {
        keyConfigs.remove(key)
    }

    fun reset() {
        // needsReset is set and both collections are emptied in the same call.
        Logger.log("New_GameKeyCache>>>", "reset", 196, "_GameKeyCache.kt")
        needsReset = true
        keyConfigs.clear()
        configIds.clear()
    }

    /**
     * A save under an existing key replaces the earlier entry.
     */
    fun saveKeyConfig(key: String, keyConfig: Gameconfig.KeyModelConfig) {
        val keyType = keyConfig.keyType
        Logger.log("New_GameKeyCache>>>", "saveKeyConfig key:$key, keyType:$keyType", 47, "_GameKeyCache.kt")
        // Filtering is applied to the passed config before it is stored, for every key type that
        // isType3 rejects.
        if (!GameKeyEditParam.isType3(keyType)) {
            GamePadUtils.filterKeyModel(keyConfig)
        }
        keyConfigs[key] = keyConfig
    }

    // Only one run-lockable key keeps run lock enabled: the 402 key if present, else the first one
    fun updateRunLockDisable(config: Gameconfig.KeyModelConfig) {
        // The first run-lockable model with view type 402 wins. runLockDisable is only ever set to
        // true here, so a key that is already disabled stays disabled.
        val isType2 = GameKeyEditParam.isType2(config.keyType)
        if (isType2) {
            val keyModels = config.keyModels
            val keyModel = keyModels.find { GamePadUtils.isRunLockable(it) && it.keyData.viewType == 402 }
            if (keyModel != null) {
                keyModels.forEach {
                    if (it != keyModel && GamePadUtils.isRunLockable(it)) {
                        it.runLockDisable = true
                    }
                }
                return
            }
        }

        // Also covers type-2 configs that have no run-lockable 402 model. For example, with
        // run-lockable models [A, B, C], hasMove turns true at A, and B and C get runLockDisable =
        // true.
        var hasMove = false
        config.keyModels.forEach {
            if (hasMove && GamePadUtils.isRunLockable(it)) {
                it.runLockDisable = true
            }
            if (!hasMove) {
                hasMove = GamePadUtils.isRunLockable(it)
            }
        }
    }

    fun createKeyConfig(
        key: String,
        keyModels: Array<Gameconfig.KeyModel>,
        keyType: Int,
        name: String,
        configId: Long
    ): Gameconfig.KeyModelConfig {
        // toMutableList copies the array, so the caller's array is left unchanged.
        val mutableList = keyModels.toMutableList()
        // Defaults are added before the size conversion and the run-lock pass, so the inserted
        // models go through both. The config is saved last, and the returned object is the one
        // that was stored.
        addDefaultKeyModels(keyType, mutableList)
        val config = Gameconfig.KeyModelConfig().apply {
            this.configId = configId
            this.keyModels = mutableList.toTypedArray()
            this.keyType = keyType
            this.name = name
        }
        GamePadUtils.convertFromStandardSize(config)
        updateRunLockDisable(config)
        saveKeyConfig(key, config)
        return config
    }

    /**
     * Stores the config as given apart from the filtering in saveKeyConfig, with no defaults, size
     * conversion or run-lock pass.
     */
    fun putKeyConfig(key: String, keyConfig: Gameconfig.KeyModelConfig) {
        saveKeyConfig(key, keyConfig)
    }
}
