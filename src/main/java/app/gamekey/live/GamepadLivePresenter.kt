/*
 * Presents the live gamepad (type 2 in the base presenter), building key views off the main thread
 * and adding them to the view on the main thread. switchGamepad drops the cached config for the id
 * and fetches it again. A fetched config rebuilds all keys, while a cached one only refreshes the
 * view. A half-exit push resets the view on the main thread.
 */
package app.gamekey.live

import app.gamekey.diy.GameKeyRequestHelper
import app.gamekey4.GameKeyCache
import obbenia.AbsGamepadPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import log.Logger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pelbevio.nano.Gameconfig
import pelbevio.nano.WebExt

class GamepadLivePresenter : AbsGamepadPresenter(2, null) {

    /**
     * Created on the first switchGamepad call.
     */
    private val helper: GameKeyRequestHelper by lazy { GameKeyRequestHelper() }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCtrollerHalfExitPush(push: WebExt.CtrollerHalfExitPush) {
        Logger.info(TAG, "onCtrollerHalfExitPush", 74, "_GamepadLivePresenter.kt")
        getGamepadView()?.onReset()
    }

    override fun initView() {
    }

    // 展示按键
    override fun showGameKeys() {
        scope.launch(Dispatchers.Default) {
            Logger.info(TAG, "showGameKeys", 57, "_GamepadLivePresenter.kt")

            // Built on the Default dispatcher; only the view calls below switch to Main.
            val views = createKeyViews()

            //主线程刷新UI
            withContext(Dispatchers.Main) {
                // Refreshes before adding the new views; each call is skipped if the view is gone.
                getGamepadView()?.refresh()

                for (view in views) {
                    getGamepadView()?.addKeyView(view)
                }
            }
        }
    }

    override fun switchGamepad(configId: Long, isShare: Boolean, isResetKeyConfig: Boolean) {
        Logger.info(TAG, "switchGamepad id: $configId", 31, "_GamepadLivePresenter.kt")
        // The cache entry is removed before the request is made.
        GameKeyCache.removeKeyConfig(GameKeyCache.getConfigKey(configId))
        helper.getKeyConfigDetailByConfigOrShareId(configId, isShare, isResetKeyConfig, scope, 2, object : GameKeyRequestHelper.KeyConfigCallback {
            override fun onConfigReady(keyConfig: Gameconfig.KeyModelConfig) {
                showGameKeys()
            }

            // The cached path refreshes without recreating key views, and a null config leaves the
            // view untouched.
            override fun onConfigCached(keyConfig: Gameconfig.KeyModelConfig?) {
                if (keyConfig == null) {
                    Logger.error(TAG, "switchGamepad fail, keyConfig is null", 40, "_GamepadLivePresenter.kt")
                    return
                }
                getGamepadView()?.refresh()
            }
        })
    }

    override fun onOrientationChanged(isLandscape: Boolean) {
    }

    companion object {
        private const val TAG = "GamepadLivePresenter"
    }
}
