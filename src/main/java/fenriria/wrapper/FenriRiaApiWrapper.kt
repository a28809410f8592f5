/*
 * Runs one cloud-game stream through a single FenriRiaSession taken from the shared FenriRiaAPI,
 * and routes its start, pause, line switching, volume and player input to that session. Both start
 * paths look up the node's domains on a worker thread, then continue in a task posted through
 * ThreadUtil. That task sets up the SDK, drops a session bound to another node, creates or reuses
 * the session, and starts the game. The startSeq counter lets pauseGame cancel a foreground start
 * that is still waiting for DNS. Every gamepad send updates one shared controller state, so each
 * call sends the whole pad. isMediaReady and mediaStatusCallBack track the ready flag set by start
 * and pause.
 */
package fenriria.wrapper

import android.graphics.Bitmap
import android.os.Looper
import app.config3.AppInfo
import app.config3.AppLogger
import app.keyvalue.KeyValue
import storage.KeyValueStore
import log.Logger
import media.MediaApi
import media.MediaApi.MediaApiListener
import render.MediaRenderer
import callback.ResultCallback
import app.net.DnsResolver
import app.util2.ThreadUtil
import com.talmero.dygamemedia.lib.api.GameMediaSvr
import com.dy.fenriria.api.FenriRiaAPI
import com.dy.fenriria.api.FenriRiaConstDefine
import com.dy.fenriria.api.FenriRiaEvent
import com.dy.fenriria.api.FenriRiaSession
import com.dy.fenriria.render.EglRenderer
import com.dy.fenriria.render.RendererCommon
import com.dy.fenriria.render.SurfaceViewRenderer
import com.dy.fenriria.render.TextureViewRenderer
import com.google.protobuf.nano.MessageNano
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import pelbevio.nano.Common.SvrAddr
import pelbevio.nano.NodeExt.NodeInfo

/**
 * Holds at most one FenriRiaSession, keyed by node id, and forwards calls to it. With no session,
 * setters do nothing and getters return -1, 0 or null instead of throwing.
 */
class FenriRiaApiWrapper(private val mSessionType: Int, private val mediaCallback: FenriRiaEvent) : MediaApi {

    companion object {
        private const val TAG = "FenriRiaApiWrapper"

        @JvmStatic
        fun nodesMatch(first: NodeInfo?, second: NodeInfo?): Boolean {
            // Either side being null counts as a mismatch. So in exitIfNodeChanged, a current node
            // that fails to parse is treated as a different node.
            return first != null && second != null && first.id == second.id
        }
    }

    private var mMediaSession: FenriRiaSession? = null
    private var mMediaRenderView: MediaRenderer? = null
    private var isLiveRoomOwner: Boolean = false
    private var mUseTestUid: Long = 0
    private var mOpenFec: Boolean = false
    private var isMediaReady: Boolean = false //视频是否已经播放
    private var mediaStatusCallBack: MediaStatusCallback? = null
    /**
     * One controller state is reused by every gamepad send. Sticks, triggers and buttons build up
     * across calls: sendLeftStick still carries the rx/ry set by the last sendRightStick. exitNode
     * does not reset it.
     */
    private val mGameInput = FenriRiaConstDefine.DY_INPUT_GC()


    /**
     * mToken and mConfig, like mUseTestUid and mOpenFec, are only stored by setSdkParams. They
     * reach the SDK at the next initSdkSettings, so setSdkParams must come before a start for its
     * values to apply.
     */
    private var mToken: String = ""
    private var mConfig: String = ""

    private val mNodeInfo: Lazy<MediaState> = lazy{ MediaState() }
    /**
     * Each foreground start with a token increments this, and so does each pauseGame. A posted
     * start compares the value it captured. Example: a start captures 1, a pause raises it to 2,
     * and the posted task sees 1 != 2 and returns without calling its callback.
     */
    private var startSeq = 0



    interface MediaStatusCallback {
        fun onMediaStatus(status: Boolean)
    }

