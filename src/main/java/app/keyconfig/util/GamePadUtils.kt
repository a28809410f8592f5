/*
 * Turns keyboard, mouse, stick, trigger and gamepad input into calls on a CmdSender, and logs each
 * send through a per-tag throttled logger and, in debug or auto-test runs, a batched buffer. It
 * also holds key-layout helpers. These clone KeyModel arrays through a Gson round trip, scale
 * KeyLook geometry between standard and screen size, build and filter child key models, and
 * classify keys by viewType and operType. Shared state lives on the singleton: gamePadIndex for
 * stick, trigger, button and direction sends, and a lazily fetched Vibrator with a cached duration
 * for vibrate. Mouse button sends all end in sendMouseButtonCmd, which decodes press and release
 * codes 513–520.
 */
package app.keyconfig.util

import log.Logger
import timeutil.DateFormatUtil
import throttle.ThrottleLimiter
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import app.config3.AppInfo
import app.config3.AppLogger
import app.game.keyconfig.GameKeyEditParam
import app.gamekey.GameKeyInternalService
import app.gamekey4.GameKeyCache
import app.gamekey4.GameKeyModelFactory
import app.util2.ThreadUtil
import com.talmero.pcgo.eltania.key.KeyCmdWrapper
import com.dy.fenriria.api.FenriRiaAPI
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dalvenix.core.app.BaseApp
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Date
import command.CmdSender
import pelbevio.nano.Gameconfig.KeyLook
import pelbevio.nano.Gameconfig.KeyModel
import pelbevio.nano.Gameconfig.KeyModelConfig

/**
 * A Kotlin object, so the vibrator, vibration flag, log buffer and gamePadIndex are one
 * process-wide copy shared by every caller.
 */
object GamePadUtils {
    private const val TAG = "GamePadUtils"

    /**
     * Filled from the app context on the first vibrate call if still null; callers may also assign
     * it directly.
     */
    var vibrator: Vibrator? = null
    /**
     * Starts false, so vibrate does nothing, not even cancel, until setVibrationEnabled(true) is
     * called.
     */
    private var vibrationEnabled = false

    //定义了一个用于做节流的实例
    private val throttle = ThrottleLimiter()

    // Gson实例，用于JSON序列化和反序列化
    private val gson = Gson()

    /**
     * Number of lines appended to keyLogBuffer since the last flush; only changed inside the block
     * logInput posts to ThreadUtil.
     */
    private var logCount = 0

    private val keyLogBuffer = StringBuffer()

    /**
     * 0 means not loaded yet; the first press reads it from the helper with default 40. If the
     * stored setting is 0, it stays 0 and the lookup repeats on every press.
     */
    private var vibrateMillis: Long = 0L

    //手柄事件-------------------------------------------------------------------------------------------start
    //使用的手柄索引
    @set:JvmName("gamePadIndexValue")
    var gamePadIndex = 1

    //手柄事件-------------------------------------------------------------------------------------------end

    //核心事件-------------------------------------------------------------------------------------------start
    @JvmStatic
    @JvmOverloads
    fun sendKeyboardCmd(cmd: Int, isPress: Boolean, cmdSender: CmdSender?, data: KeyCmdWrapper? = null) {
        // The message is logged before the null-safe call, so a null cmdSender still produces a
        // log line but sends nothing; data is serialized with toJson only when present.
        val msg = String.format("keyboard > cmd=$cmd, pressed=$isPress, data=$data")
        logInput("input_keyboard", msg)
        cmdSender?.sendKeyboardCmd(cmd, isPress, data?.toJson())
    }

    /** Keyboard key with its key-command details (touch keys, external keyboards). */
    @JvmStatic
    fun sendKeyboardCmdWithData(cmd: Int, isPress: Boolean, cmdSender: CmdSender?, data: KeyCmdWrapper?) {
        // Pure delegation, so touch keys and external keyboards share one log tag and send path.
        sendKeyboardCmd(cmd, isPress, cmdSender, data)
    }

