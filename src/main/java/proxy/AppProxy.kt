package proxy

import app.config.AppComponent
import app.config.DyConfigCtrl
import app.config3.AppLogger
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.common.indepsupport.custom.IndexApi
import peer.PeerNodeRegistry

/**
 * The app as seen from its pages and parts: the node this process answers through, once the start
 * has bound it (attach); the app's API for web pages (IndexApi, implemented by IndexApiImpl and bound by
 * CoreModule, created on first use); the server config; and the app's event bus.
 */
object AppProxy {
    @Volatile
    var node: PeerNodeRegistry? = null
        private set

    @JvmStatic
    fun attach(node: PeerNodeRegistry) {
        this.node = node
    }

    /** The node attached by the start, null before. */
    @JvmStatic
    fun peerNode(): PeerNodeRegistry? = node

    @JvmStatic
    fun api(): IndexApi = ServiceManager.getService(IndexApi::class.java)
        ?: throw IllegalStateException("IndexApi is not bound (CoreModule)")

    /** The same as api() (the name the mini-game bridge uses). */
    @JvmStatic
    fun getApi(): IndexApi = api()

    /** The same as api() (the name the Lingxian bridge uses). */
    @JvmStatic
    fun getIndexApi(): IndexApi = api()

    /** The config the server sends (DyConfigCtrl). */
    @JvmStatic
    fun getConfig(): DyConfigCtrl = ServiceManager.getService(AppComponent::class.java).dyConfigCtrl

    /**
     * Whether bringing the app forward from the background must be skipped: Android 10+ blocks
     * activity starts from the background unless the app may draw over other apps.
     */
    @JvmStatic
    fun shouldSkipPullUp(): Boolean = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q &&
        !android.provider.Settings.canDrawOverlays(com.dalvenix.core.app.BaseApp.getContext())

    /** The app has a screen in the foreground. */
    @JvmStatic
    fun isForeground(): Boolean = !appstate.AppState.isBackground()

    /** The top screen is in picture-in-picture mode. */
    @JvmStatic
    fun isPip(): Boolean = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N &&
        com.dalvenix.core.app.BaseApp.gStack.topActivity()?.isInPictureInPictureMode == true

    @JvmStatic
    fun postEvent(event: Any) {
        AppLogger.postCallback(event)
    }
}