    /**
     * Failures are reported as -3 for a null node and -9999 for an empty token. On success,
     * onSwitchLineSuccess gets the value returned by startGameForegroundSync unchanged: the
     * startGame code, or 0 on the accelerated-line path.
     */
    fun startGameForeground(node: NodeInfo?, nodeToken: String?, accelerateLine: SvrAddr?, renderView: MediaRenderer, callback: MediaApiListener) {
        Logger.i(TAG, "startGameForeground isMainThread:" + (Looper.myLooper() == Looper.getMainLooper()))

        if (node == null) {
            Logger.e(TAG, "startGameForeground but node == null, return")
            callback.onSwitchLineFailed(-3)
            return
        }

        // The DNS lookup runs on a worker thread, and the start continues in a posted task once it
        // is done. Android forbids network access on the main thread, and this method may be
        // called from it.
        if (!nodeToken.isNullOrEmpty()){
            //对node 中的域名解析, 放在子线程操作
            val oldNode: NodeInfo = node
            val seq = ++startSeq
            // Both the node and the optional accelerated line are resolved into copies, so the
            // caller's objects stay unchanged.
            ThreadUtil.runOnThread(2) {
                val newNodeInfo = resolveNodeIps(oldNode)
                val newLine = accelerateLine?.let { resolveAddrIp(it) }
                ThreadUtil.post {
                    // A pause after this start was asked makes the start stale.
                    if (seq != startSeq) return@post
                    val result = startGameForegroundSync(newNodeInfo, nodeToken, newLine, renderView)
                    callback.onSwitchLineSuccess(result)
                }
            }

        } else {
            Logger.i(TAG, "startGameForeground but token == null, return")
            callback.onSwitchLineFailed(-9999)
        }
    }

    /**
     * The order matters. SDK settings are applied before any session exists. A stale session is
     * dropped before a new one is created. The preview window is attached only after a session
     * exists, since setRenderView skips the attach when mMediaSession is null. Test ports are
     * written into nodeInfo before it is serialized.
     */
    private fun startGameForegroundSync(nodeInfo: NodeInfo, token: String, accelerateLine: SvrAddr?, previewView: MediaRenderer): Int {

        // 初始化 MediaSdk
        initSdkSettings()

        // 节点不一致时退出旧的 session
        exitIfNodeChanged(nodeInfo)

        // 按需创建新的 session
        createSessionIfNeeded(nodeInfo.id)

        // 设置 窗口
        setRenderView(previewView)

        // 测试环境下修改node 中的端口
        applyTestAddrs(nodeInfo)

        // needUpdateAddr is only used in the log line below.
        var needUpdateAddr = accelerateLine != null
        Logger.i(TAG, "startGameForegroundSync sessionType: " + mSessionType
                + ", node: " + nodeInfo
                + " hasAccelerateLine: " + needUpdateAddr)
        // The stream is unmuted and marked ready here, and the status callback gets true, before
        // startGame or switchLine has run.
        setMuteEnabled(false)
        setMediaStatus(true)

        //设置音量
        applyVolume()
        val nodeBytes = MessageNano.toByteArray(nodeInfo)
        return if (accelerateLine != null) {

            // With an accelerated line, the game is not started. The session's node data is
            // updated, the resolved line is added, and the session switches to the index addLine
            // returns (-1 if there is no session). The result is always 0; the switch outcome is
            // only logged by SwitchLineCallback.
            mMediaSession?.update(nodeBytes, nodeBytes.size, token)

            // The caller has already resolved the accelerated line's domain on the worker thread.
            val addrBytes = MessageNano.toByteArray(accelerateLine)
            val addLine = addLine(addrBytes)
            switchLine(addLine ?: -1, SwitchLineCallback())
            0
        } else {
            startGame(nodeBytes, nodeBytes.size, token)
        }

    }