    @JvmStatic
    @JvmOverloads
    fun sendLeftStickCmd(x: Short, y: Short, cmdSender: CmdSender?, data: KeyCmdWrapper? = null) {
        // Stick axes go out as Shorts together with the current gamePadIndex, so changing the
        // index redirects later stick input to another pad.
        val msg = String.format("sendLeftStickCmd > x=$x, y=$y, gamePadIndex=$gamePadIndex, data=$data")
        logInput("input_joystick", msg)
        cmdSender?.sendLeftStick(gamePadIndex, x, y, data?.toJson())
    }

    // Mouse-mode listeners name the press/release send sendMouseButton, the key proxies sendMouseClickWithData.
    @JvmStatic
    fun sendMouseClickWithData(cmd: Int, cmdSender: CmdSender?, data: KeyCmdWrapper?) = sendMouseClick(cmd, cmdSender, data)

    /**
     * Same as sendMouseClick without key data; the log line shows data=null.
     */
    @JvmStatic
    fun sendMouseButton(cmd: Int, cmdSender: CmdSender?) = sendMouseClick(cmd, cmdSender)

    /**
     * cmd must be one of 513, 514, 516, 517, 519 or 520; any other value is logged here but
     * dropped by the else branch of sendMouseButtonCmd.
     */
    @JvmStatic
    @JvmOverloads
    fun sendMouseClick(cmd: Int, cmdSender: CmdSender?, data: KeyCmdWrapper? = null) {
        val msg = String.format("mouse > click cmd=$cmd, data=$data")
        logInput("input_mouse_button", msg)
        sendMouseButtonCmd(cmd, cmdSender, data)
    }

    @JvmStatic
    fun sendLeftMouseButton(isDown: Boolean, cmdSender: CmdSender?, data: KeyCmdWrapper?) {
        val msg = String.format("mouse > left button pressed=$isDown")
        logInput("input_mouse_button", msg)
        //按下和松开
        val key = if (isDown) {
            // 513 and 514 are the left press and release codes that sendMouseButtonCmd maps to
            // sendMouseLeft(true) and sendMouseLeft(false).
            513
        } else {
            514
        }
        sendMouseButtonCmd(key, cmdSender, data)
    }

    @JvmStatic
    fun sendMiddleMouseButton(isDown: Boolean, cmdSender: CmdSender?, data: KeyCmdWrapper?) {
        val msg = String.format("mouse > middle button pressed=$isDown")
        logInput("input_mouse_button", msg)
        //按下和松开
        val key = if (isDown) {
            // 519 and 520 map to sendMouseMiddle press and release in sendMouseButtonCmd.
            519
        } else {
            520
        }
        sendMouseButtonCmd(key, cmdSender, data)
    }

    @JvmStatic
    fun sendMouseScreenPercent(xScreenPercent: Float, yScreenPercent: Float, cmdSender: CmdSender?) {
        val msg = String.format("mouse > screen percent x=$xScreenPercent, y=$yScreenPercent")
        logInput("input_mouse_capture", msg)
        // Percent values are forwarded without any range check or clamping.
        cmdSender?.sendMouseScreenPercent(xScreenPercent, yScreenPercent)
    }

    @JvmStatic
    fun sendMouseMove(dx: Int, dy: Int, cmdSender: CmdSender?) {
        val msg = String.format("mouse > move offset x=$dx, y=$dy")
        logInput("input_mouse_capture", msg)
        // Logging happens before this check, so a move with no sender is still logged.
        if (cmdSender == null) {
            return
        }
        cmdSender.sendMouseMove(dx, dy)
    }


    @JvmStatic
    fun sendRightMouseButton(isDown: Boolean, cmdSender: CmdSender?, data: KeyCmdWrapper?) {
        val msg = String.format("mouse > right button pressed=$isDown")
        logInput("input_mouse_button", msg)
        //按下和松开
        val key = if (isDown) {
            516
        } else {
            517
        }
        sendMouseButtonCmd(key, cmdSender, data)
    }

    @JvmStatic
    @JvmOverloads
    fun sendMouseWheel(isUp: Int, cmdSender: CmdSender?, data: KeyCmdWrapper? = null) {
        // isUp is an Int passed through unchanged; this method does not interpret its value.
        val msg = String.format("mouse > wheel isUp=$isUp, data=$data")
        logInput("input_mouse_button", msg)
        cmdSender?.sendMouseWheel(isUp, data?.toJson())
    }

