/*
 * Builds Gameconfig key models for each kind of key and loads configurations from assets. Each
 * builder starts from createEmptyKeyModel, which disables run lock. It then fills KeyData with
 * view, operation and switch types, press mode and a fixed cmd array chosen by view type or key
 * name, and attaches a KeyLook that createKeyLook positions from the screen size. Only
 * createKeyModel with view type 400, 402 or 403 turns run lock back on. defaultDistance is
 * computed once and supplies runLockDistance. GameKeyCache uses createDefaultConfig for its
 * default 200 model.
 */
package app.gamekey4

import app.keyconfig.util.GamePadUtils
import app.keyconfig.util.KeySizeUtils
import app.util2.ResourceUtil
import app.util2.ScreenUtils
import com.talmero.pcgo.eltania.R
import com.dalvenix.core.app.BaseApp
import pelbevio.nano.Gameconfig

object GameKeyModelFactory {
    /**
     * Evaluated once when the object is first initialized, so later changes to key scaling are not
     * picked up.
     */
    val defaultDistance = KeySizeUtils.getScaledKeySize(4)

    // Kotlin callers read it in call form.
    @JvmName("defaultDistanceOf")
    fun getDefaultDistance(): Int = defaultDistance

    @JvmStatic
    fun createKeyModel(viewType: Int, operationType: Int, keyName: String): Gameconfig.KeyModel {
        val keyModel = createEmptyKeyModel()
        val keyData = Gameconfig.KeyData().apply {
            this.viewType = viewType
            pressMode = 1
            this.operType = operationType
            when (viewType) {
                400 -> {
                    switchType = 0
                    when (operationType) {
                        4 -> name = keyName
                        5 -> name = keyName
                    }
                    keyModel.runLockDisable = false
                }

                402 -> {
                    switchType = 15
                    cmd = intArrayOf(87, 68, 83, 65)
                    keyModel.runLockDisable = false
                }

                403 -> {
                    switchType = 15
                    cmd = intArrayOf(38, 39, 40, 37)
                    keyModel.runLockDisable = false
                }

                300 -> {
                    switchType = 0
                    cmd = intArrayOf(1, 8, 2, 4)
                }
            }
            alias = keyName
        }
        keyModel.keyLook = createKeyLook()
        keyModel.keyData = keyData
        keyModel.runLockDistance = defaultDistance
        return keyModel
    }

    @JvmStatic
    fun createKeyModel(keyName: String): Gameconfig.KeyModel {
        val keyModel = createEmptyKeyModel()
        val keyData = Gameconfig.KeyData().apply {
            switchType = 0
            operType = 6
            pressMode = 1
            viewType = 110
            name = keyName
            when (keyName) {
                "A" -> cmd = intArrayOf(4096)
                "B" -> cmd = intArrayOf(8192)
                "X" -> cmd = intArrayOf(16384)
                "Y" -> cmd = intArrayOf(32768)
            }
        }
        keyModel.keyLook = createKeyLook()
        keyModel.keyData = keyData
        return keyModel
    }

    @JvmStatic
    fun createObbeNiaModel(viewType: Int, keyName: String): Gameconfig.KeyModel {
        val keyModel = createEmptyKeyModel()
        val keyData = Gameconfig.KeyData().apply {
            switchType = 0
            operType = 6
            pressMode = 1
            this.viewType = viewType
            when (viewType) {
                117 -> cmd = intArrayOf(64)
                118 -> cmd = intArrayOf(128)
                115 -> cmd = intArrayOf(256)
                116 -> cmd = intArrayOf(512)
                113 -> cmd = intArrayOf(1024)
                114 -> cmd = intArrayOf(2048)
                111 -> cmd = intArrayOf(0x10)
                112 -> cmd = intArrayOf(0x20)
            }
            name = keyName
        }
        keyModel.keyLook = createKeyLook()
        keyModel.keyData = keyData
        return keyModel
    }

    @JvmStatic
    fun createGroupKeyModel(keyModels: List<Gameconfig.KeyModel>): Gameconfig.KeyModel {
        val keyModel = createEmptyKeyModel()
        val newKeyModels = mutableListOf<Gameconfig.KeyModel>()
        keyModels.forEach {
            if (it != null) {
                newKeyModels.add(it)
            }
        }
        val keyData = Gameconfig.KeyData().apply {
            viewType = 500
            pressMode = 1
            var defaultName = ResourceUtil.getString(R.string.e)
            name = defaultName
        }
        keyModel.keyLook = createKeyLook()
        keyModel.keyData = keyData
        keyModel.childKeymodel = newKeyModels.toTypedArray()

        return keyModel
    }

    @JvmStatic
    fun createCmdKeyModel(cmd: IntArray?, keyName: String?): Gameconfig.KeyModel {
        val keyModel = createEmptyKeyModel()
        val keyData = Gameconfig.KeyData().apply {
            viewType = 100
            this.cmd = cmd
            name = keyName
            pressMode = 1
            switchType = 15
            operType = 0
        }
        keyModel.keyLook = createKeyLook()
        keyModel.keyData = keyData
        return keyModel
    }

    @JvmStatic
    fun createMouseKeyModel(viewType: Int, keyName: String?): Gameconfig.KeyModel {
        val keyModel = createEmptyKeyModel()
        val keyData = Gameconfig.KeyData().apply {
            pressMode = 1
            switchType = 15
            this.viewType = viewType
            when (viewType) {
                201 -> {
                    operType = 1
                    cmd = intArrayOf(513, 514)
                }

                202 -> {
                    operType = 1
                    cmd = intArrayOf(516, 517)
                }

                206 -> {
                    operType = 1
                    cmd = intArrayOf(519, 520)
                }

                204 -> {
                    operType = 2
                    cmd = intArrayOf(120)
                }

                205 -> {
                    operType = 2
                    cmd = intArrayOf(-120)
                }
            }
            alias = keyName
        }
        keyModel.keyLook = createKeyLook()
        keyModel.keyData = keyData
        return keyModel
    }