    /**
     * Unlike the foreground path, there is no sequence check, no render view and no callback. The
     * start code is only logged, and an empty token returns silently. The session is muted and
     * enableBotting(true) is applied before startGame.
     */
    override fun startGameBackground(node: NodeInfo, nodeToken: String) {
        Logger.i(TAG, "startGameBackground isMainThread:" + (Looper.myLooper() == Looper.getMainLooper()))


        if (nodeToken.isEmpty()) {
            Logger.i(TAG, "startGameBackground but token == null, return")
            return
        }

        //对node 中的域名解析, 放在子线程操作
        val oldNode = node
        ThreadUtil.runOnThread(2) {
            val newNodeInfo = resolveNodeIps(oldNode)
            ThreadUtil.post {
                // 初始化
                initSdkSettings()

                // 清除节点不一致的session
                exitIfNodeChanged(newNodeInfo)

                createSessionIfNeeded(newNodeInfo.id)

                //静音
                enableBotting(true)
                setMuteEnabled(true)
                val nodeBytes = MessageNano.toByteArray(newNodeInfo)
                val code = startGame(nodeBytes, nodeBytes.size, nodeToken)
                Logger.i(TAG, "startGameBackground code: $code, node: $newNodeInfo")
            }
        }
    }

    /**
     * The session stays alive. The pending foreground start is cancelled, the stream is muted, the
     * ready flag is set to false with a callback, the given renderer is paused, and the preview is
     * detached.
     */
    fun pauseGame(renderView: MediaRenderer) {
        Logger.i(TAG, "pauseGame")
        startSeq++

        setMuteEnabled(true)
        setMediaStatus(false)
        renderView.pause()
        removePreview()
    }

    override fun resetInteractLine() {
        mMediaSession?.resetInteractLine()
    }

    override fun setScaleMode(mode: RendererCommon.ScalingType): Int {
        if (mMediaSession != null) {
            return mMediaSession!!.setScaleMode(mode)
        }
        return -1
    }

    /**
     * Returns an empty array when there is no session. exitIfNodeChanged parses this into a
     * default NodeInfo, but with no session getGameStatus is 0, so no exit follows.
     */
    fun getNodeInfoBytes(): ByteArray {
        return mMediaSession?.nodeInfo ?: ByteArray(0)
    }
    /**
     * Without a session this only logs. updateUserInfo dereferences mMediaSession, so this null
     * check protects it.
     */
    override fun setInControl(inControl: Boolean) {
        if (mMediaSession == null) {
            Logger.i(TAG, "setInControl but mMediaSession == null, return")
            return
        }
        Logger.i(TAG, "setInControl:$inControl")
        updateUserInfo(inControl)
    }

    fun getSpeakerVolume(): Int {
        return if (mMediaSession != null) {
            mMediaSession!!.speakerVolume
        } else 0
    }

    //视频解码类型
    override fun getVideoDecoderType(): Int {
        return if (mMediaSession != null) {
            mMediaSession!!.videoDecoderType
        } else 0
    }

    //当前服务器地址
    override fun getServerIp(): String? {
        return if (mMediaSession != null) {
            mMediaSession!!.serverIp
        } else null
    }

    override fun setMediaQuality(quality: Int): Int {
        return if (mMediaSession != null) {
            mMediaSession!!.setMediaQuality(quality)
        } else -1
    }

    override fun getMediaQuality(): Int {
        return if (mMediaSession != null) {
            mMediaSession!!.mediaQuality
        } else -1
    }

    override fun setReconnect(enable: Boolean) {
        if (mMediaSession != null) {
            mMediaSession!!.setReconnect(enable)
        }
    }

    /**
     * The session is removed from the shared FenriRiaAPI by its server id. isMediaReady is reset
     * without notifying mediaStatusCallBack.
     */
    override fun exitNode(){
        Logger.i(TAG, "exitNode mMediaSession:" + mMediaSession + " this:" + hashCode())
        if (mMediaSession != null){
            val id = mMediaSession!!.serverId
            Logger.i(TAG, "FenriRiaAPI.instance().removeSession(" + id + ") this:" + hashCode())
            FenriRiaAPI.instance().removeSession(id)
        }
        if (mMediaRenderView != null){
            Logger.i(TAG, "exitNode removePreviewView")
            removePreview()
        }

        mMediaSession = null

        isMediaReady = false
    }

    fun addCallback(callback: FenriRiaEvent) {
        if (mMediaSession != null) {
            mMediaSession!!.addCallBack(callback)
        }
    }