    @JvmStatic
    @JvmOverloads
    fun sendRightStickCmd(x: Short, y: Short, cmdSender: CmdSender?, data: KeyCmdWrapper? = null) {
        val msg = String.format("sendRightStickCmd > x=$x, y=$y, gamePadIndex=$gamePadIndex, data=$data")
        logInput("input_joystick", msg)
        cmdSender?.sendRightStick(gamePadIndex, x, y, data?.toJson())
    }

    @JvmStatic
    @JvmOverloads
    fun sendLeftTriggerCmd(triggerType: Int, pressed: Boolean, cmdSender: CmdSender?, data: KeyCmdWrapper?) {
        // toByte is applied only for the log text, so a type of 200 logs as -56 while the full Int
        // 200 is sent.
        val msg = String.format("generic trigger L > value=${triggerType.toByte()}, gamePadIndex=$gamePadIndex, data=$data")
        logInput("input_trigger", msg)
        // 扳机
        cmdSender?.sendLeftTrigger(gamePadIndex, triggerType, pressed, data?.toJson())
    }

    @JvmStatic
    @JvmOverloads
    fun sendRightTriggerCmd(triggerType: Int, pressed: Boolean, cmdSender: CmdSender?, data: KeyCmdWrapper?) {
        val msg = String.format("generic trigger R > value=${triggerType.toByte()}, gamePadIndex=$gamePadIndex, data=$data")
        logInput("input_trigger", msg)
        // 扳机
        cmdSender?.sendRightTrigger(gamePadIndex, triggerType, pressed, data?.toJson())
    }
    //核心事件-------------------------------------------------------------------------------------------end

    //工具事件VVV----------------------------------------------------------------------------------------start
    @JvmStatic
    fun vibrate(isDown: Boolean) {
        // 只有在按下时才触发震动
        if (vibrator == null) {
            // Looked up once and then reused; later calls skip this branch.
            vibrator = BaseApp.getContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
        vibrator?.also {
            // The release branch is gated too, so with vibration disabled or no hardware, a
            // running vibration is not cancelled here.
            if (it.hasVibrator() && vibrationEnabled) {
                if (isDown) {
                    if (vibrateMillis == 0L) {
                        vibrateMillis =
                            GameKeyInternalService.getHelper().getInt("game_key_vibrator_millis", 40).toLong()
                    }
                    // API 26 and later use a one-shot effect at amplitude 40 on the platform's
                    // 1–255 scale; older versions fall back to the duration-only call.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val effect =
                            VibrationEffect.createOneShot(
                                vibrateMillis,
                                40
                            )
                        if (effect != null) {
                            try {
                                vibrator!!.vibrate(effect)
                            } catch (e: Exception) {
                                Logger.error("Catch it, vibrator crash!!!", e)
                                // Only the API 26+ branch also reports through crashIfDebug; the
                                // other branches just log.
                                AppLogger.crashIfDebug(e, "vibrator crash")
                            }
                        }
                    } else {
                        try {
                            // 震动指定毫秒数
                            vibrator!!.vibrate(vibrateMillis)
                        } catch (e: Exception) {
                            Logger.error("Catch it, vibrator crash!!!", e)
                        }
                    }
                } else {
                    // A release cancels whatever vibration is running, so a short tap may be cut
                    // off before vibrateMillis ends.
                    try {
                        // 松开时停止震动
                        vibrator!!.cancel()
                    } catch (e: Exception) {
                        Logger.error("Catch it, vibrator crash!!!", e)
                    }
                }
            }
        }
    }

    @JvmStatic
    fun vibrateForCmd(isDown: Boolean, cmdSender: CmdSender?) {
        // With a null sender a press is turned into vibrate(false), which cancels instead of
        // buzzing.
        vibrate(isDown && cmdSender != null)
    }

    @JvmStatic
    fun cloneKeyModels(keyGroups: Array<out KeyModel?>): Array<KeyModel?> {
        // Preset to an all-null array of the same length, so a failed copy returns size-matched
        // nulls rather than throwing.
        var models = arrayOfNulls<KeyModel>(keyGroups.size)
        try {
            val gson = Gson()
            // Deep copy by serializing and parsing back; fields Gson skips by default, such as
            // transient ones, come back at their defaults.
            val keyDataJson = gson.toJson(keyGroups)
            val type = object : TypeToken<Array<KeyModel?>>() {}.type
            models = gson.fromJson(keyDataJson, type)
        } catch (e: Exception) {
            AppLogger.crashIfDebug(e, "cloneKeyModule error")
        }
        return models
    }


