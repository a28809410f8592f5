/*
 * Service that sets up the FenriRiaAPI media SDK and holds one MediaApi per session kind.
 * initMediaSDKSetting runs the steps in order: one-time SDK init, then user info, config and FEC.
 * Each setter caches the value it last sent and skips the SDK call when the value is unchanged.
 * initMediaApi fills an owner slot (sessionType 1) or a live slot (any other value) and later
 * returns what is already there. A report callback is stored for other code to fetch.
 */
package com.talmero.dygamemedia.lib.api

import media.GameMediaApi as GameMedia
import media.MediaApi
import log.Logger
import fenriria.wrapper.FenriRiaApiWrapper
import app.callback2.ServiceCallback
import android.content.Context
import android.view.View
import com.talmero.dygamemedia.lib.media.MediaView
import com.dy.fenriria.api.FenriRiaAPI
import com.dy.fenriria.api.FenriRiaEvent
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceBase
import app.config3.AppInfo
import pelbevio.nano.Common.SvrAddr
import pelbevio.nano.NodeExt.NodeInfo

class GameMediaSvr : ServiceBase(), GameMedia {
    private var mOpenFec = false
    private var mConfig = ""
    private var mIsInit = false
    private var mOwnerMediaApi: MediaApi? = null
    private var mLiveMediaApi: MediaApi? = null
    private var mUid = 0L
    private var mGameReport: ServiceCallback? = null
    companion object{

        private const val TAG = "GameMediaSvr"
    }

    /**
     * mIsInit is set only after initSdk returns, so if initSdk throws, the next call tries again.
     */
    fun initSdk2() {
        if (mIsInit) {
            Logger.i(TAG, "sdk is init, return", 69, "_GameMediaSvr.kt")
            return
        }
        Logger.i(TAG, "initSdk", 72, "_GameMediaSvr.kt")
        FenriRiaAPI.instance()
            .initSdk(BaseApp.getContext())
        if (AppInfo.isDebug()) {
            FenriRiaAPI.instance()
                .setTestMode(4)
        }
        mIsInit = true
    }

    override fun createMediaView(
        context: Context,
        sessionType: Int,
        nodeInfo: NodeInfo,
        nodeToken: String,
        renderType: Int,
        accelerateLine: SvrAddr?
    ): View {
        return MediaView(context, sessionType, nodeInfo, nodeToken, renderType, accelerateLine)
    }

    fun setOpenFec(openFec: Boolean) {
        // The cache starts at false, so a first call with false sends nothing to the SDK.
        if (mOpenFec == openFec) {
            return
        }
        Logger.i(TAG, "openFec: $openFec", 112, "_GameMediaSvr.kt")
        FenriRiaAPI.instance().openFec(openFec)
        mOpenFec = openFec
    }

    fun setConfig(config: String) {
        if (mConfig == config) {
            return
        }
        Logger.i(TAG, "config: $config", 101, "_GameMediaSvr.kt")
        FenriRiaAPI.instance().setMediaConfig(config)
        mConfig = config
    }
    //设置用户信息
    fun setUserInfo(uid: Long, token: String) {
        // The token is sent only together with a new positive uid. For example, after
        // setUserInfo(42, "a"), a call to setUserInfo(42, "b") is skipped and the old key stays in
        // place.
        if (mUid != uid && uid > 0) {
            Logger.i(TAG, "setUserInfo uid: $uid", 89, "_GameMediaSvr.kt")
            FenriRiaAPI.instance().setUserId(uid)
            FenriRiaAPI.instance().setKey(token)
            mUid = uid
        }
    }

    fun getGameReport(): ServiceCallback? {
        // Null until setGameMediaReport is called; the last report set replaces any earlier one.
        return mGameReport
    }

    override fun getMediaApi(sessionType: Int): MediaApi? {
        // Only 1 selects the owner slot; 0, 2 or any other value all share the live slot.
        return if (sessionType == 1) {
            mOwnerMediaApi
        } else {
            mLiveMediaApi
        }
    }

    override fun initMediaApi(sessionType: Int, callback: FenriRiaEvent): MediaApi {
        // The callback is used only when a slot is first created; on later calls for the same slot
        // it is ignored.
        if (sessionType == 1) {
            if (mOwnerMediaApi == null) {
                mOwnerMediaApi = FenriRiaApiWrapper(sessionType, callback)
                return mOwnerMediaApi as FenriRiaApiWrapper
            }
        } else {
            if (mLiveMediaApi == null) {
                mLiveMediaApi = FenriRiaApiWrapper(sessionType, callback)
                return mLiveMediaApi as FenriRiaApiWrapper
            }
        }
        // Reached only when the slot was already filled, so it returns the existing wrapper.
        return getMediaApi(sessionType)!!
    }

    fun initMediaSDKSetting(uid: Long, userToken: String, config: String, openFec: Boolean) {
        // SDK init comes first, then the three cached setters, so repeated calls send only the
        // settings that changed.
        initSdk2()
        setUserInfo(uid, userToken)
        setConfig(config)
        setOpenFec(openFec)
    }

    override fun setGameMediaReport(report: ServiceCallback) {
        mGameReport = report
    }
}
