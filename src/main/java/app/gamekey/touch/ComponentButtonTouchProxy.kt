/*
 * Turns the press and release of a composite button into input commands sent through the inherited
 * cmdSender. sendInputCmd picks one of two paths. When the model has child key models,
 * sendChildKeyModelCmds sends each child through the mouse, wheel, keyboard, trigger or controller
 * sender chosen by that child's operType. Otherwise sendChildCmds sends the first command of each
 * child key data as a keyboard key. The same model is passed for the down call and for the up
 * call, and these methods store nothing between the two calls.
 */
package app.gamekey.touch

import androidx.compose.runtime.internal.StabilityInferred
import app.keyconfig.util.GamePadUtils
import command.CmdSender
import game.keysubline.SublineManager
import log.Logger
import pelbevio.nano.Gameconfig.KeyModel

@StabilityInferred(parameters = 0)
class ComponentButtonTouchProxy(index: Int, cmdSender: CmdSender?, sublineMgr: SublineManager?) :
    ButtonTouchProxy(index, cmdSender, sublineMgr) {
    companion object

    /**
     * True only when keyData is present and its viewType is 113. isRightTriggerKey below makes the
     * same check against 114. sendChildKeyModelCmds tests left first, so a model can only take one
     * trigger branch.
     */
    fun isLeftTriggerKey(keyModel: KeyModel): Boolean {
        val keyData = keyModel.keyData
        return keyData != null && keyData.viewType == 113
    }

    fun isRightTriggerKey(keyModel: KeyModel): Boolean {
        val keyData = keyModel.keyData
        return keyData != null && keyData.viewType == 114
    }

    /**
     * Child key models take priority: childKeydata is read only when childKeymodel is null or
     * empty.
     */
    override fun sendInputCmd(keyModel: KeyModel, isDown: Boolean) {
        Logger.debug("sendInputCmd", "isDown=$isDown", 25, "_ComponentButtonTouchProxy.kt")
        if (hasNewKeyModel(keyModel)) {
            sendChildKeyModelCmds(keyModel, isDown)
        } else {
            sendChildCmds(keyModel, isDown)
        }
    }

    /**
     * Collects cmd[0] of every child key data, in order, so a child with several commands still
     * adds just one. It logs a warning and returns null for a null model or a null or empty child
     * list, so it never returns an empty array.
     */
    fun getChildCmds(keyModel: KeyModel?): IntArray? {
        if (keyModel != null) {
            val childKeydata = keyModel.childKeydata
            if (childKeydata != null && childKeydata.isNotEmpty()) {
                val size = childKeydata.size
                val array = IntArray(size)
                for (i in 0..<size) {
                    array[i] = keyModel.childKeydata[i].cmd[0]
                }
                return array
            }
        }
        Logger.warn("ComponentButtonTouchProxy", "getChildCmds() error", 118, "_ComponentButtonTouchProxy.kt")
        return null
    }

    fun sendChildCmds(keymodel: KeyModel, isDown: Boolean) {
        val cmds = getChildCmds(keymodel)
        if (cmds != null && cmds.isNotEmpty()) {
            for (cmd in cmds) {
                // The parent's operType is tested, not the child's, so for any other operType the
                // loop sends nothing at all.
                if (keymodel.keyData.operType == 0) {
                    GamePadUtils.sendKeyboardCmd(cmd, isDown, cmdSender)
                }
            }
        }
    }

    fun sendChildKeyModelCmds(keymodel: KeyModel, isDown: Boolean) {
        val length = keymodel.childKeymodel.size
        // Only the first valid child key model carries the key command wrapper
        var isFirstKeyModel = true
        for (i in 0..<length) {
            val keyModel = keymodel.childKeymodel[i]
            val keyData = keyModel?.keyData
            val cmds = keyData?.cmd
            if (keyModel == null || keyData == null || cmds == null || cmds.isEmpty()) {
                Logger.warn("ComponentButtonTouchProxy", "getChildKeymodelCmds() error", 52, "_ComponentButtonTouchProxy.kt")
            } else {
                val keyCmdWrapper = if (isFirstKeyModel) keyCmd else null
                val operType = keyData.operType
                when {
                    // A mouse child needs a press command at index 0 and a release command at
                    // index 1. With only one command it fails this test and reaches the else
                    // branch, which only logs.
                    operType == 1 && cmds.size > 1 -> {
                        val cmd = if (isDown) cmds[0] else cmds[1]
                        GamePadUtils.sendMouseClickWithData(cmd, cmdSender, keyCmdWrapper)
                        Logger.debug("ComponentButtonTouchProxy", "鼠标 cmd=$cmd, isDown=$isDown", 64, "_ComponentButtonTouchProxy.kt")
                    }
                    // The wheel command is sent on both down and up, since isDown is not used
                    // here.
                    operType == 2 -> {
                        val rollCmd = cmds[0]
                        GamePadUtils.sendMouseWheel(rollCmd, cmdSender, keyCmdWrapper)
                        Logger.debug("ComponentButtonTouchProxy", "滚轮 cmd=$rollCmd, isDown=$isDown", 69, "_ComponentButtonTouchProxy.kt")
                    }
                    operType == 0 -> {
                        val cmd2 = cmds[0]
                        GamePadUtils.sendKeyboardCmdWithData(cmd2, isDown, cmdSender, keyCmdWrapper)
                        Logger.debug("ComponentButtonTouchProxy", "键盘 cmd=$cmd2, isDown=$isDown", 74, "_ComponentButtonTouchProxy.kt")
                    }
                    operType == 6 -> {
                        if (isLeftTriggerKey(keyModel)) {
                            // Trigger keys ignore the stored command and send 255 on down and 0 on
                            // up.
                            val cmd3 = if (isDown) 255 else 0
                            GamePadUtils.sendLeftTriggerCmd(cmd3, isDown, cmdSender, keyCmdWrapper)
                        } else if (isRightTriggerKey(keyModel)) {
                            val cmd4 = if (isDown) 255 else 0
                            GamePadUtils.sendRightTriggerCmd(cmd4, isDown, cmdSender, keyCmdWrapper)
                        } else {
                            val cmd5 = keyData.cmd[0]
                            GamePadUtils.sendGameControllerCmd(cmd5, isDown, cmdSender, keyCmdWrapper)
                            Logger.debug("ComponentButtonTouchProxy", "手柄 cmd=$cmd5, isDown=$isDown", 84, "_ComponentButtonTouchProxy.kt")
                        }
                    }
                    else -> {
                        Logger.debug("ComponentButtonTouchProxy", "unKnow cmd=-1, isDown=$isDown", 88, "_ComponentButtonTouchProxy.kt")
                    }
                }
                // The flag is cleared only after a valid child, so skipped children before it do
                // not use up the wrapper.
                isFirstKeyModel = false
            }
        }
    }

    /**
     * Decides which path sendInputCmd takes, and logs the result on every call.
     */
    fun hasNewKeyModel(keymodel: KeyModel): Boolean {
        val childKeymodel = keymodel.childKeymodel
        val hasNewKeyModel = childKeymodel != null && childKeymodel.isNotEmpty()
        Logger.debug("ComponentButtonTouchProxy", "has new key model = $hasNewKeyModel", 40, "_ComponentButtonTouchProxy.kt")
        return hasNewKeyModel
    }
}