    /**
     * Unlike cloneKeyModels there is no try, so Gson errors reach the caller.
     */
    fun cloneKeyModel(keyModel: KeyModel): KeyModel {
        val gson = Gson()
        val json = gson.toJson(keyModel)
        val type = KeyModelTypeToken().type
        return gson.fromJson(json, type)
    }

    @JvmStatic
    fun convertFromStandardSize(keyModelConfig: KeyModelConfig?) {
        // Returns when the config or its keyModels array is null.
        keyModelConfig?.keyModels ?: return
        val scaleRatio = KeySizeUtils.getScaleRatio()
        Logger.info(TAG, "convertFromStandardSize keyType=${keyModelConfig.keyType}, scaleRatio=$scaleRatio")
        for (keyModel in keyModelConfig.keyModels) {
            //将标准尺寸下的按键适配到当前屏幕上
            val viewModel = keyModel.keyLook
            if (viewModel == null) {
                Logger.warn(TAG, "convertFromStandardSize keyLook == null, continue!")
                continue
            }
            logKeyLook(viewModel)
            // Each value is multiplied and then truncated by toInt. With ratio 1.5, x=33 becomes
            // 49 (49.5 truncated), and convertToStandardSize then gives 49/1.5 ≈ 32.67, which
            // truncates to 32. Repeated round trips can drift by a pixel.
            val scaledValue = viewModel.width * scaleRatio
            viewModel.width = scaledValue.toInt()
            val scaledValue2 = viewModel.height * scaleRatio
            viewModel.height = scaledValue2.toInt()
            val scaledValue3 = viewModel.x * scaleRatio
            viewModel.x = scaledValue3.toInt()
            val scaledValue4 = viewModel.y * scaleRatio
            viewModel.y = scaledValue4.toInt()
            logKeyLook(viewModel)
        }
    }

    @JvmStatic
    fun convertFromStandardSizeByRatio(keyModelConfig: KeyModelConfig?, ratio: Float) {
        // Same scaling as convertFromStandardSize, but with a ratio from the caller instead of
        // KeySizeUtils.
        keyModelConfig?.keyModels ?: return
        Logger.info(TAG, "convertFromStandardSize keyType=${keyModelConfig.keyType}, scaleRatio=${ratio}")
        for (keyModel in keyModelConfig.keyModels) {
            //将标准尺寸下的按键适配到当前屏幕上
            val viewModel = keyModel.keyLook
            if (viewModel == null) {
                Logger.warn(TAG, "convertFromStandardSize keyLook == null, continue!")
                continue
            }
            logKeyLook(viewModel)
            val scaledValue = viewModel.width * ratio
            viewModel.width = scaledValue.toInt()
            val scaledValue2 = viewModel.height * ratio
            viewModel.height = scaledValue2.toInt()
            val scaledValue3 = viewModel.x * ratio
            viewModel.x = scaledValue3.toInt()
            val scaledValue4 = viewModel.y * ratio
            viewModel.y = scaledValue4.toInt()
            logKeyLook(viewModel)
        }
    }

