/*
 * A chat list that either follows new messages to the bottom or holds them back while the user
 * reads older ones. The touch listener sets shouldScroll from the gesture: a mostly vertical drag
 * turns following off, and a tap or tiny movement turns it back on. While following is off,
 * incoming messages wait in pendingMessages and newMessageTip is shown; reaching the bottom or
 * tapping the tip appends them and hides the tip. Scrolls go through scheduleScroll, which shares
 * scrollReady and lastScrollTime with scrollTask to throttle them. When scrolling settles, the
 * on-screen messages are reported to the listener if the room allows reporting.
 */
package com.talmero.room.home.talk;

import log.Logger;

import app.config3.AppLogger;
import app.util2.ThreadUtil;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talmero.pcgo.common.chat.BaseRecordView;
import com.talmero.pcgo.common.chat.BaseViewHolder;
import com.talmero.pcgo.im.api.bean.Message;
import com.talmero.room.api.bean.TalkMessage;
import com.dalvenix.core.service.ServiceManager;

import event.TalkTouchUpEvent;

import room.RoomService2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TalkRecordView extends BaseRecordView {
    private static final String TAG = "TalkRecordView";
    /**
     * Raw screen coordinates recorded at ACTION_DOWN; the move and up handlers measure travel from
     * them.
     */
    public float downX;
    public float downY;
    public float moveX;
    public float moveY;
    public LinearLayout newMessageTip;
    /**
     * When true, new messages go straight into the adapter and the list follows the bottom; when
     * false, they are held in pendingMessages.
     */
    public boolean shouldScroll = true;
    /**
     * Messages received while following is off; each flush passes a copy to appendAll and then
     * clears this list.
     */
    public CopyOnWriteArrayList<Message> pendingMessages = new CopyOnWriteArrayList<>();
    public VisibleMessageListener messageListener;
    /**
     * Gate that is false from the moment scrollTask is posted until it runs, so only one scroll is
     * pending at a time; volatile because scrollTask runs through ThreadUtil.
     */
    public volatile boolean scrollReady = true;
    public long lastScrollTime = 0;
    public float upY;

    // 两次自动滚动之间的最小间隔（毫秒）
    private final static long SCROLL_THROTTLE_TIME = 1500;
    /**
     * Scrolls to the adapter's current last item at run time, so messages added while it waited
     * are covered too; for an empty adapter the position is -1.
     */
    public Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            int position = adapter.getItemCount() - 1;
            recyclerView.scrollToPosition(position);
            lastScrollTime = System.currentTimeMillis();
            scrollReady = true;
        }
    };


    /**
     * Receives the messages on screen each time scrolling comes to rest.
     */
    public interface VisibleMessageListener {
        void onMessagesVisible(List<TalkMessage> messages);

    }

    @SuppressLint("ClickableViewAccessibility")
    public TalkRecordView(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
        this.recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Posted before the switch, so every ACTION_UP sends the event whatever happens to
                // shouldScroll.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    AppLogger.postCallback(new TalkTouchUpEvent());
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 当手指触碰到 RecyclerView ，初始化 downX 和 downY
                        downY = event.getRawY();
                        downX = event.getRawX();
                        Logger.debug(TAG, " ACTION_DOWN mShouldScroll = %b", new Object[]{shouldScroll}, 75, "_TalkRecordView.java");
                        break;
                    case MotionEvent.ACTION_MOVE:
                        moveX = event.getRawX();
                        moveY = event.getRawY();
                        // Horizontal minus vertical travel in whole pixels: dx 30, dy 10 gives 20
                        // and keeps following; dx 10, dy 40 gives -30 and pauses it; equal travel
                        // gives 0 and also pauses.
                        int angle = ((int) Math.abs(moveX - downX)) - ((int) Math.abs(moveY - downY));

                        if (angle > 0 ){
                            shouldScroll = true;
                        }else {
                            shouldScroll = false;
                        }
                        Logger.debug(TAG, " ACTION_MOVE , mShouldScroll:%b", new Object[]{shouldScroll}, 89, "_TalkRecordView.java");
                        break;
                    case MotionEvent.ACTION_UP:
                        upY = event.getRawY();
                        Logger.debug(TAG, " ACTION_UP Math.abs(mUpY - mDownY)  =%d", new Object[]{(int) Math.abs(upY - downY)}, 93, "_TalkRecordView.java");
                        // Under 5 px of vertical travel counts as a tap and restores following; 5
                        // px or more keeps whatever ACTION_MOVE decided.
                        if (!(Math.abs(upY - downY) >= 5)) {
                            // 点击或小幅滑动后恢复自动滚动
                            shouldScroll = true;
                        }
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event to the RecyclerView, so its own scrolling still
                // works.
                return false;
            }
        });

        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // False means the list cannot move further down, i.e. it is at the bottom.
                boolean isCanUpScroll = recyclerView.canScrollVertically(1);
                Logger.debug(TAG, " onScrollStateChanged newState =%d, mShouldScroll:%b" + " isCanUpScroll:%b", new Object[]{newState, shouldScroll, isCanUpScroll}, 109, "_TalkRecordView.java");
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!isCanUpScroll) {
                        onReachBottom();
                    }
                }
                // Visible messages are reported only once scrolling has stopped, not during a
                // fling or drag.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                notifyVisibleMessages();
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            }

            // 滚动到底部：补上暂存的消息并收起新消息提示
            public final void onReachBottom(){
                // Held messages are appended only if following was off; the bottom is reached
                // either way, so following is then re-enabled.
                if (!shouldScroll && adapter != null) {
                    if (pendingMessages.size() > 0) {
                        adapter.appendAll(500,new ArrayList<>(pendingMessages));
                        pendingMessages.clear();
                    }
                    updateTipVisibility(false, true);
                }

                shouldScroll = true;
                // Requires setNewMessageTip to have been called, as do jumpToLatest and
                // updateTipVisibility.
                newMessageTip.setVisibility(View.GONE);

            }
        });
    }

    // 通知当前可见的消息
    public void notifyVisibleMessages() {
        // Assumes the RecyclerView uses a LinearLayoutManager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        if (!ServiceManager.getService(RoomService2.class).getRoomBasicMgr().getRoomInfo().isReportEnabled()) {
            return;
        }
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        List<TalkMessage> visibleMessages = new ArrayList<>();

        // Only holders that are BaseViewHolder contribute their bound message; other holders in
        // the range are skipped.
        for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
            if (holder instanceof BaseViewHolder) {
                BaseViewHolder<TalkMessage> messageHolder = (BaseViewHolder<TalkMessage>) holder;
                visibleMessages.add(messageHolder.getData());
            }
        }
        if(!visibleMessages.isEmpty()){
            // setMessageListener must have been called once reporting is enabled and anything is
            // visible.
            messageListener.onMessagesVisible(visibleMessages);
        }
    }

    /**
     * Refreshes one contiguous range spanning all changed messages found in the adapter, located
     * with indexOf. Positions 3, 7 and 5 give min 3, max 7, so notifyItemRangeChanged(3, 5) also
     * refreshes 4 and 6; messages not in the list are ignored, and none found means no refresh.
     */
    public void notifyMessagesChanged(List<? extends Message> changedList) {
        if (adapter == null) {
            return;
        }
        int minPosition = -1;
        int maxPosition = -1;
        for (Message message : changedList) {
            int position = adapter.getDataList().indexOf(message);
            if (position != -1) {
                if (minPosition == -1 || position < minPosition) {
                    minPosition = position;
                }
                if (maxPosition == -1 || position > maxPosition) {
                    maxPosition = position;
                }
            }
        }
        if (minPosition != -1) {
            adapter.notifyItemRangeChanged(minPosition, maxPosition - minPosition + 1);
        }
    }

    /**
     * Bound to the tip's click; unlike the bottom-reached path it flushes held messages whatever
     * shouldScroll is, and forces a scroll.
     */
    public void jumpToLatest() {
        if (adapter != null) {
            if (pendingMessages.size() > 0) {
                adapter.appendAll(500,new ArrayList<>(pendingMessages));
                pendingMessages.clear();
            }
            updateTipVisibility(false, true);
        }

        shouldScroll = true;
        newMessageTip.setVisibility(View.GONE);
    }

    public void enableAutoScroll(){
        shouldScroll = true;
    }



    // 限制滚动频率：距上次滚动超过间隔立即滚动，否则延迟到间隔结束
    public final void scheduleScroll() {
        // Calls arriving while a scroll is pending are dropped, since the pending task scrolls to
        // whatever is last when it runs. Last scroll 400 ms ago gives a delay of 1500 - 400 = 1100
        // ms; exactly 1500 ms takes the delayed branch with 0 ms.
        if (scrollReady) {
            scrollReady = false;
            long timeSinceLastScroll = System.currentTimeMillis() - lastScrollTime;
            if (timeSinceLastScroll > SCROLL_THROTTLE_TIME) {
                ThreadUtil.post(scrollTask);
            } else {
                ThreadUtil.postDelayed(scrollTask, SCROLL_THROTTLE_TIME - timeSinceLastScroll);
            }
        }
    }

    /**
     * Shows the tip only when following is off and the caller did not force a scroll; otherwise
     * schedules a throttled scroll and hides it. isSmooth is only logged.
     */
    public final void updateTipVisibility(boolean isSmooth, boolean forceScroll) {
        Logger.debug(TAG, " scrollToPosition ready start mShouldScroll:%b, isSmooth:%b", new Object[]{shouldScroll, isSmooth}, 194, "_TalkRecordView.java");
        if (!shouldScroll && !forceScroll) {
            newMessageTip.setVisibility(View.VISIBLE);
        }else {
            scheduleScroll();
            newMessageTip.setVisibility(View.GONE);
        }
    }


    @Override
    public void clear() {
        // Assumes the adapter is already set.
        pendingMessages.clear();
        adapter.clear();
        super.clear();
    }

    @Override
    public void setMessages(@NonNull List list, boolean isClearAll) {
        // A full replacement goes to the base class and leaves pendingMessages and the tip
        // untouched.
        if (isClearAll) {
            super.setMessages(list, isClearAll);
            return;
        }
        // Adding the new list behind any held messages keeps arrival order in the single
        // appendAll.
        if (shouldScroll) {
            pendingMessages.addAll(list);
            adapter.appendAll(500,new ArrayList<>(pendingMessages));
            pendingMessages.clear();
        } else {
            pendingMessages.addAll(list);
        }
        updateTipVisibility(false, false);
    }

    /**
     * Must be set before any message or scroll event arrives, since several paths change this
     * view's visibility without a null check.
     */
    public void setNewMessageTip(LinearLayout tip) {
        this.newMessageTip = tip;
        tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToLatest();
            }
        });
    }

    public void setMessageListener(VisibleMessageListener listener) {
        this.messageListener = listener;
    }


    public void addMessage(@NonNull Message message) {
        if (shouldScroll) {
            // A lone message is appended directly; if messages are held, it is queued behind them
            // so older ones stay first.
            if (pendingMessages.isEmpty()) {
                adapter.append(message);
            } else {
                pendingMessages.add(message);
                adapter.appendAll(500,new ArrayList<>(pendingMessages));
                pendingMessages.clear();
            }
        } else {
            pendingMessages.add(message);
        }
        updateTipVisibility(false, false);
    }

}