    /**
     * Only a not-ready state is replayed right away. After a pause, a new callback immediately
     * gets onMediaStatus(false). While media is ready, it hears nothing until the next
     * setMediaStatus.
     */
    fun setMediaStatusCallback(callBack: MediaStatusCallback?) {
        val mediaStatus = isMediaReady()
        Logger.i(TAG, "setMediaStatusCallBack mediaStatus=$mediaStatus")
        mediaStatusCallBack = callBack
        if (!mediaStatus && callBack != null) {
            callBack.onMediaStatus(mediaStatus)
        }
    }

    fun resetStatusCallback() {
        Logger.i(TAG, "resetMediaStatusCallBack")
        mediaStatusCallBack = null
    }

    /**
     * Calls exitNode only when getGameStatus() is exactly 1 and the node ids differ. Any other
     * status keeps the session here, and createSessionIfNeeded then replaces it by serverId
     * without clearing the preview or the ready flag.
     */
    private fun exitIfNodeChanged(node: NodeInfo?) {
        if (node == null) {
            Logger.e(TAG, "clashGame but node == null, return")
            return
        }
        var currentNodeInfo: NodeInfo? = null
        try {
            val currentNodeInfoBytes = getNodeInfoBytes()
            currentNodeInfo = MessageNano.mergeFrom(NodeInfo(), currentNodeInfoBytes)
        } catch (e: Exception) {
            Logger.w(TAG, "parse NodeInfo from sdk fail!")
        }
        Logger.i(TAG, "initGameNode , gameStatus:${getGameStatus()}, node =$node currentNode:$currentNodeInfo")
        if (getGameStatus() == 1 && !nodesMatch(currentNodeInfo, node)) {
            Logger.i(TAG, "Do Exit cause by Diff node( %s : %s )", currentNodeInfo, node)
            exitNode()
        }

    }

    /**
     * A session whose serverId equals nodeId is reused as is. Otherwise the old session is removed
     * from FenriRiaAPI before a new one is created, so the shared API never holds both.
     */
    private fun createSessionIfNeeded(nodeId: Long) {
        Logger.i(TAG, "createMediaSessionIfNeed mSessionType:$mSessionType, serverId:$nodeId")
        val mediaSession = mMediaSession
        if (mediaSession != null) {
            if (mediaSession.serverId != nodeId) {
                FenriRiaAPI.instance().removeSession(mediaSession.serverId)
                createSession2(nodeId)
            }
        } else {
            createSession2(nodeId)
        }

    }

    /**
     * The local flag and the callback are updated even with no session; in that case the method
     * returns -1.
     */
    private fun setMediaStatus(isReady: Boolean): Int {
        isMediaReady = isReady
        if (mediaStatusCallBack != null) {
            mediaStatusCallBack!!.onMediaStatus(isReady)
        }
        return if (mMediaSession != null) {
            mMediaSession!!.setMediaStatus(isReady)
        } else -1
    }

    private fun enableBotting(enable: Boolean): Int {
        return if (mMediaSession != null) {
            mMediaSession!!.enableBotting(enable)
        } else -1
    }

    fun queryGameDoc(gameId: Long): Int {
        return if (mMediaSession != null) {
            mMediaSession!!.queryGameDocReq(gameId)
        } else -1
    }

    fun queryLoginWindow(): Int {
        return if (mMediaSession != null) {
            mMediaSession!!.queryGameLoginWndReq()
        } else -1
    }

    /**
     * With no session, the callback is never invoked.
     */
    override fun switchLine(index: Int, callback: MediaApiListener?) {
        Logger.i(TAG, "switchLine start index: " + index)
        if (mMediaSession != null) {
            mMediaSession!!.switchLine(index) { code ->
                notifySwitchLine(index, callback, code)
            }
        }
    }

    /**
     * A code of 0 counts as success; any other code is passed to onSwitchLineFailed.
     */
    private fun notifySwitchLine(index: Int, callback: MediaApiListener?, code: Int) {
        Logger.i(TAG, "switchLine index: " + index + ", code: " + code)
        if (code == 0) {
            if (callback != null) {
                callback.onSwitchLineSuccess(code)
            }
        } else {
            if (callback != null) {
                callback.onSwitchLineFailed(code)
            }
        }
    }

