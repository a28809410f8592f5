/*
 * Acts as the ad service: it holds one proxy per ad format plus placement, scenario and on/off
 * controllers, and returns them through the AdModule getters. On start it fetches placement config
 * from the server when connected. It also begins a polling loop that waits for the
 * AppHooks.isShowing flag, and login and foreground callbacks trigger more config fetches or
 * preloads. Once the flag is set, the interstitial unit id is known and the user is logged in,
 * defaultPreload runs a one-time interstitial preload. The flags mConfigInit, mConfigLoading and
 * mPreLoaded are shared across these paths so that repeated callbacks do not repeat work.
 */
package com.talmero.pcgo.ads.service

import ads.AdModule
import adsapi.AdsUnitCtrl
import adsapi.OnOffConfigCtrl
import adsapi.ScenarioCtrl
import adsapi.SplashProxy
import app.home.ActivityService
import app.rpc.WebExtCall
import app.user.ctrl.UserService2
import app.util2.ThreadUtil
import app.vip.VipHelper
import ads.proxy.AdsBannerProxy
import ads.proxy.AdsInterstitialProxy
import adsproxy.AdsSplashProxy
import ads.proxy.AppHooks
import ads.proxy.NativeAdProxy
import ads.proxy.RewardAdProxy
import callback.ResultCallback
import connect.ConnectManagerImpl
import com.anythink.core.api.ATDebuggerConfig
import com.anythink.core.api.ATSDK
import com.talmero.pcgo.ads.view.AdsBannerView
import com.talmero.pcgo.ads.view.AdsNativeView
import com.talmero.pcgo.ads.view.AdsSimpleNativeView
import com.talmero.pcgo.ads.view.AdsTimerNativeView
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceBase
import com.dalvenix.core.service.ServiceManager
import com.dalvenix.core.service.ServiceParam
import adsctrl.AIGCIndexSection
import adsctrl.BaseRoomCtrl
import adsctrl.OnOffConfigCtrlImpl
import log.Logger
import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import pelbevio.nano.WebExt

class AdsService() : ServiceBase(), AdModule {
    private val mAdsBannerProxy = AdsBannerProxy()
    private val mAdsInterstitialProxy = AdsInterstitialProxy()
    private val mAdsNativeProxy = NativeAdProxy()
    private val mAdsRewardProxy = RewardAdProxy()
    private val mAdsSplashProxy = AdsSplashProxy()

    /**
     * Set once defaultPreload has decided to preload or skip; its early returns leave it false so
     * later triggers try again.
     */
    private var mPreLoaded = false

    companion object {
        const val KEY_PLACEMENT_IDS = "placeIDs"
        const val KEY_SCENARIO_IDS = "scenarioIDs"
        const val TAG = "AdsService"
    }

    /**
     * mConfigLoading blocks overlapping requests, and mConfigInit blocks further requests after
     * the first successful response.
     */
    private var mConfigLoading = false
    private var mConfigInit = false
    /**
     * Filled from the scenarioIDs list of the config response.
     */
    private var mScenarioCtrl = AIGCIndexSection()
    /**
     * Cleared and refilled with placement units on each successful config response; defaultPreload
     * reads the interstitial id through AdModule's adsUnitCtrl.
     */
    private var mAdsUnitCtrl = BaseRoomCtrl()
    private var mOnOffConfigCtrl = OnOffConfigCtrlImpl()
    override fun setTestDevice(platform: String, androidID: String) {
    }

    override fun testGPDR(deviceID: String, activity: Activity) {
        // Builds a debugger config that carries the given device id as the UMP test device and
        // installs it on the ATSDK for this activity.
        val config = ATDebuggerConfig.Builder().setUMPTestDeviceId(deviceID).build()
        ATSDK.setDebuggerConfig(activity, "", config)
    }

    fun createBannerView(context: Context): ViewGroup {
        return AdsBannerView(context)
    }

    override fun createNativeSimpleView(context: Context): ViewGroup {
        return AdsSimpleNativeView(context)
    }

    override fun createNativeView(context: Context): ViewGroup {
        return AdsNativeView(context)
    }

