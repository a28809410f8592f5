package roomctrl;

/**
 * Likes of the live game room (GameLiveLikeCtrl): add one, and hear the total change.
 */
public interface LikeController {
    void registerLikeListener(LikeListener listener);

    void unregisterLikeListener(LikeListener listener);

    void addLike();

    interface LikeListener {
        void onLikeTotalChanged(long total, long addNum);
    }
}