    override fun addLine(line: ByteArray): Int? {
        return if (mMediaSession != null) {
            mMediaSession!!.addLine(line, line.size)
        } else null
    }

    override fun getLineLatency(index: Int): Int {
        return 0
    }

    override fun sendKey(key: Int, pressed: Boolean, dataString: String?) {
        // Pressed maps to state 0 and released to state 1 in the session call.
        val state = if (pressed) 0 else 1
        if (mMediaSession != null) {
            mMediaSession!!.sendInputKeyboardEi(key, state, dataString)
        }
        logInput("[发送键盘指令]", "key: $key, pressed: $pressed")
    }

    /**
     * Only lx and ly change, but the whole shared controller state is sent.
     */
    override fun sendLeftStick(gamePadIndex: Int, stickX: Short, stickY: Short, dataString: String?) {
        mGameInput.lx = stickX
        mGameInput.ly = stickY
        if (mMediaSession != null) {
            mMediaSession!!.sendInputControllerEi(gamePadIndex, mGameInput, dataString)
        }
        logInput("[发送手柄左摇杆指令]", "gamePadIndex: $gamePadIndex, x: $stickX, y: $stickY")
    }

    override fun sendRightStick(gamePadIndex: Int, stickX: Short, stickY: Short, dataString: String?) {
        mGameInput.rx = stickX
        mGameInput.ry = stickY
        if (mMediaSession != null) {
            mMediaSession!!.sendInputControllerEi(gamePadIndex, mGameInput, dataString)
        }
        logInput("[发送手柄右摇杆指令]", "gamePadIndex: $gamePadIndex, x: $stickX, y: $stickY")
    }

    override fun sendDpad(gamePadIndex: Int, cmd: Short, pressed: Boolean, dataString: String?) {
        if (pressed) {
            // 方向键占低 4 位, 按下时先清除原方向再设置
            mGameInput.buttons = (mGameInput.buttons.toInt() and 0xF.inv() or cmd.toInt()).toShort()
        } else {
            mGameInput.buttons = (mGameInput.buttons.toInt() and cmd.toInt().inv()).toShort()
        }
        if (mMediaSession != null) {
            mMediaSession!!.sendInputControllerEi(gamePadIndex, mGameInput, dataString)
        }
        logInput("[发送手柄方向指令]", "gamePadIndex: $gamePadIndex, cmd: $cmd, pressed: $pressed")
    }

    override fun sendButton(gamePadIndex: Int, cmd: Int, pressed: Boolean, dataString: String?) {
        val menu = if (pressed) 1 else 0
        // menu * cmd is either cmd or 0, so the cmd bits are cleared and then set again only when
        // pressed. Example: buttons 0x0010 with cmd 0x1000 pressed gives 0x1010; released gives
        // 0x0010. toShort keeps only the low 16 bits.
        mGameInput.buttons = (mGameInput.buttons.toInt() and cmd.inv() or menu * cmd).toShort()
        if (mMediaSession != null) {
            mMediaSession!!.sendInputControllerEi(gamePadIndex, mGameInput, dataString)
        }
        logInput("[发送手柄按键指令]", "gamePadIndex: $gamePadIndex, cmd: $cmd, pressed: $pressed")
    }

    override fun sendLeftTrigger(gamePadIndex: Int, value: Int, pressed: Boolean, dataString: String?) {
        // toShort keeps only the low 16 bits of value; pressed is used only in the log.
        mGameInput.lt = value.toShort()
        if (mMediaSession != null) {
            mMediaSession!!.sendInputControllerEi(gamePadIndex, mGameInput, dataString)
        }
        logInput("[发送LT指令]", "gamePadIndex: $gamePadIndex, value: $value, pressed: $pressed")
    }

    override fun sendRightTrigger(gamePadIndex: Int, value: Int, pressed: Boolean, dataString: String?) {
        mGameInput.rt = value.toShort()
        if (mMediaSession != null) {
            mMediaSession!!.sendInputControllerEi(gamePadIndex, mGameInput, dataString)
        }
        logInput("[发送RT指令]", "gamePadIndex: $gamePadIndex, value: $value, pressed: $pressed")
    }

