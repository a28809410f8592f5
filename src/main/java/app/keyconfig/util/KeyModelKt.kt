/*
 * Extension helpers on KeyModel for reading aim sensitivity and for resetting a key's settings to
 * defaults.
 */
package app.keyconfig.util

import app.gamekey4.GameKeyModelFactory
import pelbevio.nano.Gameconfig

fun Gameconfig.KeyModel.getAimSensitivity(): Int {
    val aimSensitivity = keyData.aimSensitivity
    // A stored sensitivity of zero or below reads as 30, the value resetKeyModel writes.
    return if (aimSensitivity <= 0) 30 else aimSensitivity
}

/**
 * 恢复按键为默认值
 */
fun Gameconfig.KeyModel.resetKeyModel() {
    runLockDistance = GameKeyModelFactory.getDefaultDistance()
    rockerCtrl = 0
    keyData.apply {
        pressMode = 1
        switchType = 0
        alias = ""
        buttonDesc = ""
        graphicsId = 0
        descMap = null
        offOnDesc = false
        aimSensitivity = 30
        aimEnabled = false
        movePressEnabled = false
    }
    // Width and height both take the scaled size for scale 4, so the reset key is square.
    val lookSize = KeySizeUtils.getScaledKeySize(4)
    keyLook.apply {
        width = lookSize
        height = lookSize
        scale = 4
    }
}
