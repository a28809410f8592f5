/*
 * Sizes and places key views inside a FrameLayout from each KeyModel's look, and creates those
 * views with their touch listeners. applyLayoutParams and applySize share one sizing rule per
 * viewType, but only applyLayoutParams turns x and y into margins from the corner chosen by
 * quadrant. Both fall back to a default look when keyLook is null, and both store a default
 * runLockDistance in the model when it is 0. createView tags each view with its position, which
 * TouchSensitivity reads back to find the model.
 */
package app.keyconfig.util

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.gamekey.touch.AbsKeyTouchProxy
import app.gamekey4.BaseViewProvider
import app.gamekey4.GameKeyModelFactory
import app.gamekey4.TouchListenerFactory
import com.talmero.pcgo.eltania.R
import command.CmdSender
import game.keysubline.SublineManager
import obbenia.GamepadSize
import log.Logger
import pelbevio.nano.Gameconfig

object KeyLayoutParamsUtils {
    private const val TAG = "KeyLayoutParamsUtils"

    @JvmStatic
    fun applyLayoutParams(view: View, keyModel: Gameconfig.KeyModel) {
        // The fallback width and height of -1 equal MATCH_PARENT, so a plain key without a look
        // fills its parent and is anchored by quadrant 1 at the top-left.
        val keyLook = keyModel.keyLook ?: run {
            // 缺少 keyLook 时使用默认值
            Logger.error(TAG, "applyLayoutParam is keyLook", 36, "_KeyLayoutParamsUtils.kt")
            Gameconfig.KeyLook().apply {
                quadrant = 1
                height = -1
                width = -1
                size = 1
                scale = 1
                x = 0
                y = 0
            }
        }

        var viewType = keyModel.keyData.viewType

        val lp: FrameLayout.LayoutParams
        var marginHorizon = 0
        var marginVertical: Int

        // Margins here are measured from the corner picked below, so x and y give the key's centre
        // as a distance from that corner.
        when (viewType) {
            // Width 100 at (300, 200) gives a 100x100 view with margins 250 and 150.
            500 -> {
                val crosshairSize = keyLook.width
                lp = FrameLayout.LayoutParams(crosshairSize, crosshairSize)
                marginHorizon = keyLook.x - (crosshairSize shr 1)
                marginVertical = keyLook.y - (crosshairSize shr 1)
            }
            // The doubled box stays centred on (x, y): width 40 and height 30 at (300, 200) give
            // 80x60 with margins 260 and 170.
            501 -> {
                lp = FrameLayout.LayoutParams(keyLook.width shl 1, keyLook.height shl 1)
                marginHorizon = keyLook.x - keyLook.width
                marginVertical = keyLook.y - keyLook.height
            }
            // Both margins stay 0 whatever the look says.
            404, 200 -> {
                // 全屏覆盖
                lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                marginVertical = marginHorizon
            }
            else -> {
                if (GamePadUtils.isRunLockable(keyModel)) {
                    if (keyModel.runLockDistance == 0) {
                        keyModel.runLockDistance = GameKeyModelFactory.getDefaultDistance()
                    }
                    val icon = GamepadSize.getIconSize()
                    // Height 100, distance 150 and icon 40 give a container 330 tall.
                    val containerHeight = keyLook.height + keyModel.runLockDistance + (icon shl 1)
                    lp = FrameLayout.LayoutParams(keyLook.width, containerHeight)
                    marginHorizon = keyLook.x - (keyLook.width shr 1)
                    // The key's centre stays height/2 above the container's bottom, so the extra
                    // room lies above the key on screen. With y 400, the top margin is 400 - 330 +
                    // 50 = 120, and in quadrants 3 and 4 the bottom margin is 400 - 50 = 350.
                    marginVertical = when (keyLook.quadrant) {
                        1, 2 ->// 上方
                            keyLook.y - containerHeight + (keyLook.height shr 1)
                        else ->// 下方
                            keyLook.y - (keyLook.height shr 1)
                    }
                } else {
                    lp = FrameLayout.LayoutParams(keyLook.width, keyLook.height)
                    marginHorizon = keyLook.x - (keyLook.width shr 1)
                    marginVertical = keyLook.y - (keyLook.height shr 1)
                }
            }
        }

        Logger.info(TAG, "applyLayoutParam viewType=$viewType, quadrant=${keyLook.quadrant}, marginHorizon=$marginHorizon, marginVertical=$marginVertical", 89, "_KeyLayoutParamsUtils.kt")


        // Values outside 1 to 4 set no margins or gravity, which leaves the FrameLayout defaults.
        when (keyLook.quadrant) {
            1// 左上
                -> {
                lp.topMargin = marginVertical
                lp.leftMargin = marginHorizon
                lp.gravity = Gravity.TOP or Gravity.LEFT
            }
            2// 右上
                -> {
                lp.topMargin = marginVertical
                lp.rightMargin = marginHorizon
                lp.gravity = Gravity.TOP or Gravity.RIGHT
            }
            3// 右下
                -> {

                lp.bottomMargin = marginVertical
                lp.rightMargin = marginHorizon
                lp.gravity = Gravity.BOTTOM or Gravity.RIGHT
            }
            4// 左下
                -> {
                lp.bottomMargin = marginVertical
                lp.leftMargin = marginHorizon
                lp.gravity = Gravity.BOTTOM or Gravity.LEFT
            }
        }
        // Translation is cleared so the margins alone decide the position.
        view.translationX = 0f
        view.translationY = 0f
        view.layoutParams = lp
    }