    /**
     * 如果有[KeyModel.childKeydata], 则根据childKeydata生成对应的childKeyModel到
     * [KeyModel.childKeymodel]内
     *
     * @param keyModel 需要通过[KeyModel.childKeydata]生成childKeymodel的keyModel对象
     */
    @JvmStatic
    fun fillChildKeyModels(keyModel: KeyModel?) {
        // A non-empty childKeymodel is recursed into and kept. An empty array counts as absent and
        // is replaced from childKeydata.
        keyModel ?: return
        //判断是否存有childKeymodel，如果有，就对其进行递归填充childKeymodel
        keyModel.childKeymodel?.takeIf { it.isNotEmpty() }?.also { keyModels ->
            for (model in keyModels) {
                // Only existing child models are recursed; models built from childKeydata below
                // are not filled further.
                fillChildKeyModels(model)
            }
            //childKeymodel已存在，则已完成递归填充，直接返回
            return
        }
        //没有childKeymodel，判断是否要依据childKeydata生成childKeymodel
        val childKeydata = keyModel.childKeydata
        // With null or empty childKeydata, childKeymodel is left as it was, including an empty
        // array.
        if (childKeydata?.isNotEmpty() == true) {
            val childModels = arrayOfNulls<KeyModel>(childKeydata.size).apply {
                for (i in indices) {
                    val keyInfo = childKeydata[i]
                    // Each new child gets only keyData, in the same index order as childKeydata;
                    // keyLook and other fields stay at KeyModel defaults.
                    val childModel = KeyModel()
                    //KeyModel中依赖keyData
                    childModel.keyData = keyInfo
                    this[i] = childModel
                }
            }
            keyModel.childKeymodel = childModels
        }
    }

    fun hasValidKeyConfig(): Boolean {
        return GameKeyEditParam.isValid(GameKeyInternalService.getSessionData().getGameKeyConfig())
    }

    @JvmStatic
    fun isLockableKey(keyModel: KeyModel?): Boolean {
        val keyData = keyModel?.keyData ?: return false
        // viewType 400, 402 or 403 count as lockable only when operType is not 5.
        return (keyData.viewType == 403
                || keyData.viewType == 402
                || keyData.viewType == 400)
                && keyData.operType != 5
    }

    @JvmStatic
    fun isJoystickKey(keyModel: KeyModel?): Boolean {
        val keyData = keyModel?.keyData ?: return false
        // Exactly the case isLockableKey excludes for 400. A 402 or 403 with operType 5 is neither
        // a joystick nor a lockable key.
        return keyData.viewType == 400
                && keyData.operType == 5
    }

    @JvmStatic
    fun isButtonKey(keyModel: KeyModel?): Boolean {
        val keyData = keyModel?.keyData ?: return false
        // Same set as isLockableKey plus viewType 401, again excluding operType 5.
        return (keyData.viewType == 401
                || keyData.viewType == 403
                || keyData.viewType == 402
                || keyData.viewType == 400)
                && keyData.operType != 5
    }

    /**
     * 是否支持跑锁
     */
    @JvmStatic
    fun isRunLockable(keyModel: KeyModel?): Boolean {
        // isButtonKey returns false for a null model, so the && stops before keyModel!! is
        // evaluated.
        return isButtonKey(keyModel) && !keyModel!!.runLockDisable
    }

    @JvmStatic
    fun <T> loadFromAssets(file: String, classT: Class<T>?): T {
        var stream: InputStream? = null
        // Opens the named asset from the application's AssetManager; a failure is reported through
        // crashIfDebug.
        try {
            val manager = BaseApp.getContext().resources.assets
            stream = manager.open(file)
        } catch (e: Exception) {
            AppLogger.crashIfDebug(e, "loadFomConfig")
        }
        val reader = InputStreamReader(stream)
        // use closes the reader, and with it the asset stream, after parsing with the shared gson
        // instance.
        return reader.use { gson.fromJson(it, classT) }
    }

    // 转换按键位置到最新的位置。
    @JvmStatic
    fun transformKeyPosition(view: View, keyModel: KeyModel) {
        // first is compared against x and second against y below, so the pair holds the container
        // width and height.
        val viewSize = GameKeyInternalService.getSessionStore().getViewSize()
        if (viewSize == null) {
            Logger.warn(TAG, "transform return because viewSize == null")
            return
        }
        val layoutParams = view.layoutParams
        //宽度的一半作为半径
        var curX = view.x.toInt() + (layoutParams.width shr 1)
        var curY = if (isRunLockable(keyModel)) {
            //轮盘和手柄跑锁这些一般设为底部居中显示，所以定位用view的底部锚点去匹配区域，x是居中显示所以还是view的x到中点之间
            // y是用view底部到半径之间的点
            (view.y + layoutParams.height - (layoutParams.width shr 1)).toInt()
        } else {
            //取view的中心点
            view.y.toInt() + (layoutParams.height shr 1)
        }
        // Pairs of quadrant number and region. The first region containing the point wins, and if
        // none does, the stored quadrant is kept.
        val regions = GameKeyInternalService.getSessionStore().getQuadrantRegions()
        val keyLook = keyModel.keyLook
        if (keyLook == null) {
            AppLogger.reportError("[keyType=${keyModel.keyData?.viewType}] locationTransform failure cause keyLook is null")
            return
        }
        //如果坐标值不在有效范围内就当前值不发生变化
        var curQuadrant = keyLook.quadrant
        for (pair in regions) {
            if (pair.second.contains(curX, curY)) {
                curQuadrant = pair.first
                break
            }
        }
        //按象限换算为到对应边缘的距离
        if (curQuadrant == 2 || curQuadrant == 3) {
            curX = viewSize.first - curX
        }
        if (curQuadrant == 3 || curQuadrant == 4) {
            curY = viewSize.second - curY
        }
        val keyModelKeyLook = keyModel.keyLook
        keyModelKeyLook.x = curX
        keyModelKeyLook.y = curY
        keyModelKeyLook.quadrant = curQuadrant
    }