    override fun createTimerNativeView(context: Context): ViewGroup {
        return AdsTimerNativeView(context)
    }

    override fun getAdsUnitCtrl(): AdsUnitCtrl {
        return mAdsUnitCtrl
    }

    override fun getBannerProxy(): AdsBannerProxy {
        return mAdsBannerProxy
    }

    override fun getInterstitialProxy(): AdsInterstitialProxy {
        return mAdsInterstitialProxy
    }

    override fun getNativeProxy(): NativeAdProxy {
        return mAdsNativeProxy
    }

    override fun getOnOffConfigCtrl(): OnOffConfigCtrl {
        return mOnOffConfigCtrl
    }

    override fun getRewardProxy(): RewardAdProxy {
        return mAdsRewardProxy
    }

    override fun getScenarioCtrl(): ScenarioCtrl {
        return mScenarioCtrl
    }

    override fun getSplashProxy(): SplashProxy {
        return mAdsSplashProxy
    }

    /**
     * Reports the same AppHooks.isShowing flag that the loop check, ensureAdSdkInit and
     * defaultPreload all gate on.
     */
    override fun isAdsSdkInit(): Boolean {
        return AppHooks.isShowing
    }

    fun isUMPChecked(): Boolean {
        return AppHooks.isReady
    }

    /**循环检测是否已初始化
     */
    fun scheduleLoopCheck() {
        // Runs every 2000 ms while the flag is false. With no top activity, or a top activity that
        // is not the home activity, it posts itself again. On the home activity it calls
        // AppHooks.showAd and stops looping, preloading on success. Once the flag is true the
        // check does nothing and the loop ends.
        ThreadUtil.postDelayed(1, {
            if (AppHooks.isShowing.not()) {
                Logger.i(TAG, "loopCheckAdsInit")
                BaseApp.gStack.topActivity?.let {
                    if (ServiceManager.getService(ActivityService::class.java).isHomeActivity(it)) {
                        AppHooks.showAd(object : ResultCallback<String> {
                            override fun onSuccess(data: String) {
                                // Posts defaultPreload through ThreadUtil instead of calling
                                // it directly inside the result callback.
                                ThreadUtil.post {
                                    defaultPreload()
                                }
                            }

                            override fun onError(code: Int, msg: String?) {
                            }
                        }, null)
                    } else {
                        scheduleLoopCheck()
                    }
                } ?: kotlin.run {
                    scheduleLoopCheck()
                }
            }
        }, 2000L)
    }

    /**
     * 保证广告sdk初始化完成
     */
    fun ensureAdSdkInit(callback: ResultCallback<String>?, activity: Activity?) {
        // When the flag is already set, the callback succeeds at once with an empty string.
        // Otherwise the flag is checked again after 1000 ms, and showAd is called only if it is
        // still false; a flag set in the meantime also gives an immediate success.
        if (AppHooks.isShowing.not()) {
            ThreadUtil.postDelayed(1, {
                if (AppHooks.isShowing.not()) {
                    Logger.i(TAG, "try ads init")
                    AppHooks.showAd(callback, activity)
                } else {
                    callback?.onSuccess("")
                }
            }, 1000L)
        } else {
            callback?.onSuccess("")
        }
    }