    /**
     * Applies the same sizes as applyLayoutParams, but the fresh params carry no margins or
     * gravity, so any placement set earlier is replaced.
     */
    @JvmStatic
    fun applySize(view: View, keyModel: Gameconfig.KeyModel) {
        val keyLook = keyModel.keyLook ?: run {
            // 缺少 keyLook 时使用默认值
            Logger.error(TAG, "applySize is keyLook", 126, "_KeyLayoutParamsUtils.kt")
            Gameconfig.KeyLook().apply {
                quadrant = 1
                height = -1
                width = -1
                size = 1
                scale = 1
                x = 0
                y = 0
            }
        }
        var viewType = keyModel.keyData.viewType

        val lp: FrameLayout.LayoutParams
        when (viewType) {
            500 -> {
                val crosshairSize = keyLook.width
                lp = FrameLayout.LayoutParams(crosshairSize, crosshairSize)
            }
            501 -> {
                lp = FrameLayout.LayoutParams(keyLook.width shl 1, keyLook.height shl 1)
            }
            404, 200 -> {
                // 全屏覆盖
                lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            else -> {
                if (GamePadUtils.isRunLockable(keyModel)) {
                    if (keyModel.runLockDistance == 0) {
                        keyModel.runLockDistance = GameKeyModelFactory.getDefaultDistance()
                    }
                    val icon = GamepadSize.getIconSize()
                    val containerHeight = keyLook.height + keyModel.runLockDistance + (icon shl 1)
                    lp = FrameLayout.LayoutParams(keyLook.width, containerHeight)
                } else {
                    lp = FrameLayout.LayoutParams(keyLook.width, keyLook.height)
                }
            }
        }

        Logger.info(TAG, "applySize viewType=$viewType", 162, "_KeyLayoutParamsUtils.kt")
        view.translationX = 0f
        view.translationY = 0f
        view.layoutParams = lp
    }

    /**
     * Returns null when BaseViewProvider has no view for the model; otherwise the listener from
     * TouchListenerFactory, if there is one, receives the view's touches.
     */
    fun createView(context: Context, position: Int, keyModel: Gameconfig.KeyModel, cmdSender: CmdSender?, sublineMgr: SublineManager?): View? {
        val view = BaseViewProvider.createView(context, keyModel, position)
        if (view == null) {
            Logger.warn(TAG, "createView return, cause cannot find view for : $keyModel", 174, "_KeyLayoutParamsUtils.kt")
            return null
        }
        view.tag = position // 位置作为 tag，用于查找对应的按键模型
        // The run-lockable flag sits under its own id so it does not overwrite the position tag.
        view.setTag(R.id.key_run_lockable, GamePadUtils.isRunLockable(keyModel))
        // 触摸监听
        val listener = TouchListenerFactory.createTouchListener(context, keyModel, position, cmdSender, sublineMgr)
        if (listener != null) {
            view.setOnTouchListener(listener)
            // A view implementing TouchFilter becomes the filter of an AbsKeyTouchProxy listener.
            if (view is AbsKeyTouchProxy.TouchFilter && listener is AbsKeyTouchProxy) {
                listener.setFilter(view)
            }
        }
        return view
    }
}