    override fun sendLeftClick(pressed: Boolean, wndx: Float, wndy: Float, dataString: String?) {
        // Each mouse button uses one code for press and another for release, sent with the window
        // coordinates.
        val key = if (pressed) 513 else 514
        if (mMediaSession != null) {
            mMediaSession!!.sendInputMouseKeyEi(key, wndx, wndy, dataString)
        }
        logInput("[鼠标左键点击]", "key: $key, x: $wndx, y: $wndy")
    }

    override fun sendRightClick(pressed: Boolean, wndx: Float, wndy: Float, dataString: String?) {
        val key = if (pressed) 516 else 517
        if (mMediaSession != null) {
            mMediaSession!!.sendInputMouseKeyEi(key, wndx, wndy, dataString)
        }
        logInput("[鼠标右键点击]", "key: $key, x: $wndx, y: $wndy")
    }

    override fun sendMiddleClick(pressed: Boolean, wndx: Float, wndy: Float, dataString: String?) {
        val key = if (pressed) 519 else 520
        if (mMediaSession != null) {
            mMediaSession!!.sendInputMouseKeyEi(key, wndx, wndy, dataString)
        }
        logInput("[鼠标中键点击]", "key: $key, x: $wndx, y: $wndy")
    }

    /**
     * fb is passed to the session unchanged.
     */
    override fun sendMouseWheel(fb: Int, dataString: String?) {
        if (mMediaSession != null) {
            mMediaSession!!.sendInputMouseWheelEi(fb, dataString)
        }
        logInput("[鼠标滚轮点击]", "fb: $fb")
    }

    override fun sendCursorEx(wndx: Float, wndy: Float) {
        if (mMediaSession != null) {
            mMediaSession!!.sendInputCursorEx(wndx, wndy)
        }
        logInput("[以-绝对坐标-方式移动光标位置]", "x: $wndx, y: $wndy")
    }

    override fun sendAbsoluteCursor(wndx: Float, wndy: Float) {
        if (mMediaSession != null) {
            mMediaSession!!.sendInputCursor(wndx, wndy)
        }
        logInput("[以-绝对坐标-方式移动光标位置]", "x: $wndx, y: $wndy")
    }

    override fun sendMouseMove(dx: Int, dy: Int) {
        if (mMediaSession != null) {
            mMediaSession!!.sendInputMouseMove(dx, dy)
        }
        logInput("[以-相对坐标-方式移动光标位置]", "x: $dx, y: $dy")
    }

    override fun resetJoystick() {
        // ret is null when there is no session, and the log shows that.
        val ret = mMediaSession?.setShakeButton(0)
        Logger.i(TAG, "resetJoystick code: $ret")
    }

    /**
     * The renderer is stored, initialized and shown even with no session. Only SurfaceViewRenderer
     * and TextureViewRenderer are attached as the preview window; other view types are shown but
     * never attached.
     */
    fun setRenderView(mediaRenderView: MediaRenderer) {
        mMediaRenderView = mediaRenderView
        mediaRenderView.initRender(null, null)
        mediaRenderView.show()
        val renderView = mediaRenderView.getMediaRenderView()
        if (renderView is SurfaceViewRenderer) {
            Logger.i(TAG, "set surfaceViewRenderer")
            mMediaSession?.setPreviewWindow(renderView)
        } else if (renderView is TextureViewRenderer) {
            Logger.i(TAG, "set textureViewRenderer")
            mMediaSession?.setPreviewWindow(renderView)
        }
    }

    /**
     * Clearing the reference first makes a later captureFrame do nothing until setRenderView runs
     * again.
     */
    private fun removePreview() {
        mMediaRenderView = null
        if (mMediaSession != null) {
            mMediaSession!!.removePreviewView()
        }
    }

    fun isMediaReady(): Boolean {
        return isMediaReady
    }

    /** True once the media session has been created, i.e. the media is past its initial state. */
    fun isNotInitialized(): Boolean = mMediaSession != null

    override fun sendAuth(data: String?, type: Int, loginName: String?, password: String?): Int {
        return if (mMediaSession != null) {
            mMediaSession!!.sendAuthInfo(data, type)
        } else -1
    }

