package app.game.keyconfig

import game.keyconfig.GameKeyConfig
import kotlin.jvm.JvmStatic

data class GameKeyEditParam(
    val keyConfigEdit: GameKeyConfig,
    val officialGamepadId: Long,
    val officialKeyboardId: Long,
    var keyTypeEdit: Int,
    val editType: Int,
    val configIdInUse: Long = 0L,
    val gameId: Long = 0L
) {
    val isEditType1: Boolean
        get() = editType == 1

    val isEditType2: Boolean
        get() = editType == 2

    val isEditType3: Boolean
        get() = editType == 3

    // The key set editor's name for the key type being edited.
    val gameKeyTypeEdit: Int
        get() = keyTypeEdit

    companion object {
        @JvmStatic
        fun isObbeNiaType(keyType: Int): Boolean {
            return when (keyType) {
                4, 2 -> true
                else -> false
            }
        }

        @JvmStatic
        fun isKeyboardKeyType(keyType: Int): Boolean {
            return when (keyType) {
                1, 3 -> true
                else -> false
            }
        }

        @JvmStatic
        fun isOtherKeyType(keyType: Int): Boolean {
            // Key types 5 and 6 are neither gamepad nor keyboard types, so they count as other
            // here.
            return !isObbeNiaType(keyType) && !isKeyboardKeyType(keyType)
        }

        @JvmStatic
        fun isTypeThreeFourSix(keyType: Int): Boolean {
            return when (keyType) {
                3, 4, 6 -> true
                else -> false
            }
        }

        /**
         * Collapses 1 and 2 into 5, and 3 and 4 into 6; other values pass through unchanged.
         */
        fun mapKeyTypeToCurrent(keyType: Int): Int {
            return when (keyType) {
                1 -> 5
                2 -> 5
                3 -> 6
                4 -> 6
                else -> keyType
            }
        }

        /**
         * 5 returns 1, so a 2 sent through mapKeyTypeToCurrent comes back as 1, not 2.
         */
        fun mapKeyTypeToLegacy(keyType: Int): Int {
            return when (keyType) {
                5 -> 1
                6 -> 3
                else -> keyType
            }
        }

        /** Config types (3, 4 and 6) whose key commands count the key index from the second key. */
        @JvmStatic
        fun needsIndexOffset(keyType: Int): Boolean = isTypeThreeFourSix(keyType)

        /** A key config is usable when one is applied and its key type is known. */
        @JvmStatic
        fun isValid(config: GameKeyConfig?): Boolean = config != null && config.keyType != 0

        /** Gamepad key types (2, 4): no slide-mouse key is added to them. */
        @JvmStatic
        fun isType1(keyType: Int): Boolean = isObbeNiaType(keyType)

        /** Keyboard key types (1, 3): no slide joystick is added to them. */
        @JvmStatic
        fun isType2(keyType: Int): Boolean = isKeyboardKeyType(keyType)

        /** Mixed key types (neither gamepad nor keyboard): their keys are not filtered by type. */
        @JvmStatic
        fun isType3(keyType: Int): Boolean = isOtherKeyType(keyType)

        /**
         * Unlike mapKeyTypeToLegacy, this returns the gamepad types: 5 becomes 2, and 6 becomes 4.
         */
        // The key type a config list shows for a game: its gamepad form (normalizeKeyType), its
        // keyboard form (mapKeyTypeToLegacy), or the current form (mapKeyTypeToCurrent).
        @JvmStatic
        fun gamepadEditType(keyType: Int): Int = normalizeKeyType(keyType)

        @JvmStatic
        fun keyboardEditType(keyType: Int): Int = mapKeyTypeToLegacy(keyType)

        @JvmStatic
        fun defaultEditType(keyType: Int): Int = mapKeyTypeToCurrent(keyType)

        /** Gamepad key types (2, 4). */
        @JvmStatic
        fun isGamepadType(keyType: Int): Boolean = isObbeNiaType(keyType)

        fun normalizeKeyType(keyType: Int): Int {
            return when (keyType) {
                5 -> 2
                6 -> 4
                else -> keyType
            }
        }
    }
}
