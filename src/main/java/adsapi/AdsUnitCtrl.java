package adsapi;

/**
 * The ad unit ids the server configured, by ad format.
 */
public interface AdsUnitCtrl {
    /** Unit id of the rewarded ad. */
    String unitId();

    String getInterstitialAdId();

    default String interstitialAdUnitId() {
        return getInterstitialAdId();
    }

    default String getUnitId() {
        return unitId();
    }
}