    fun setSpeakerVolume(volume: Int): Int {
        return if (mMediaSession != null) mMediaSession!!.setSpeakerVolume(volume) else -1
    }

    fun setMuteEnabled(enable: Boolean): Int {
        return if (mMediaSession != null) {
            mMediaSession!!.setMuteEnabled(enable)
        } else -1
    }

    /**
     * Session type 2 and the live-room owner use a stored volume. The key is the uid string
     * followed by "live_game_volume", so uid 42 reads "42live_game_volume". The default is the
     * current speaker volume, which is 0 with no session. Everyone else gets a fixed 100.
     */
    fun applyVolume() {
        if (mSessionType == 2 || isLiveRoomOwner) {
            setSpeakerVolume(KeyValueStore.getInstance(BaseApp.getContext())
                    .getInt(mUseTestUid.toString() + "live_game_volume", getSpeakerVolume()))
        } else {
            setSpeakerVolume(100)
        }
    }

    override fun setLiveOwner(isLiveOwner: Boolean) {
        Logger.i(TAG, "isLiveOwner: $isLiveOwner")
        isLiveRoomOwner = isLiveOwner
    }

    /**
     * Values are only stored here and take effect at the next start, through initSdkSettings.
     */
    fun setSdkParams(uid: Long, userToken: String, config: String, openFec: Boolean) {
        Logger.i(TAG, "setSDkParams uid: " + uid + ", config: " + config + ", openFec: " + openFec)
        mUseTestUid = uid
        mToken = userToken
        mConfig = config
        mOpenFec = openFec
    }

    override fun sendCheatCheck(cmd: Int, state: Boolean): Int {
        return if (mMediaSession != null) {
            mMediaSession!!.sendCheatInputCheck(cmd, state)
        } else -1
    }

    override fun sendCheatNumber(cmd: Int, number: Int): Int {
        return if (mMediaSession != null) {
            mMediaSession!!.sendCheatInputNumber(cmd, number)
        } else -1
    }

    override fun sendCheatButton(cmd: Int): Int {
        return if (mMediaSession != null) {
            mMediaSession!!.sendCheatInputButton(cmd)
        } else -1
    }

    /**
     * mMediaSession must be set before addCallback and setInControl, because both do nothing when
     * it is null. Only session type 1 starts in control.
     */
    private fun createSession2(serverId: Long) {
        mMediaSession = FenriRiaAPI.instance().createSession(serverId)
        Logger.i(TAG, "realCreateSession mMediaSession:$mMediaSession")
        addCallback(mediaCallback)
        setInControl(mSessionType == 1)
    }

    private fun updateUserInfo(inControl: Boolean) {
        val logInfo = StringBuilder()
        logInfo.append("updateUserInfo ")
        logInfo.append("sessionType:")
        logInfo.append(mSessionType)
        logInfo.append(" ")
        logInfo.append("isLiveRoomOwner:")
        logInfo.append(isLiveRoomOwner)
        logInfo.append(", ")
        logInfo.append("inControl:")
        logInfo.append(inControl)
        logInfo.append(", ")

        // Example: type 1 non-owner in control gives (0, 0, 1); type 2 owner gives (2, 1, 1).
        // isLiveRoomOwner is read only when this runs, so a later setLiveOwner applies only at the
        // next setInControl or session creation.
        val permission = if (mSessionType == 1 && !(isLiveRoomOwner)) 0 else 2
        val viewOnly = if (mSessionType == 1) 0 else 1
        val control = if (inControl) 1 else 0
        mMediaSession!!.setUserInfo(permission, viewOnly, control)
        logInfo.append("setUserInfo(")
        logInfo.append(permission)
        logInfo.append(", ")
        logInfo.append(viewOnly)
        logInfo.append(", ")
        logInfo.append(control)
        logInfo.append(")")
        Logger.i(TAG, logInfo.toString())
    }

    private fun logInput(tag: String, content: String) {
        // Input is posted to AppLogger only in the test environment; otherwise only the session
        // call happens.
        if (AppInfo.isTestEnv()) {
            AppLogger.postCallback(KeyValue(tag, content))
        }
    }

