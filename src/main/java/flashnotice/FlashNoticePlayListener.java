package flashnotice;

/**
 * Told when a flash notice is queued, so the notice view plays it.
 */
public interface FlashNoticePlayListener {
    void play();
}