    @JvmStatic
    @JvmOverloads
    fun sendGameControllerCmd(key: Int, pressed: Boolean, cmdSender: CmdSender?, data: KeyCmdWrapper?) {
        // toShort affects only the log text; the full Int key is sent.
        val msg = String.format("sendGameControllerCmd > cmd=${key.toShort()}, pressed=$pressed, gamePadIndex=$gamePadIndex, data=$data")
        logInput("input_button", msg)
        // 游戏手柄按键
        cmdSender?.sendGamepadButton(gamePadIndex, key, pressed, data?.toJson())
    }

    @JvmStatic
    @JvmOverloads
    fun sendGameControllerDirectionCmd(direction: Short, pressed: Boolean, cmdSender: CmdSender?, data: KeyCmdWrapper?) {
        val msg =
            String.format("sendGameControllerDirectionCmd > cmd=$direction, isPressed=$pressed, gamePadIndex=$gamePadIndex, data=$data")
        logInput("input_direction", msg)
        // 方向键
        cmdSender?.sendGamepadDirection(gamePadIndex, direction, pressed, data?.toJson())
    }

    fun setVibrationEnabled(checked: Boolean) {
        this.vibrationEnabled = checked
    }

    //工具事件AAA----------------------------------------------------------------------------------------end

    //底部事件-------------------------------------------------------------------------------------------start
    fun sendMouseButtonCmd(cmd: Int, cmdSender: CmdSender?, data: KeyCmdWrapper?) {
        // With no sender the command is dropped after an info log; this is the only null check on
        // the mouse button path.
        cmdSender ?: run {
            Logger.info(TAG, "sendMouseClick fenriRiaApi is null return")
            return
        }
        //按下松开
        val dJson = data?.toJson()
        // Each code selects a button and a press state. The two float arguments are fixed at 0f
        // and 1f for every button, and unmatched codes are ignored.
        when (cmd) {
            513 -> {
                cmdSender.sendMouseLeft(true, 0f, 1f, dJson)
            }

            514 -> {
                cmdSender.sendMouseLeft(false, 0f, 1f, dJson)

            }

            516 -> {
                cmdSender.sendMouseRight(true, 0f, 1f, dJson)

            }

            517 -> {
                cmdSender.sendMouseRight(false, 0f, 1f, dJson)

            }

            519 -> {
                cmdSender.sendMouseMiddle(true, 0f, 1f, dJson)
            }

            520 -> {
                cmdSender.sendMouseMiddle(false, 0f, 1f, dJson)
            }

            else -> {
            }
        }
    }

    /**
     * 通过 keyType 过滤不属于其操作类型的[KeyModel]
     */
    fun filterKeyModel(keyModelConfig: KeyModelConfig) {
        // A null or empty array leaves the config unchanged; otherwise the array is replaced by
        // the kept entries in their original order.
        val keyModels = keyModelConfig.keyModels
        if (keyModels == null || keyModels.isEmpty()) {
            Logger.warn(TAG, "filterKeyModel return, cause keyModels == null")
            return
        }
        val keyType: Int = keyModelConfig.keyType
        val filteredKeyModels = ArrayList<KeyModel>()
        // Copied into an ArrayList so entries can be removed through the iterator. Null entries
        // are dropped because shouldKeepKey returns false when keyData is missing.
        filteredKeyModels.addAll(keyModels)
        val iterator = filteredKeyModels.iterator()
        while (iterator.hasNext()) {
            if (shouldKeepKey(keyType, iterator.next()) == false) {
                iterator.remove()
            }
        }
        keyModelConfig.keyModels = filteredKeyModels.toTypedArray()
    }

