package roomctrl;

/**
 * The room's ad (RoomAdController): whether an ad is due now, and the interval between ads.
 */
public interface AdvancedMsgListener {
    boolean needShowAd();

    long getAdIntervalMillis();

    /** How long the room screen keeps a timed ad up before it closes it. */
    default long getDelayMillis() {
        return getAdIntervalMillis();
    }

    /** The room screen's timed ad has closed. */
    default void onAdFinished() {
    }
}
