/*
 * Serves as the base for home-page modules that add their items to a Compose lazy list. preHandle
 * receives the HomeModuleData, checks the payload's runtime class against the subclass's declared
 * type argument, and stores it in mData. The reporting calls and orderSource all read mData, so
 * preHandle has to run first. The video player and per-item play state come from an
 * ExposureTracker that must be handed in through setVideoStateController before exoPlayer or
 * setVideoPlayState are used. notifyModuleChanged forwards to whatever listener was registered.
 */
package com.talmero.pcgo.home.ui.main.module

import androidx.annotation.Keep
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import com.talmero.pcgo.common.R
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import home.compose.ModuleListCloneable
import log.Logger
import home.module.HomeModuleData
import app.report.ReportHub
import app.util2.ResourceUtil
import video.ExposureTracker
import java.lang.reflect.ParameterizedType
import java.util.UUID

@Keep
abstract class AbsFlatModule<T> {
    /**
     * Assigned only in preHandle, and reading it earlier throws because it is lateinit.
     */
    lateinit var mData: HomeModuleData<T>

    private var videoStateController: ExposureTracker? = null

    private var mModuleDataChangedListener: ModuleListCloneable? = null

    @get:JvmName("exoPlayerOf")
    val exoPlayer: ExoPlayer
        get() = videoStateController!!.player()

    @Suppress("UNCHECKED_CAST")
    open fun preHandle(data: HomeModuleData<*>) {
        (javaClass.genericSuperclass as? ParameterizedType)?.also { type ->
            type.actualTypeArguments.also { classes ->
                if (classes.isNotEmpty() && classes[0] == data.data?.javaClass) {
                    mData = data as HomeModuleData<T>
                } else {
                    Logger.warn(
                        tag,
                        "preHandle error, module:${data.moduleType}(${data.moduleTypeStr}) " +
                                "dataClass:${data.data?.javaClass}",
                        48,
                        "_AbsFlatModule.kt"
                    )
                    throw RuntimeException("preHandle castClass error")
                }
            }
        }
    }

    @get:JvmName("tagOf")
    var tag = this.javaClass.simpleName

    fun getTag(): String = tag

    fun getExoPlayer(): ExoPlayer = exoPlayer

    fun getOrderSource(): String = orderSource

    @Composable
    fun reportImpress(params1: String = "", params2: String = "") {
        // Keyed on tag, so the impression fires when the call enters composition and fires again
        // only if tag changes.
        LaunchedEffect(tag) {
            reportImpressReal(params1, params2)
        }
    }

    fun reportImpressReal(params1: String = "", params2: String = "") {
        ServiceManager.getService(ReportHub::class.java).gameCompassReport.reportModuleImpress(
            mData.pageName, mData.tabName, mData.tabId,
            mData.moduleTypeStr, mData.moduleId, mData.moduleType,
            mData.deepLink, mData.modulePosition, 0, mData.title,
            params1, params2
        )
    }

    fun reportModuleClick(
        id: Long = 0L,
        name: String = "",
        params1: String = "",
        params2: String = ""
    ) {
        ServiceManager.getService(ReportHub::class.java).gameCompassReport.reportModuleClick(
            mData.pageName, mData.tabName, mData.tabId,
            mData.moduleTypeStr, mData.moduleId, mData.moduleType, id,
            mData.deepLink, mData.modulePosition, 0, name,
            params1, params2
        )
    }

    fun setModuleDataChangedListener(moduleDataChangedListener: ModuleListCloneable) {
        mModuleDataChangedListener = moduleDataChangedListener
    }

    /**
     * Without a controller the error is logged and the state is dropped.
     */
    fun setVideoPlayState(key: String, canPlayVideo: MutableState<Boolean>) {
        if (videoStateController == null) {
            Logger.error(
                tag, "setVideoPlayState videoStateController is null", 102, "_AbsFlatModule.kt"
            )
        }
        videoStateController?.setPlayState(key, canPlayVideo)
    }

    /**
     * The random UUID suffix makes every call return a new key, so a caller must keep the key it
     * got to refer to the same entry again.
     */
    fun getVideoStateKey(): String = "KEY_VIDEO_${tag}_${UUID.randomUUID()}"

    fun setVideoStateController(videoStateController: ExposureTracker) {
        this.videoStateController = videoStateController
    }

    fun notifyModuleChanged() {
        mModuleDataChangedListener?.cloneModules()
    }

    open fun onLoadMore() {
        // do nothing
    }

    /**
     * Adds this module's items to [scope].
     */
    abstract fun getSubItems(scope: LazyListScope): Boolean

    @get:JvmName("orderSourceOf")
    val orderSource: String
        get() = "home_module_${mData.moduleType}"

    companion object {
        const val DP_TAB_HEIGHT = 70F

        /**
         * Computed once when the companion loads, converting the status bar dimension from pixels
         * to dp and adding 0.5f; 72 px at density 3.0 gives 24.5.
         */
        private val DP_STATUS_BAR_HEIGHT =
            ResourceUtil.getDimension(R.dimen.status_bar_height) / BaseApp.gContext.resources.displayMetrics.density + 0.5f

        fun getDpStatusBarHeight(): Float = DP_STATUS_BAR_HEIGHT
    }

    open fun fitWindowInset(): Float {
        // With the example above, this default returns 24.5 + 70 = 94.5 dp.
        return getDpStatusBarHeight() + DP_TAB_HEIGHT
    }
}
