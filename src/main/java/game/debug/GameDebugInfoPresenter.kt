/*
 * Collects game streaming diagnostics from main-thread event subscriptions and renders them as one
 * text block for a DebugInfoListener. These cover the server address, media host, frame and code
 * rates, encode, decode and play delays, and recent key actions. Each handler stores its value in
 * a field and then calls refreshDebugInfo, which rebuilds the whole string from every field.
 * Fields therefore keep their last value until a newer event replaces it. onCreate seeds the host
 * name and CG server from the session's media info before the first refresh.
 */
package game.debug

import media.MediaCgServerEvent
import media.MediaDecodeDelayEvent
import media.MediaHostNameEvent
import media.EncodeDelayEvent
import media.ShowFrameRateEvent
import media.ShowCodeRateEvent
import media.PlayDelayEvent
import org.greenrobot.eventbus.Subscribe
import app.keyvalue.KeyValue
import game.session.GameService
import model.flags.ServerAddrHolder
import mvp.BasePresenter
import com.dalvenix.core.service.ServiceManager
import org.greenrobot.eventbus.ThreadMode
import pelbevio.nano.Common.SvrAddr

class GameDebugInfoPresenter : BasePresenter<DebugInfoListener>() {
    /**
     * Set only by line-switch events; while it is null, refreshDebugInfo uses the session node's
     * ip and port.
     */
    private var serverAddr: SvrAddr? = null
    /**
     * Nullable fields that have not received an event yet print as "null" in the text, while the
     * String fields below start out empty.
     */
    private var frameRate: String? = null
    private var codeRate: String? = null
    private var hostName: String? = null
    private var cgServer: String? = null
    private var playDelay: String = ""
    private var decodeDelay: String = ""
    private var encodeDelay: String = ""
    private var extraInfo: String = ""
    private var keyActionLog: String = ""
    private var keyContent: String = ""
    private var lastKeyAction: String = ""


    override fun onCreate() {
        super.onCreate()
        // The media info's key is taken as the host name and its value as the CG server; later
        // MediaHostNameEvent and MediaCgServerEvent overwrite both.
        val it = ServiceManager.getService(GameService::class.java).gameSession.mediaInfo
        hostName = it.key
        cgServer = it.value
        refreshDebugInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowFrameRateEvent(event: ShowFrameRateEvent) {
        frameRate = event.frameRate
        refreshDebugInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowCodeRateEvent(event: ShowCodeRateEvent) {
        codeRate = event.codeRate
        refreshDebugInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayDelayEvent(event: PlayDelayEvent) {
        playDelay = event.delay.toString()
        refreshDebugInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameSwitchLine(event: ServerAddrHolder) {
        serverAddr = event.svrAddr
        refreshDebugInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDebugGameKeySenderEvent(event: KeyValue) {
        // Only the previous and latest actions are kept. For example, actions A then B render as
        // prev:A last:B, and the very first event shows an empty prev.
        val prevKeyAction = lastKeyAction
        lastKeyAction = event.key
        keyActionLog = "按键动作：prev:$prevKeyAction last:$lastKeyAction"
        keyContent = "按键内容：${event.value}"
        refreshDebugInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMediaHostNameEvent(event: MediaHostNameEvent) {
        hostName = event.hostName
        refreshDebugInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMediaCGServerEvent(event: MediaCgServerEvent) {
        cgServer = event.cgServer
        refreshDebugInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMediaDecodeDelayEvent(event: MediaDecodeDelayEvent) {
        decodeDelay = event.delay
        refreshDebugInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEncodeDelayEvent(event: EncodeDelayEvent) {
        encodeDelay = event.delay
        refreshDebugInfo()
    }

    fun refreshDebugInfo() {
        // Nothing is rendered while the session has no node info or no view is attached. Handlers
        // still update the fields, so the next refresh that gets through shows the latest values.
        val gameInfo = ServiceManager.getService(GameService::class.java).gameSession.nodeInfo ?: return
        view ?: return
        // Once a switched server address has arrived, it overrides the node's ip and port.
        val gameIP = serverAddr?.ip ?: gameInfo.ip
        val gamePort = serverAddr?.port ?: gameInfo.port
        val debugInfo = "ID:${gameInfo.id} " +
                "\nIP:${gameIP} " +
                "\nPort:$gamePort " +
                "\nHostName:$hostName " +
                "\nCGServer:$cgServer " +
                "\n帧率:$frameRate " +
                "\n码率:$codeRate " +
                "\n编码/解码:${encodeDelay}ms / ${decodeDelay}ms " +
                "\n延迟:${playDelay}ms " +
                "\n$keyActionLog\n$keyContent"
        view!!.showDebugInfo(debugInfo)
    }
}
