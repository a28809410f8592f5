/*
 * Drives the room chat panel by pulling cached and live talk messages and pushing them to the
 * attached TalkView. Live messages arrive on background threads through the inner
 * ChatEventSubscriber, are queued in talkListener, and reach the view through showMessages, which
 * drops any type not whitelisted. onCreate has to run first, because it clears the view, registers
 * the subscriber, replays cached messages and arms a delayed up-chair hint. onDestroy unregisters
 * the subscriber and cancels that hint. Every view call is null-checked because the view may be
 * detached.
 */
package app.room.talk;

import log.Logger;

import org.greenrobot.eventbus.Subscribe;

import app.batch.MessageBatcher;
import app.config3.AppLogger;
import app.event.model.ShieldOptEvent;
import app.report.ReportHub;
import app.room.model.HistoryTalkMessages;
import app.room.model.NewTalkMessageEvent;
import app.room.model.RoomSignalM;
import app.room.model.TalkMessageEvent;
import app.room.model.TalkMessagesEvent;
import app.room.model.TextEvent;
import app.room.model.UserIdEvent;
import room.RoomService2;
import app.util2.ThreadUtil;

import androidx.collection.ArraySet;

import com.talmero.pcgo.common.R;
import com.talmero.pcgo.user.api.bean.UserShieldOptBean;
import com.talmero.room.api.bean.TalkMessage;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ctrl.AdvancedMsgListener;
import ctrl.BaseRoomCtrl;

import room.RoomBasePresenter;

