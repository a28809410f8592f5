package roomctrl;

/**
 * The room's ad (RoomAdController): whether an ad is due now, and the interval between ads.
 */
public interface AdvancedMsgListener {
    boolean needShowAd();

    long getAdIntervalMillis();
}
