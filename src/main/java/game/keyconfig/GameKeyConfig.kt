/*
 * Serializable model of a game key-mapping configuration, built empty or from either of two
 * protocol messages. The web message fills the sharing and origin fields. The key-model message
 * fills only id, name and type, leaving the rest at their defaults.
 */
package game.keyconfig

import java.io.Serializable
import pelbevio.nano.Gameconfig
import pelbevio.nano.WebExt

/**
 * 游戏按键配置
 */
class GameKeyConfig : Serializable {
    var configId: Long = 0
    var name = ""
    var keyType = 0
    var shareId: Long = 0
    var createAt: Long = 0
    var shareUserId: Long = 0
    var shareUserIcon = ""

    var originConfigId: Long = 0
    var originOwnerName: String? = null

    var isTest = false

    // The key set editor's name for the config this one was copied from (0: the player's own).
    val sourceConfigId: Long
        get() = originConfigId

    constructor()

    constructor(config: WebExt.GameKeyConfig) {
        configId = config.configId
        name = config.name
        keyType = config.keyType
        shareId = config.shareId
        createAt = config.createAt
        shareUserId = config.shareUserId
        shareUserIcon = config.shareUserIcon
        originConfigId = config.originConfigId
        originOwnerName = config.originOwnerName
        // The empty constructor also leaves isTest false, so only later assignment sets it true.
        isTest = false
    }

    /**
     * shareId, createAt, shareUserId and originConfigId stay 0, shareUserIcon stays empty and
     * originOwnerName stays null.
     */
    constructor(config: Gameconfig.KeyModelConfig) {
        configId = config.configId
        name = config.name
        keyType = config.keyType
    }

    override fun toString(): String {
        // The output leaves out originConfigId and originOwnerName.
        return "MyGameKeyConfig(configId=$configId, name='$name', keyType=$keyType, shareId=$shareId, createAt=$createAt, shareUserId=$shareUserId, shareUserIcon='$shareUserIcon', isTest=$isTest)"
    }

}
