package media

import android.content.Context
import android.os.Looper
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.gamekey.GameKeyInternalService
import app.gamekey4.GameKeyModelFactory
import app.keyconfig.util.KeyLayoutParamsUtils
import com.dalvenix.core.service.ServiceManager
import com.dy.fenriria.render.RendererCommon
import gamekey.GameKeyService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pelbevio.nano.Gameconfig
import pelbevio.nano.NodeExt.NodeInfo
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MediaApiCmdSenderTest {

    /** A game stream that records the keyboard input it is asked to send. */
    private class RecordingStream : MediaApi {
        val keys = mutableListOf<Pair<Int, Boolean>>()
        override fun sendKey(key: Int, pressed: Boolean, dataString: String?) {
            keys.add(key to pressed)
        }
        override fun startGameBackground(node: NodeInfo, nodeToken: String) {}
        override fun resetInteractLine() {}
        override fun setScaleMode(mode: RendererCommon.ScalingType): Int = 0
        override fun setInControl(inControl: Boolean) {}
        override fun getVideoDecoderType(): Int = 0
        override fun getServerIp(): String? = null
        override fun setMediaQuality(quality: Int): Int = 0
        override fun getMediaQuality(): Int = 0
        override fun setReconnect(enable: Boolean) {}
        override fun exitNode() {}
        override fun switchLine(index: Int, callback: MediaApi.MediaApiListener?) {}
        override fun addLine(line: ByteArray): Int? = null
        override fun getLineLatency(index: Int): Int = 0
        override fun sendLeftStick(gamePadIndex: Int, stickX: Short, stickY: Short, dataString: String?) {}
        override fun sendRightStick(gamePadIndex: Int, stickX: Short, stickY: Short, dataString: String?) {}
        override fun sendDpad(gamePadIndex: Int, cmd: Short, pressed: Boolean, dataString: String?) {}
        override fun sendButton(gamePadIndex: Int, cmd: Int, pressed: Boolean, dataString: String?) {}
        override fun sendLeftTrigger(gamePadIndex: Int, value: Int, pressed: Boolean, dataString: String?) {}
        override fun sendRightTrigger(gamePadIndex: Int, value: Int, pressed: Boolean, dataString: String?) {}
        override fun sendLeftClick(pressed: Boolean, wndx: Float, wndy: Float, dataString: String?) {}
        override fun sendRightClick(pressed: Boolean, wndx: Float, wndy: Float, dataString: String?) {}
        override fun sendMiddleClick(pressed: Boolean, wndx: Float, wndy: Float, dataString: String?) {}
        override fun sendMouseWheel(fb: Int, dataString: String?) {}
        override fun sendCursorEx(wndx: Float, wndy: Float) {}
        override fun sendAbsoluteCursor(wndx: Float, wndy: Float) {}
        override fun sendMouseMove(dx: Int, dy: Int) {}
        override fun resetJoystick() {}
        override fun sendAuth(data: String?, type: Int, loginName: String?, password: String?): Int = 0
        override fun setLiveOwner(isLiveOwner: Boolean) {}
        override fun sendCheatCheck(cmd: Int, state: Boolean): Int = 0
        override fun sendCheatNumber(cmd: Int, number: Int): Int = 0
        override fun sendCheatButton(cmd: Int): Int = 0
        override fun getGameStatus(): Int = 0
    }

    @Test
    fun keyPressOnAKeyGoesOutThroughTheGameStream() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        ServiceManager.getService(GameKeyService::class.java).switchGameKeySession(1)
        val key = GameKeyModelFactory.createCmdKeyModel(intArrayOf(65), "A")
        GameKeyInternalService.getSessionData().updateKeyGroup(Gameconfig.KeyModelConfig().apply {
            keyType = 1
            keyModels = arrayOf(key)
        })
        val context = ApplicationProvider.getApplicationContext<Context>()
        val stream = RecordingStream()

        // The stream is the key's CmdSender, as the game session hands it to the gamepad.
        val view = KeyLayoutParamsUtils.createView(context, 0, key, stream, null)!!
        KeyLayoutParamsUtils.applyLayoutParams(view, key)
        val parent = FrameLayout(context)
        parent.addView(view)
        parent.measure(
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY)
        )
        parent.layout(0, 0, 1920, 1080)
        val x = view.width / 2f
        val y = view.height / 2f
        val down = MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, x, y, 0).apply { source = InputDevice.SOURCE_UNKNOWN }
        val up = MotionEvent.obtain(0L, 20L, MotionEvent.ACTION_UP, x, y, 0).apply { source = InputDevice.SOURCE_UNKNOWN }
        view.dispatchTouchEvent(down)
        view.dispatchTouchEvent(up)

        assertEquals(listOf(65 to true, 65 to false), stream.keys)
    }
}