    fun queryAdsPlacement() {
        // Allows only one request at a time, and none after a successful one.
        if (mConfigInit || mConfigLoading) {
            return
        }
        Logger.i(TAG, "queryAdsPlacement")
        mConfigLoading = true
        object : WebExtCall.GetADsConfigV2Call(WebExt.GetADsConfigV2Req()) {
            override fun onSuccess(response: WebExt.GetADsConfigV2Res?, fromCache: Boolean) {
                super.onSuccess(response, fromCache)
                Logger.i(TAG, "queryAdsPlacement success")
                response?.configs?.let { configs ->
                    mAdsUnitCtrl.reset()
                    for (place in configs) {
                        // Example: a config entry keyed placeIDs with items (a, 1) and (b, 2)
                        // leads to addUnit(a, 1) and then addUnit(b, 2); entries under other keys
                        // are skipped by this branch.
                        if (place.key == KEY_PLACEMENT_IDS) {
                            for (placeItem in place.list) {
                                Logger.i(TAG, "queryAdsPlacement key:${placeItem.key} ${placeItem.`val`}")
                                mAdsUnitCtrl.addUnit(placeItem.key, placeItem.`val`)
                            }
                        }
                        if (place.key == KEY_SCENARIO_IDS) {
                            for (placeItem in place.list) {
                                mScenarioCtrl.put(placeItem.key, placeItem.`val`)
                            }
                        }
                    }
                } ?: run {
                    Logger.i(TAG, "queryAdsPlacement response data invalid!")
                }
                // Marked initialised even when the response or its configs are null, so such a
                // response is not requested again.
                mConfigInit = true
                mConfigLoading = false
            }

            override fun onError(dataException: DataException, fromCache: Boolean) {
                super.onError(dataException, fromCache)
                Logger.i(TAG, "queryAdsPlacement error:${dataException}")
                // Only the loading flag is cleared, so a later onLogin, or onStart while
                // connected, can send the request again.
                mConfigLoading = false
            }
        }.execute()
    }

    override fun onForeground() {
        super.onForeground()
        // Retries the preload 100 ms after each return to the foreground until mPreLoaded is set.
        if (mPreLoaded.not()) {
            ThreadUtil.postDelayed(1, {
                defaultPreload()
            }, 100L)
        }
    }

    override fun onLogin() {
        super.onLogin()
        // Login requests config, which is skipped if a request is already loading or done, and
        // retries the preload after 1000 ms while mPreLoaded is false.
        queryAdsPlacement()
        if (mPreLoaded.not()) {
            ThreadUtil.postDelayed(1, {
                defaultPreload()
            }, 1000L)
        }
    }

    override fun onStart(vararg args: ServiceParam?) {
        super.onStart(*args)
        // Config is requested at start only when the connection manager reports a connection; the
        // loop check starts either way.
        if (ConnectManagerImpl.getInstance().isConnected) {
            queryAdsPlacement()
        }
        scheduleLoopCheck()
    }

    /**
     * 默认预加载
     */
    fun defaultPreload() {
        if (mPreLoaded) {
            return
        }
        // The checks run in this order: SDK flag, non-empty interstitial unit id, a logged-in uid
        // above zero, then a top activity. Failing any of them returns without setting mPreLoaded.
        val showAds = AppHooks.isShowing
        val interstitialAdId = ServiceManager.getService(AdModule::class.java).adsUnitCtrl.interstitialAdId
        if (showAds.not()) {
            Logger.w(TAG, "defaultPreload, ADS not init")
            return
        }
        if (interstitialAdId.isEmpty()) {
            Logger.w(TAG, "defaultPreload, interstitialAdId empty")
            return
        }
        if (ServiceManager.getService(UserService2::class.java)
                .userSession.userInfo.userId <= 0
        ) {
            Logger.w(TAG, "defaultPreload, user not login")
            return
        }

        val topActivity = BaseApp.gStack.topActivity
        if (topActivity == null) {
            Logger.w(TAG, "defaultPreload, topActivity null")
            return
        }

        val isVip =
            VipHelper.hasVipLevel(ServiceManager.getService(UserService2::class.java).userSession.userInfo.vipInfo)
        val showGoogleAd =
            ServiceManager.getService(UserService2::class.java).userSession.userInfo.isShowGoogleAd
        // Preloads only for users without a VIP level whose session allows Google ads. Both
        // branches set mPreLoaded, so the decision is made only once for each service instance.
        if (isVip.not() && showGoogleAd) {
            Logger.i(TAG, "defaultPreload topActivity:${topActivity.localClassName}")
            mPreLoaded = true
            ServiceManager.getService(AdModule::class.java).interstitialProxy.preloadAd(interstitialAdId)
        } else {
            mPreLoaded = true
            Logger.w(TAG, "defaultPreload no need to preload, isVip:${isVip} showGoogleAd:${showGoogleAd}")
        }
    }
}
