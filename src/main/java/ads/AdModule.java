package ads;

import adsapi.AdsUnitCtrl;
import adsapi.ScenarioCtrl;
import api.RewardProxy;

/**
 * The ads service (ServiceManager.getService(AdModule.class)): the ad unit and scenario ids the
 * server configured, and the proxy that loads and shows rewarded ads.
 */
public interface AdModule {
    AdsUnitCtrl getAdsUnitCtrl();

    ScenarioCtrl getScenarioCtrl();

    RewardProxy getRewardProxy();

    /** Whether the ad SDK has been initialised (after the consent check). */
    boolean isAdsSdkInit();
}