    @JvmStatic
    fun createJoystickKeyModel(): Gameconfig.KeyModel {
        val keyModel = createEmptyKeyModel()
        val keyLook = Gameconfig.KeyLook().apply {
            quadrant = 1
            size = 1
            x = 900
            y = 100
            val dpValue = KeySizeUtils.getScaledKeySize(4)
            width = dpValue
            height = dpValue
            scale = 4
        }
        val keyData = Gameconfig.KeyData().apply {
            switchType = 0
            operType = 7
            cmd = intArrayOf(-1)
            viewType = 601
            name = ResourceUtil.getString(R.string.H)
            pressMode = 1
        }
        keyModel.keyLook = keyLook
        keyModel.keyData = keyData
        return keyModel
    }

    // The add-key panel's names for the factories above: a joystick or direction key by view type
    // and region (operation type), an A/B/X/Y button, a gamepad key and a mouse key by view type.
    @JvmStatic
    fun createJoystickModel(viewType: Int, region: Int, keyName: String) = createKeyModel(viewType, region, keyName)

    @JvmStatic
    fun createButtonModel(keyName: String) = createKeyModel(keyName)

    @JvmStatic
    fun createGamepadModel(viewType: Int, keyName: String) = createObbeNiaModel(viewType, keyName)

    @JvmStatic
    fun createMouseModel(viewType: Int, keyName: String) = createMouseKeyModel(viewType, keyName)

    /**
     * Only the first model with view type 400 gets runLockDistance; all other models load
     * unchanged.
     */
    fun loadGamepadConfig(localFileName: String): Gameconfig.KeyModelConfig {
        val keyModelConfig = GamePadUtils.loadFromAssets(
            localFileName,
            Gameconfig.KeyModelConfig::class.java
        )
        val keyModel = keyModelConfig.keyModels.firstOrNull { it -> it.keyData.viewType == 400 }
        if (keyModel != null) keyModel.runLockDistance = defaultDistance
        return keyModelConfig
    }

    // 读取配置文件
    fun readConfigFile(localFileName: String): Gameconfig.KeyModelConfig {
        // Unlike loadGamepadConfig, runLockDistance is not adjusted here.
        return GamePadUtils.loadFromAssets(localFileName, Gameconfig.KeyModelConfig::class.java)
    }

    /**
     * x is derived from the screen height and y from the screen width. With a height of 1080, a
     * width of 2340 and a key size of 120, x = 540 and y = (2340 - 120) / 2 = 1110.
     */
    private fun createKeyLook(): Gameconfig.KeyLook {
        return Gameconfig.KeyLook().apply {
            quadrant = 1
            size = 1
            x = getLookX()
            y = getLookY()
            val dpValue = KeySizeUtils.getScaledKeySize(4)
            width = dpValue
            height = dpValue
            scale = 4
        }
    }

    private fun getLookX(): Int {
        return ScreenUtils.getScreenHeight() / 2
    }

    private fun getLookY(): Int {
        return (ScreenUtils.getScreenWidth() - KeySizeUtils.getScaledKeySize(4)) / 2
    }

    /**
     * Every model from this factory starts with run lock disabled, so a builder must re-enable it
     * explicitly.
     */
    private fun createEmptyKeyModel(): Gameconfig.KeyModel {
        val keyModel = Gameconfig.KeyModel()
        keyModel.runLockDisable = true
        return keyModel
    }

    /**
     * Holds keyType 3 and a single 200 model with no keyLook; GameKeyCache takes keyModels[0] from
     * a fresh call.
     */
    fun createDefaultConfig(): Gameconfig.KeyModelConfig {
        val keyModelConfig = Gameconfig.KeyModelConfig()
        val keyModels = mutableListOf<Gameconfig.KeyModel>()
        keyModelConfig.name = ResourceUtil.getString(R.string.g)
        keyModelConfig.keyType = 3
        val keyModel = createEmptyKeyModel()
        val keyData = Gameconfig.KeyData().apply {
            viewType = 200
            switchType = 15
        }
        keyModel.keyData = keyData
        keyModels.add(keyModel)
        keyModelConfig.keyModels = keyModels.toTypedArray()
        return keyModelConfig
    }

    fun createFoldGroupKeyModel(keyModels: MutableList<Gameconfig.KeyModel>): Gameconfig.KeyModel {
        // Reverses the caller's list in place, so the caller also sees the new order, and the
        // children take that reversed order.
        keyModels.reverse()
        val keyModel = createEmptyKeyModel()
        val keyData = Gameconfig.KeyData().apply {
            viewType = 501
            name = ResourceUtil.getString(R.string.f)
        }
        val keyLook = createKeyLook()
        keyModel.keyLook = keyLook
        val paddingDp = 40
        // Moves the look down by 40 dp converted to pixels and rounded. At a density of 2.75 that
        // is 40 × 2.75 + 0.5 = 110.5, which truncates to 110.
        keyLook.y += (paddingDp * BaseApp.getContext().resources.displayMetrics.density + 0.5f).toInt()
        keyModel.keyData = keyData
        keyModel.childKeymodel = keyModels.toTypedArray()
        return keyModel
    }
}