    /**
     * Serializing and parsing makes a deep copy, so the caller's node keeps its domain names. Then
     * node.ip and each addr's ip are replaced by resolved addresses.
     */
    private fun resolveNodeIps(oldNode: NodeInfo): NodeInfo {
        val node = MessageNano.mergeFrom(NodeInfo(), MessageNano.toByteArray(oldNode))
        node.ip = resolveDomain(oldNode.ip)
        for (addr in node.addrs) {
            addr.ip = resolveDomain(addr.ip)
        }
        return node
    }

    private fun resolveAddrIp(oldAddrs: SvrAddr): SvrAddr {
        val ip = resolveDomain(oldAddrs.ip)
        val nodeAddrs = MessageNano.mergeFrom(SvrAddr(), MessageNano.toByteArray(oldAddrs))
        nodeAddrs.ip = ip
        return nodeAddrs
    }

    /**
     * Uses only the first address returned. If the lookup is empty or throws, the original string
     * is returned; a null hostAddress becomes "".
     */
    private fun resolveDomain(domain: String): String {
        var ip = domain
        try {
            Logger.i(TAG, "dnsLookup domain:$domain")
            val result = DnsResolver.SYSTEM.lookup(domain)
            if (result.isNotEmpty()) {
                ip = result[0].hostAddress
                if (ip == null) {
                    ip = ""
                }
                Logger.i(TAG, "dnsLookup ip:$ip")
            }
        } catch (e: Exception) {
            Logger.e(TAG, "dnsLookup error domain:$domain", e)
        }

        return ip
    }

    // 测试环境下把节点地址的端口改为测试端口
    private fun applyTestAddrs(nodeInfo: NodeInfo) {
        // Both the stored debug flag and the test environment are required. The passed node is
        // changed in place, setting every addr's port to 10000.
        val store = KeyValueStore.getInstance(BaseApp.getContext())
        val isChangeTestAddr = store.getBoolean("game_debug_change_ip", false)
        val isTestEnv = AppInfo.isTestEnv()
        if (isChangeTestAddr && isTestEnv) {
            Logger.d(TAG, "testChangAddrs isChangeTestAddr =%b, isTestEnv=%b", isChangeTestAddr, isTestEnv)
            for (addr in nodeInfo.addrs) {
                addr.port = 10000
            }
        }
    }

    private fun initSdkSettings() {

        // Runs at the start of both start paths, before any session is created or reused.
        val mediaSvr = ServiceManager.getService(GameMediaSvr::class.java)
        mediaSvr.initMediaSDKSetting(mUseTestUid, mToken, mConfig, mOpenFec)
    }

    fun startGame(data: ByteArray, size: Int, token: String): Int {
        return if (mMediaSession != null) {
            mMediaSession!!.startGame(data, size, token)
        } else {
            -1
        }
    }


    /**
     * Used only by the accelerated-line path in startGameForegroundSync, where the switch result
     * is logged and not reported to the caller.
     */
    private class SwitchLineCallback : MediaApiListener {
        override fun onSwitchLineSuccess(code: Int) {
            Logger.i(TAG, "startGameForegroundSync switchLine success")
        }

        override fun onSwitchLineFailed(code: Int) {
            Logger.w(TAG, "startGameForegroundSync switchLine failed, code:$code")
        }
    }

    /**
     * The listener removes itself in a posted task after its first frame, so one capture is
     * requested at scale 1.0f. With no render view, the callback is never called.
     */
    fun captureFrame(callback: ResultCallback<Bitmap>){
        val frameListener = object : EglRenderer.FrameListener {
            override fun onFrame(bitmap: Bitmap) {
                callback.onSuccess(bitmap)
                ThreadUtil.post{
                    mMediaRenderView?.removeEglRenderFrameListener(this)
                }
            }

        }
        mMediaRenderView?.addEglRenderFrameListener(frameListener, 1.0f)
    }

    /**
     * Returns 0 without a session. exitIfNodeChanged exits a node only when this returns 1.
     */
    override fun getGameStatus(): Int {
        return if (mMediaSession != null) {
            mMediaSession!!.gameStatus
        } else 0
    }
}
