/*
 * Turns a touch on a group button into a press of one child key, chosen by direction. While the
 * drag is at a point where containsPoint is false, the angle around the view's center picks a
 * sector, and each sector change notifies the draw listener and vibrates. Moving back to where
 * containsPoint is true clears the choice. On release, the chosen child's commands are sent down
 * at once and up 50 ms later by a coroutine, and activeKeyDatas records the keys that are down so
 * releaseAll can send their ups.
 */
package app.gamekey.touch

import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import events.EventCenter
import com.talmero.pcgo.eltania.key.KeyCmdWrapper
import com.talmero.pcgo.eltania.key.view.group.GroupButtonView
import event.ResetEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import log.Logger
import command.CmdSender
import game.keysubline.SublineManager
import app.keyconfig.util.GamePadUtils
import pelbevio.nano.Gameconfig.KeyData
import pelbevio.nano.Gameconfig.KeyModel

class GroupButtonTouchProxy(
    index: Int,
    cmdSender: CmdSender?,
    sublineMgr: SublineManager?
) : AbsKeyTouchProxy(index, cmdSender, sublineMgr) {

    companion object {
        private const val STABLE = "GroupButtonTouchProxy"
    }

    /**
     * Pending down-then-up job, cancelled when a new release starts so its keys are released at
     * once instead of after the delay.
     */
    private var sendJob: Job? = null
    /**
     * Main.immediate runs a launched block at once when already on the main thread, so down
     * commands go out before sendDownUpCmd returns and the coroutine suspends only at the delay.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var currentPosition = -1 //当前方向
    /**
     * Sector last reported to the listener, so further moves within the same sector send no repeat
     * callback or vibration.
     */
    private var lastPosition = -1
    /**
     * Keys sent down and not yet released, in send order; every down through sendCmd adds to it
     * and releaseAll empties it.
     */
    private val activeKeyDatas = mutableListOf<KeyData>()

    private var keyDrawListener: OnKeyDrawListener? = null

    interface OnKeyDrawListener {
        fun onPressed()
        fun onPositionChanged(position: Int)
        fun onReleased()
    }

    /**
     * Always returns true, so every event of the gesture is consumed by this proxy.
     */
    override fun dispatchTouch(v: View, keyModel: KeyModel, ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                onPressDown(v)
                GamePadUtils.vibrateForCmd(true, cmdSender)
            }
            MotionEvent.ACTION_MOVE -> {
                onActionMove(v, keyModel, ev)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                onActionUp(v, keyModel)
                GamePadUtils.vibrateForCmd(false, cmdSender)
            }

        }
        return true
    }

    private fun onPressDown(v: View) {
        v.isPressed = true
        keyDrawListener?.onPressed()
    }

    private fun onActionMove(v: View, keyModel: KeyModel, ev: MotionEvent) {
        val keySize = keyModel.childKeymodel?.size ?: 0
        // A model with no children has no sectors, so the move is ignored and any current
        // selection is kept.
        if (keySize == 0) {
            Logger.debug(STABLE, "actionMove keySize=0", 92, "_GroupButtonTouchProxy.kt")
            return
        }
        val x = ev.x
        val y = ev.y

        val isContainsXY = (v as GroupButtonView).containsPoint(x, y)
        if (isContainsXY) {
            // 没有适合的方向
            if (currentPosition != -1) {
                resetPosition()
                keyDrawListener?.onPositionChanged(-1)
            }
            Logger.debug(STABLE, "actionMove isContainsXY=true", 103, "_GroupButtonTouchProxy.kt")
        } else {
            // the circle is split into keySize equal sectors
            val itemSize = 360f / keySize
            // With more than two keys the angle is shifted by half a sector, so each sector is
            // centred on its direction instead of starting at it.
            val deviationAngle = if (keySize > 2) {
                // >2的时候，会有偏移
                itemSize / 2
            } else {
                // With one or two keys sectors start straight up; for two keys the right half (0
                // to 180 degrees) is position 0 and the left half position 1.
                0f
            }
            val angle = calcAngle(v, x, y, deviationAngle)

            currentPosition = (angle / itemSize).toInt()
            // The shift puts the up-centred sector at index 0, so indices are rotated back by one:
            // with 4 keys a touch to the right gives 90+45=135, 135/90=1, position 0, while
            // straight up gives 45, 0, position 3.
            if (keySize > 2) {
                currentPosition = if (currentPosition == 0) {
                    keySize - 1
                } else {
                    currentPosition - 1
                }
            }

            // 同一方向，不重复发
            if (lastPosition == currentPosition) {
                Logger.debug(STABLE, "actionMove same position($currentPosition)", 115, "_GroupButtonTouchProxy.kt")
                return
            }

            Logger.info(
                STABLE,
                "actionMove currentPosition=$currentPosition, lastPosition=$lastPosition,angle=$angle",
                118,
                "_GroupButtonTouchProxy.kt"
            )
            keyDrawListener?.onPositionChanged(currentPosition)
            lastPosition = currentPosition

            // Vibrates only when the new sector maps to an existing child.
            if (isPositionValid(keyModel)) {
                GamePadUtils.vibrateForCmd(true, cmdSender)
            }
        }
    }

    private fun onActionUp(v: View, keyModel: KeyModel) {
        // Only keys from an earlier release whose 50 ms job has not yet run can be in the list
        // here; a ResetEvent is posted once if any has viewType 601.
        for (keyData in activeKeyDatas) {
            if (keyData.viewType == 601) {
                EventCenter.post(ResetEvent())
                break
            }
        }
        // The last sector reached before lifting decides the key, so lifting with no sector
        // selected sends nothing.
        if (isPositionValid(keyModel)) {
            val child = keyModel.childKeymodel[currentPosition]
            sendDownUpCmd(child)
        }
        v.isPressed = false
        // Clears both positions so the next gesture reports its first sector even if it equals the
        // previous one.
        resetPosition()
        keyDrawListener?.onReleased()
    }

    /**
     * 获取角度
     *
     * @param touchX              触点坐标(原始坐标)
     * @param touchY              触点坐标(原始坐标)
     */
    private fun calcAngle(
        v: View,
        touchX: Float,
        touchY: Float,
        deviationAngle: Float
    ): Double {
        // Stays at (0,0) when v is not a GroupButtonView, so the angle is then measured from the
        // view's top-left corner.
        var centerX: Int = 0
        var centerY: Int = 0
        if (v is GroupButtonView) {
            val centerPoint = v.centerPoint!!
            centerX = centerPoint.x
            centerY = centerPoint.y
        }
        val x1 = touchX - centerX// 点击位置x坐标与圆心的x坐标的距离
        val y1 = touchY - centerY// 点击位置y坐标与圆心的y坐标的距离
        val y2 = y1.toDouble()
        val x2 = x1.toDouble()
        // 0 degrees points straight up, angles grow clockwise
        var degree = Math.toDegrees(Math.atan2(y2, x2)) + 90

        // atan2 ranges from -180 to 180, so after adding 90 the angle runs from -90 to 270, and
        // the upper-left quarter is wrapped into 0..360.
        if (degree < 0) {
            degree += 360.0
        }
        degree = (degree + deviationAngle)
        if (degree > 360.0) {
            degree %= 360.0
        }
        return degree
    }

    private fun isPositionValid(keyModel: KeyModel) =
        currentPosition >= 0 && currentPosition < keyModel.childKeymodel.size

    private fun resetPosition() {
        currentPosition = -1
        lastPosition = -1
    }

    /**
     * Returns false only for a null keyData; any other, even of unknown operType, counts as sent
     * and on a down joins activeKeyDatas, and callers use the true result to attach data to the
     * first command only.
     */
    fun sendCmd(keyData: KeyData?, isDown: Boolean, data: KeyCmdWrapper?): Boolean {
        if (keyData == null) {
            Logger.warn("sendCmd keyData is Null", 176, "_GroupButtonTouchProxy.kt")
            return false
        }
        val keyName = keyData.name
        val operType = keyData.operType
        val cmd = keyData.cmd
        when {
            // A mouse click needs two codes, cmd[0] for press and cmd[1] for release; with fewer
            // it falls to the unknown branch.
            operType == 1 && cmd.size > 1 -> {
                val cm = if (isDown) cmd[0] else cmd[1]
                GamePadUtils.sendMouseClickWithData(cm, cmdSender, data)
                Logger.info(STABLE, "鼠标 name=$keyName, cmd=$cm, isDown=$isDown", 186, "_GroupButtonTouchProxy.kt")
            }
            // The wheel sends the same first code on down and up; this and the next two types need
            // a non-empty cmd, since first() throws on an empty list.
            operType == 2 -> {
                val cmValue = cmd.first()
                GamePadUtils.sendMouseWheel(cmValue, cmdSender, data)
                Logger.info(STABLE, "滚轮 name=$keyName, cmd=$cmValue, isDown=$isDown", 191, "_GroupButtonTouchProxy.kt")
            }
            operType == 0 -> {
                val cmValue = cmd.first()
                GamePadUtils.sendKeyboardCmdWithData(cmValue, isDown, cmdSender, data)
                Logger.info(STABLE, "键盘 name=$keyName, cmd=$cmValue, isDown=$isDown", 196, "_GroupButtonTouchProxy.kt")
            }
            operType == 6 -> {
                val cmValue = cmd.first()
                GamePadUtils.sendGameControllerCmd(cmValue, isDown, cmdSender, data)
                Logger.info(STABLE, "手柄 name=$keyName, cmd=$cmValue, isDown=$isDown", 201, "_GroupButtonTouchProxy.kt")
            }
            else -> Logger.info(STABLE, "unKnow cmd=${-1}, isDown=${isDown}", 204, "_GroupButtonTouchProxy.kt")
        }
        if (isDown) {
            activeKeyDatas.add(keyData)
        }
        return true
    }

    /**
     * Earlier keys are released before new ones are pressed: cancelling stops a pending delayed
     * release, and releaseAll sends those ups at once.
     */
    private fun sendDownUpCmd(child: KeyModel) {
        sendJob?.cancel()
        releaseAll()
        val keyData = child.keyData ?: return
        var sent = false
        sendJob = scope.launch {
            keyCmd?.action = KeyEvent.ACTION_DOWN
            if (keyData.viewType == 500) {
                // every child key goes down; only the first sent command carries keyCmd
                for (grandchild in child.childKeymodel) {
                    if (sendCmd(grandchild.keyData, true, if (sent) null else keyCmd)) {
                        sent = true
                    }
                }
            } else {
                sendCmd(keyData, true, keyCmd)
            }
            // Holds the keys down for 50 ms before sending the ups, so each selection becomes a
            // short tap.
            delay(50)
            releaseAll()
        }
    }

    private fun releaseAll() {
        var sent = false
        // keyCmd is attached, with ACTION_UP, only to the first up sent; later ups get null data.
        keyCmd?.action = KeyEvent.ACTION_UP
        for (keyData in activeKeyDatas) {
            if (sendCmd(keyData, false, if (sent) null else keyCmd)) {
                sent = true
            }
        }
        activeKeyDatas.clear()
    }

    fun setOnKeyDrawListener(l: OnKeyDrawListener) {
        this.keyDrawListener = l
    }
}
