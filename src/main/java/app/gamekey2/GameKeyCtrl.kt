/*
 * Keeps the editable list of key models for the current key config, along with its key type and
 * name. The list is filled from a config by updateKeyGroup and is then changed by index through
 * add, remove and update calls. Readers get fresh results (keyModels, and an iterator over a
 * copied list) rather than the live list. removeKeyModels works in two passes: it nulls out the
 * chosen slots and then drops every null. updateKeyModel only applies its change while the session
 * store is out of normal mode.
 */
package app.gamekey2

import app.gamekey.GameKeyInternalService
import app.gamekey4.GameKeyCache
import app.keyconfig.util.GamePadUtils
import log.Logger
import pelbevio.nano.Gameconfig
import game.keyconfig.GameKeyConfig

class GameKeyCtrl() {

    /**
     * Entries are nullable because removeKeyModels writes null into the chosen slots before
     * sweeping them out.
     */
    private val keyGroup: MutableList<Gameconfig.KeyModel?> = arrayListOf()

    /**
     * The shared GameKeyCache serves config lookups, supplies the isNeedsReset check used during
     * removal, and is reset by resetEditMode.
     */
    private val configRepo = GameKeyCache
    var keyType: Int = 0

    fun getKeyConfigType(): Int = keyType
    var name: String = ""

    val keyModels get() = GamePadUtils.cloneKeyModels(keyGroup.toTypedArray())

    /**
     * Appends at the end and returns the new index, so a list of 3 models returns 3.
     */
    fun addKeyModel(keyModel: Gameconfig.KeyModel): Int {
        keyGroup.add(keyModel)
        val lastItem = keyGroup.lastIndex
        Logger.infoFormat("GameKeyCtrl", "add position=%d", arrayOf<Any>(lastItem), 100, "_GameKeyCtrl.kt")
        return lastItem
    }

    fun getKeyConfig(key: String): Gameconfig.KeyModelConfig? {
        return configRepo.getKeyConfig(key)
    }


    fun iterator(): Iterator<Gameconfig.KeyModel?> {
        // The iterator walks a copy, so adding or removing keys while it is in use does not
        // disturb it.
        val cloneList = keyGroup.toMutableList()

        return cloneList.iterator()
    }

    /**
     * An index out of range gives null instead of throwing.
     */
    fun getKeyModel(index: Int): Gameconfig.KeyModel? = keyGroup.getOrNull(index)


    fun removeKeyModel(index: Int): Gameconfig.KeyModel? {
        Logger.infoFormat("GameKeyCtrl", "remove position=%d", arrayOf<Any>(index), 118, "_GameKeyCtrl.kt")
        var keyModel: Gameconfig.KeyModel? = null
        // Out-of-range indexes are logged and return null, leaving the list unchanged.
        if (index in 0..keyGroup.lastIndex) {
            keyModel = keyGroup.removeAt(index)

            keyModel?.run {
                // 501: screenshot key
                if (keyData?.viewType == 501) {
                    if (GamePadUtils.hasVirtualKey(arrayOf(this))) {
                        if (!configRepo.isNeedsReset) {
                            // Unless the cache needs a reset, a screenshot key model for the
                            // session's key type is appended at the end of the list.
                            keyGroup.add(GamePadUtils.getScreenshotKeyModel(GameKeyInternalService.sessionData.keyType))
                        }
                        // The caller gets the first model returned by removeHiddenKeys in place of
                        // the model that was removed.
                        keyModel = GamePadUtils.removeHiddenKeys(arrayOf(this)).first()
                    }
                }
            }
        }

        return keyModel
    }

    /**
     * Indexes refer to positions before the call, and out-of-range ones are skipped. For [A,B,C]
     * with [2,0], the result is [C,A] and the list becomes [B]. A repeated index adds null to the
     * result, because its slot is already cleared.
     */
    fun removeKeyModels(selectIndexes: List<Int>): List<Gameconfig.KeyModel?> {
        val removedKeys = arrayListOf<Gameconfig.KeyModel?>()

        val size = keyGroup.size

        // Mark the selected positions first so that the indexes stay valid, then drop the marked entries
        selectIndexes.forEach {
            Logger.infoFormat(
                "GameKeyCtrl",
                "removeKeyModels position=%d,size=%d",
                arrayOf<Any>(it, size),
                72,
                "_GameKeyCtrl.kt"
            )
            if (it in 0..(size - 1)) {
                removedKeys.add(keyGroup.set(it, null))
            }
        }

        // The sweep also drops null entries that were there before the call, and these are not
        // reported in removedKeys.
        val asMutableIterator = keyGroup.iterator()

        while (asMutableIterator.hasNext()) {
            val next = asMutableIterator.next()
            if (next == null) {
                asMutableIterator.remove()
            }
        }

        Logger.info("GameKeyCtrl", "removeKeyModels end size=" + keyGroup.size, 85, "_GameKeyCtrl.kt")

        return removedKeys
    }

    // The names the neaten command uses: the loaded config's name, a key by index, and putting a
    // copied config back after an undo.
    val configName: String get() = name

    // Every key model of the group, as the key set editor reads them for its reports.
    val allKeyModels get() = keyModels

    fun findKeyModel(index: Int): Gameconfig.KeyModel? = getKeyModel(index)

    fun restoreConfig(keyConfig: Gameconfig.KeyModelConfig) = updateKeyGroup(keyConfig)

    fun resetEditMode() {
        configRepo.reset()
    }

    fun updateKeyGroup(keyConfig: Gameconfig.KeyModelConfig) {
        Logger.info(
            "GameKeyCtrl",
            "updateKeyGroup configId:" + keyConfig.configId + ", keyType:" + keyConfig.keyType + ", name:" + keyConfig.name,
            47,
            "_GameKeyCtrl.kt"
        )

        // The whole list is replaced, and keyType and name are set from the same config.
        val keyModels = GamePadUtils.cloneKeyModels(keyConfig.keyModels)
        keyGroup.clear()
        keyGroup.addAll(keyModels)
        keyType = keyConfig.keyType
        name = keyConfig.name
    }

    //只能编辑模式更新
    fun updateKeyModel(position: Int, keyModel: Gameconfig.KeyModel) {
        val currentIsModify = !GameKeyInternalService.sessionStore.isNormalMode()

        Logger.infoFormat(
            "GameKeyCtrl",
            "updateKeyModel current is edit or neaten mode :%b",
            arrayOf<Any>(currentIsModify),
            142,
            "_GameKeyCtrl.kt"
        )

        if (
            currentIsModify
        ) {
            // A position at or past the end is only logged, and nothing is written.
            if (keyGroup.size > position) {
                keyGroup.set(position, keyModel)
            } else {
                Logger.warn("GameKeyCtrl", "updateKeyModel faild", 145, "_GameKeyCtrl.kt")
            }
        }
    }

    /** The config now applied (type and name), or null while no keys are loaded. */
    fun getGameKeyConfig(): GameKeyConfig? {
        // With no models loaded there is no config; otherwise the result carries only the type and
        // the name.
        if (keyGroup.isEmpty()) return null
        return GameKeyConfig().also {
            it.keyType = keyType
            it.name = name
        }
    }
}