    fun isSpecialViewType(keyModel: KeyModel?): Boolean {
        val keyData = keyModel?.keyData ?: return false
        // Special types are kept only for keyType 2 or 4 and dropped for keyType 1 or 3 by
        // shouldKeepKey.
        return when (keyData.viewType) {
            300,
            400,
            404,
            110,
            111,
            112,
            113,
            114,
            115,
            116,
            117,
            118 -> true
            else -> false
        }
    }

    fun getScreenshotKeyModel(keyType: Int): KeyModel {
        val json: String?
        when (keyType) {
            // keyType 1 or 3 reads the keyboard screenshot preference, 2 or 4 the gamepad one; any
            // other type falls through to the fallback model.
            1,
            3 -> {
                GameKeyInternalService.getHelper().getInt("game_key_vibrator_millis", 40)
                json = GameKeyInternalService.getHelper().getString("screenshot_keyboard", "")
            }

            2,
            4 -> {
                json = GameKeyInternalService.getHelper().getString("screenshot_gamepad", "")
            }

            else -> {
                json = null
            }
        }
        // A missing or empty preference, JSON that parses to null, and a parse error all return a
        // fresh joystick model from GameKeyModelFactory.
        if (json.isNullOrEmpty()) {
            Logger.warn(TAG, "getScreenshotKeyModel no screenshot button config")
            return GameKeyModelFactory.createJoystickKeyModel()
        }
        val keyModel = try {
            Gson().fromJson(json, KeyModel::class.java) ?: GameKeyModelFactory.createJoystickKeyModel()
        } catch (e: Exception) {
            Logger.error(TAG, "getScreenshotKeyModel error", e)
            GameKeyModelFactory.createJoystickKeyModel()
        }
        return keyModel
    }

    fun setGamePadIndex(gamePadIndex: Int) {
        this.gamePadIndex = gamePadIndex
        Logger.info(TAG, "resetGamePadIndex gamePadIndex: $gamePadIndex")
    }

    /**
     * 将按键从适配当前屏幕的尺寸转换为标准尺寸
     *
     * @param keyModelConfig 需要转换的keyModelConfig
     */
    fun convertToStandardSize(keyModelConfig: KeyModelConfig?) {
        // Null config, null keyModels and an empty array all return without changes.
        if (keyModelConfig == null || keyModelConfig.keyModels.isNullOrEmpty()) {
            return
        }
        val scaleRatio = KeySizeUtils.getScaleRatio()
        Logger.info(TAG, "convertToStandardSize type:${keyModelConfig.keyType} scaleRatio:$scaleRatio")
        var keyModel: KeyModel?
        for (keyLocation in keyModelConfig.keyModels) {
            //保存时将当前设置转换为标准尺寸下的按键
            keyModel = keyLocation
            val viewModel = keyModel.keyLook
            if (viewModel == null) {
                Logger.error(TAG, "convertToStandardSize keyLook == null, continue!")
                continue
            }
            logKeyLook(viewModel)
            // Inverse of convertFromStandardSize: divide, then truncate. If the ratio were 0, the
            // Float would be infinite and toInt would turn it into Int.MAX_VALUE.
            val scaledValue = viewModel.width / scaleRatio
            viewModel.width = scaledValue.toInt()
            val scaledValue2 = viewModel.height / scaleRatio
            viewModel.height = scaledValue2.toInt()
            val scaledValue3 = viewModel.x / scaleRatio
            viewModel.x = scaledValue3.toInt()
            val scaledValue4 = viewModel.y / scaleRatio
            viewModel.y = scaledValue4.toInt()
            logKeyLook(viewModel)
        }
    }

    private fun logKeyLook(viewModel: KeyLook) {
        Logger.debug(
            TAG,
            "printConverLog width:${viewModel.width}, height:${viewModel.height}, x:${viewModel.x}, y:${viewModel.y}"
        )
    }

