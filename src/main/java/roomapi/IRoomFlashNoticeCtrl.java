package roomapi;

import android.content.Context;
import android.view.View;

import flashnotice.FlashNoticePlayListener;
import pelbevio.nano.ActivityExt;

/**
 * The room's flash notices (RoomFlashNoticeCtrl): the queue of notices, their view, and the
 * listener told to play the next one.
 */
public interface IRoomFlashNoticeCtrl {
    void registerPlayListener(int noticeType, FlashNoticePlayListener listener);

    void unregisterPlayListener(FlashNoticePlayListener listener);

    View createView(Context context, int noticeType, boolean isInterceptTouchEvent);

    boolean isEmpty();

    ActivityExt.BroadcastH5GameResultInfo poll();
}