import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class RoomTalkPresenter extends RoomBasePresenter<TalkView> {

    /**
     * Whitelist used by showMessages. It starts empty, so until allowType is called every batched
     * message is dropped.
     */
    public final ArraySet<Integer> allowedTypes = new ArraySet<>();

    /**
     * Created on the first onCreate and reused after that, so registration and unregistration
     * always target the same instance.
     */
    public ChatEventSubscriber chatListener;

    /**
     * Collects messages from the background subscriber and from the up-chair task, and hands each
     * batch to showMessages for filtering. The unchecked cast is harmless because showMessages
     * only reads the list to copy it.
     */
    public final MessageBatcher<TalkMessage> talkListener = new MessageBatcher<TalkMessage>() {
        @Override
        public void onBatch(@NotNull List<? extends TalkMessage> messages) {
            showMessages((List<TalkMessage>) messages);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();

        // Clearing first stops the cached messages replayed below from piling on top of whatever
        // the view already held.
        if (getView() != null) {
            getView().clearMessages();
        }

        if (chatListener == null) {
            chatListener = new ChatEventSubscriber();
        }

        AppLogger.registerSafely(chatListener);

        // Replays the messages the talk controller already holds. These go straight to the view,
        // so they skip the allowedTypes filter.
        List<TalkMessage> messages =
                ServiceManager.getService(RoomService2.class).getRoomBasicMgr().getTalkCtrl().getCachedTalkMessages();
        if (getView() != null && messages != null) {
            getView().showMessages(messages);
        }
        scheduleUpChairTips();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (chatListener != null) {
            AppLogger.unregisterSafely(chatListener);
        }
        if (upChairTask != null) {
            ThreadUtil.removeCallbacks(2, upChairTask);
        }
    }

    public void allowType(int type) {
        allowedTypes.add(type);
    }

    /**
     * Read through the service on every call; nothing is cached here.
     */
    public List<TalkMessage> getTalkMessages() {
        return ServiceManager.getService(RoomService2.class).getRoomSession().getTalkInfo().getTalkMessages();
    }

    public List<TalkMessage> getHistoryMessages() {
        return ServiceManager.getService(RoomService2.class).getRoomSession().getTalkInfo().getHistoryMessages();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomSettingBack(RoomSignalM event) {
        if (getView() != null) {
            getView().onSettingsChanged();
        }
    }

    public final void showMessages(List<TalkMessage> messages) {
        // Filtering works on a copy, so the caller's list is never modified. For example, with
        // allowed types {1, 2} and input types [1, 5, 2], the view receives [1, 2] and one warning
        // logs type=5.
        ArrayList<TalkMessage> filtered = new ArrayList<>(messages);
        Iterator<TalkMessage> iterator = filtered.iterator();
        while (iterator.hasNext()) {
            TalkMessage msg = iterator.next();
            int type = (int) msg.getType();
            if (!allowedTypes.contains(type)) {
                iterator.remove();
                Logger.warnFormat(
                        "RoomTalkViewPresent",
                        "showMessages, 忽略了一条非法消息，type=%d",
                        new Object[]{
                                type
                        },
                        139,
                        "_RoomTalkViewPresent.java");
            }
        }
        if (getView() != null) {
            getView().showMessages(filtered);
        }
    }

    public final void scheduleUpChairTips() {
        // The hint logic runs only when the room type is 2; any other value returns without
        // scheduling.
        int roomKind = ServiceManager.getService(RoomService2.class).getRoomSession().getRoomBaseInfo().getRoomType();
        if (roomKind == 2) {
            boolean isRoomOwner = ServiceManager.getService(RoomService2.class).getRoomSession().getMyRoomerInfo().isRoomOwner();
            boolean tipsShow = ServiceManager.getService(RoomService2.class).getRoomSession().getTalkInfo().isUpChairTipsShown();
            // If the user is the owner, or the hint was already shown, nothing is scheduled.
            if (isRoomOwner || tipsShow) {
                Logger.infoFormat(
                        "RoomTalkViewPresent",
                        "showUpChairTips, roomOwner:%s showed:%s, return",
                        new Object[]{
                                isRoomOwner,
                                tipsShow
                        },
                        172,
                        "_RoomTalkViewPresent.java");
                return;
            } else {
                // The runnable is built once and reused, so onDestroy can cancel it by identity;
                // each later call posts it again.
                if (upChairTask == null) {
                    upChairTask = new Runnable() {
                        @Override
                        public void run() {
                            // Seat state is re-read when the task fires, a minute later, not at
                            // scheduling time.
                            boolean isOnChair =
                                    ServiceManager.getService(RoomService2.class).getRoomSession().getMyRoomerInfo().isOnChair();
                            int firstEmptyIndex =
                                    ServiceManager.getService(RoomService2.class).getRoomSession().getChairsInfo().getFirstEmptyChairIndex();
                            // An index of -1 means no free chair, while index 0 counts as free.
                            boolean hasEmptyChair = firstEmptyIndex > -1;
                            if (isOnChair || !hasEmptyChair) {
                                Logger.infoFormat(
                                        "RoomTalkViewPresent",
                                        "showUpChairTips, no need! isOnChair:%s hasEmptyChair:%s",
                                        new Object[]{
                                                isOnChair,
                                                hasEmptyChair
                                        },
                                        191,
                                        "_RoomTalkViewPresent.java");
                                return;
                            } else {
                                Logger.info(
                                        "RoomTalkViewPresent",
                                        "showUpChairTips, post up chair talk tips",
                                        184,
                                        "_RoomTalkViewPresent.java");
                                // The new type-33 message is stored in the room's talk info and
                                // fed to talkListener. It reaches the view only if type 33 was
                                // passed to allowType.
                                TalkMessage talkMessage = new TalkMessage(0L);
                                talkMessage.setType(33);
                                ServiceManager.getService(RoomService2.class).getRoomSession().getTalkInfo().addTalkMessage(talkMessage);
                                talkListener.add(talkMessage);
                                ServiceManager.getService(ReportHub.class).report("room_up_chair_tips_event", null);
                            }
                        }
                    };
                }

                Logger.info("RoomTalkViewPresent", "showUpChairTips, run delay task", 197, "_RoomTalkViewPresent.java");
                // Posted with the same first argument 2 that onDestroy passes to removeCallbacks;
                // the delay is 60000 ms, one minute.
                ThreadUtil.postDelayed(2, upChairTask, 60000L);
            }
        }
    }

    /**
     * Kept apart from the presenter's own handlers and registered through AppLogger in onCreate.
     * Both handlers run on a background thread and only enqueue into talkListener.
     */
    public class ChatEventSubscriber {

        @Subscribe(threadMode = ThreadMode.BACKGROUND)
        public void onChatEvent(TalkMessagesEvent event) {
            Logger.debug(
                    "RoomService_ChairCtrlTag_chairLog", " 聊天返回", 81, "_RoomTalkViewPresent.java");
            talkListener.addAll(event.getMessages());
        }

        @Subscribe(threadMode = ThreadMode.BACKGROUND)
        public void onNoticeLocalMessageEvent(TalkMessageEvent event) {
            Logger.debug(
                    "RoomTalkViewPresent",
                    "onNoticeLocalMessageEvent 聊天message hashCode=" + this.hashCode(),
                    87,
                    "_RoomTalkViewPresent.java");
            talkListener.add(event.getMessage());
        }
    }

    /**
     * Appends directly to the view, bypassing the allowedTypes filter; a null message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnWelcomeTalkMessageEvent(NewTalkMessageEvent event) {
        Logger.info("RoomTalkViewPresent", "OnWelcomeTalkMessageEvent", 94, "_RoomTalkViewPresent.java");
        if (getView() != null && event.getMessage() != null) {
            getView().appendMessage(event.getMessage());
        }
    }

    /**
     * The posted controller object is itself the event, and none of its content is read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelfSendTextEvent(BaseRoomCtrl ctrl) {
        if (getView() != null) {
            getView().onSelfTextSent();
        }
    }

    /**
     * Overload of the handler above, chosen by event type; a TextEvent carries welcome text
     * instead of a message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnWelcomeTalkMessageEvent(TextEvent event) {
        Logger.info("RoomTalkViewPresent", "OnWelcomeTalkMessageEvent", 102, "_RoomTalkViewPresent.java");
        if (getView() != null && event.getText() != null) {
            getView().showWelcome(event.getText());
        }
    }

    /**
     * MAIN_ORDERED always queues delivery to the main thread, even when posted from it, which
     * keeps the posting order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onNewTranslateMessage(HistoryTalkMessages event) {
        if (getView() != null) {
            getView().showTranslations(event.getTalkMessages());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserShieldOptEvent(ShieldOptEvent event) {
        UserShieldOptBean uerShieldOptBean = event.getOptBean();
        Logger.infoFormat(
                "RoomTalkViewPresent",
                "onUserShieldOptEvent uerShieldOptBean:%s",
                new Object[]{
                        uerShieldOptBean
                },
                215,
                "_RoomTalkViewPresent.java");
        // Only shield type 2 reaches the view, which receives the target user id; all other types
        // are logged and ignored.
        if (uerShieldOptBean.getShieldType() != 2) {
            Logger.info(
                    "RoomTalkViewPresent",
                    "onUserShieldOptEvent is not SUT_LiveRoom return ",
                    217,
                    "_RoomTalkViewPresent.java");
            return;
        } else {
            if (getView() != null) {
                getView().onUserShielded(uerShieldOptBean.getTargetId());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveGuideMessageEvent(AdvancedMsgListener event) {
        // The event's own data is unused; the message comes from the talk controller and may be
        // null.
        TalkMessage liveGuideMessage =
                ServiceManager.getService(RoomService2.class).getRoomBasicMgr().getTalkCtrl().getLiveGuideMessage();
        Logger.debugFormat(
                "RoomTalkViewPresent",
                "onLiveGuideMessageEvent msg: %s",
                new Object[]{
                        liveGuideMessage
                },
                124,
                "_RoomTalkViewPresent.java");
        if (getView() != null && liveGuideMessage != null) {
            getView().showLiveGuide(liveGuideMessage);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomClosedEvent(UserIdEvent event) {
        // The payload is unused, so any UserIdEvent leaves the room with the closed-room text.
        String msg = BaseApp.getContext().getString(R.string.room_closed_tips);
        leaveRoom(msg);
    }

    /**
     * Stays null until scheduleUpChairTips first reaches its posting branch; onDestroy cancels
     * only when it is set.
     */
    public Runnable upChairTask = null;
}
