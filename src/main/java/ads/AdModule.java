package ads;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import ads.api.IBannerAdProxy;
import ads.api.IInterstitialAdProxy;
import adsapi.AdsUnitCtrl;
import adsapi.OnOffConfigCtrl;
import adsapi.ScenarioCtrl;
import api.NativeProxy;
import api.RewardProxy;

/**
 * The ads service (ServiceManager.getService(AdModule.class)): the ad unit and scenario ids the
 * server configured, the proxies that load and show each ad format, and the native ad views.
 */
public interface AdModule {
    AdsUnitCtrl getAdsUnitCtrl();

    ScenarioCtrl getScenarioCtrl();

    RewardProxy getRewardProxy();

    IInterstitialAdProxy getInterstitialProxy();

    NativeProxy getNativeProxy();

    IBannerAdProxy getBannerProxy();

    OnOffConfigCtrl getOnOffConfigCtrl();

    /** The splash ad. */
    adsapi.SplashProxy getSplashProxy();

    ViewGroup createNativeView(Context context);

    ViewGroup createNativeSimpleView(Context context);

    ViewGroup createTimerNativeView(Context context);

    /** Marks a device as an ad test device of the given ad platform. */
    void setTestDevice(String platform, String androidID);

    /** Shows the GDPR consent flow with deviceID as the consent test device. */
    void testGPDR(String deviceID, Activity activity);

    /** Whether the ad SDK has been initialised (after the consent check). */
    boolean isAdsSdkInit();
}