    fun logInput(tag: String, msg: String) {
        // Per tag, a line reaches Logger only when throttle.isLimited(tag, 5000) is false, so
        // mouse, joystick and trigger traffic are limited separately.
        if (!throttle.isLimited(tag, 5000)) {
            Logger.info(tag, msg)
        }
        if (AppInfo.isDebug() || FenriRiaAPI.instance().isAutoTest) {
            //日志先写入缓冲区，超过50条后统一输出
            ThreadUtil.post {
                val time = DateFormatUtil.dateFormat.format(Date(System.currentTimeMillis()))
                logCount++
                keyLogBuffer.append("\n").append(time).append("\t").append(msg)
                // Flushes on the 51st buffered entry, since the count must exceed 50, then resets
                // both the count and the buffer.
                if (logCount > 50) {
                    Logger.info(TAG, "KeyLogBuffer=$keyLogBuffer")
                    logCount = 0
                    keyLogBuffer.setLength(0)
                }
            }
        }
    }

    /**
     * 过滤掉viewType为601的按键，以及子按键数据中viewType为601的数据
     */
    fun removeHiddenKeys(keyModels: Array<KeyModel?>): Array<KeyModel?> {
        // Null entries pass through, because ignoreThis defaults to false when keyModel or keyData
        // is null.
        val removedKeysList = ArrayList<KeyModel?>()
        for (keyModel in keyModels) {
            //先过滤子按键数据
            keyModel?.also {
                // Null items in childKeydata are kept; only non-null data with viewType 601 is
                // removed.
                it.childKeydata = it.childKeydata?.filterNot { keyData -> keyData != null && keyData.viewType == 601 }?.toTypedArray()
            }
            //再递归处理childKeyModel
            keyModel?.also {
                // Child models are cleaned recursively before the parent's own viewType is
                // checked.
                it.childKeymodel = removeHiddenKeys(it.childKeymodel)
            }
            //判断是否要过滤掉keyModel
            val ignoreThis = keyModel?.keyData?.let { keyData ->
                keyData.viewType == 601
            } ?: false
            // A dropped parent takes its child models with it; a kept parent keeps its filtered
            // children.
            if (!ignoreThis) {
                removedKeysList.add(keyModel)
            }
        }
        return removedKeysList.toTypedArray()
    }

    /**
     * 检查是否存在虚拟按键
     */
    fun hasVirtualKey(keyModels: Array<KeyModel>?): Boolean {
        // A null array counts as having no virtual key, which also ends the recursion through
        // childKeymodel.
        keyModels ?: return false

        fun KeyModel.isVirtualKey(): Boolean {
            //是否是虚拟按键
            val isVirtualKey = (keyData?.viewType ?: 0) == 601
            val hasVirtualKey = childKeydata?.any {
                it.viewType == 601
            } == true
            // Recurses into child models, so a 601 at any depth makes the whole list report true.
            val hasVirtualKeyListener = hasVirtualKey(childKeymodel)
            return isVirtualKey || hasVirtualKey || hasVirtualKeyListener
        }

        return keyModels.any {
            it.isVirtualKey()
        }
    }

    fun shouldKeepKey(keyType: Int, keyModel: KeyModel?): Boolean {
        val keyData = keyModel?.keyData ?: return false

        val viewType = keyData.viewType

        val isGKB = keyType == 1 ||
                keyType == 3
        val isIt = keyType == 2 ||
                keyType == 4
        val isVirtualKey = viewType == 601

        // viewType 500 and 501 are kept for any keyType. For example, viewType 400 is dropped
        // under keyType 1 but kept under keyType 2 because it is special.
        return if(viewType == 500 || viewType == 501) {
            true
        } else if (isGKB) {
            !isSpecialViewType(keyModel)
        } else if (isIt) {
            isSpecialViewType(keyModel)
        } else {
            // For keyTypes other than 1–4, only viewType 601 survives, and only while
            // GameKeyCache.isNeedsReset is false.
            isVirtualKey && !GameKeyCache.isNeedsReset
        }
    }

    /**
     * Used by cloneKeyModel to tell Gson the target type.
     */
    class KeyModelTypeToken : TypeToken<KeyModel>()
}
