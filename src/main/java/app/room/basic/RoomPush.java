/*
 * Binds room push commands to two listeners and forwards each decoded push into EventCenter. start
 * posts a task to the executor Handler that calls onInit and then initRoomMsg, which builds one
 * MainThreadPushListener and one ProtoPushListener and registers them with TransmitService for a
 * fixed table of command numbers and message classes. Pushes routed to MainThreadPushListener move
 * onto the executor. There they are dropped when no RoomSession is set or when their roomid
 * context names another room, and otherwise are posted as the bare message. Pushes routed to
 * ProtoPushListener are wrapped in a PushEvent carrying the command number and posted at once.
 */
package app.room.basic;

import log.Logger;

import com.talmero.room.api.session.RoomSession;
import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.connect.PushObserver;
import com.dalvenix.core.connect.TransmitService;

import android.os.Handler;

import events.EventCenter;

import java.util.Map;

import pelbevio.nano.ActivityExt.BroadcastSpaceshipWarResultInfo;
import pelbevio.nano.ActivityExt.GiftLotteryMsg;
import pelbevio.nano.Common.RoomEnergyInfo;
import pelbevio.nano.Common.RoomGiftLotteryMsg;
import pelbevio.nano.RoomExt.BroadMateChairGoldStream;
import pelbevio.nano.RoomExt.BroadcastAccompanyOnOff;
import pelbevio.nano.RoomExt.BroadcastAddChairQueue;
import pelbevio.nano.RoomExt.BroadcastChair;
import pelbevio.nano.RoomExt.BroadcastChairAdminOpt;
import pelbevio.nano.RoomExt.BroadcastChairBanQueue;
import pelbevio.nano.RoomExt.BroadcastChairLeave;
import pelbevio.nano.RoomExt.BroadcastChairMove;
import pelbevio.nano.RoomExt.BroadcastChairQueueOpt;
import pelbevio.nano.RoomExt.BroadcastChairSit;
import pelbevio.nano.RoomExt.BroadcastChairSpeak;
import pelbevio.nano.RoomExt.BroadcastChairSpeakOnOff;
import pelbevio.nano.RoomExt.BroadcastChairStatus;
import pelbevio.nano.RoomExt.BroadcastChat;
import pelbevio.nano.RoomExt.BroadcastClearChairQueue;
import pelbevio.nano.RoomExt.BroadcastCloseRoom;
import pelbevio.nano.RoomExt.BroadcastDragonBall;
import pelbevio.nano.RoomExt.BroadcastEnterArcadeRoom;
import pelbevio.nano.RoomExt.BroadcastForbidSpeak;
import pelbevio.nano.RoomExt.BroadcastForceCloseRoom;
import pelbevio.nano.RoomExt.BroadcastIntimateChairList;
import pelbevio.nano.RoomExt.BroadcastIntimateSitChair;
import pelbevio.nano.RoomExt.BroadcastKickout;
import pelbevio.nano.RoomExt.BroadcastMakeFriend;
import pelbevio.nano.RoomExt.BroadcastMateChoiceNum;
import pelbevio.nano.RoomExt.BroadcastMateChoiceResult;
import pelbevio.nano.RoomExt.BroadcastMateNotMatch;
import pelbevio.nano.RoomExt.BroadcastMateRoomMatch;
import pelbevio.nano.RoomExt.BroadcastNodeInfo;
import pelbevio.nano.RoomExt.BroadcastPlayDice;
import pelbevio.nano.RoomExt.BroadcastPlayerEnter;
import pelbevio.nano.RoomExt.BroadcastPlayerLeave;
import pelbevio.nano.RoomExt.BroadcastReception;
import pelbevio.nano.RoomExt.BroadcastRoomImage;
import pelbevio.nano.RoomExt.BroadcastRoomName;
import pelbevio.nano.RoomExt.BroadcastRoomSet;
import pelbevio.nano.RoomExt.BroadcastRoomSoundStreamStatus;
import pelbevio.nano.RoomExt.BroadcastSetRoomAdmin;
import pelbevio.nano.RoomExt.BroadcastStartMateChoice;
import pelbevio.nano.RoomExt.GetBFHeadlineRes;
import pelbevio.nano.RoomExt.LiveRoomControlRequestNoticeData;
import pelbevio.nano.RoomExt.LiveUpdateNotify;
import pelbevio.nano.RoomExt.LivingRoomNotice;
import pelbevio.nano.RoomExt.PcaChangeUser;
import pelbevio.nano.RoomExt.PcaStopPushRes;
import pelbevio.nano.RoomExt.RequestStatusList;
import pelbevio.nano.RoomExt.RoomBanSpeakNotify;
import pelbevio.nano.SystemExt.SystemMsgNotice;
import pelbevio.nano.SystemExt.WeekStar;
import pelbevio.nano.ActivityExt;
import pelbevio.nano.Common;
import pelbevio.nano.RoomExt;
import pelbevio.nano.SystemExt;

public class RoomPush {

    /**
     * Handler that runs start's setup task and every MainThreadPushListener delivery; start calls
     * post on it directly, so setExecutor or setHandler has to come first or start throws
     * NullPointerException.
     */
    public Handler executor;

    /**
     * Read by each queued delivery when it runs, not when the push arrives, so a session set or
     * cleared in between decides whether that message is filtered or dropped; while it is null
     * MainThreadPushListener drops everything.
     */
    public RoomSession roomSession;

    /**
     * Static accessors through which the inner listener classes and start's posted task reach this
     * instance's fields and setup steps.
     */
    public static Handler getExecutor(RoomPush push) {
        return push.executor;
    }

    public static RoomSession getRoomSession(RoomPush push) {
        return push.roomSession;
    }

    public static void runInit(RoomPush push) {
        push.onInit();
    }

    public static void runInitMsg(RoomPush push) {
        push.initRoomMsg();
    }

    /**
     * Handles the room-scoped broadcasts; it is a non-static inner class, so each delivery reads
     * the executor and session of the RoomPush that created it.
     */
    public class MainThreadPushListener implements PushObserver {
        @Override
        public void onPush(int cmd, Class clazz, MessageNano data, Map<String, String> context) {
            // All work, including the session and room checks, runs later on the executor's thread
            // rather than on the thread that called onPush.
            getExecutor(RoomPush.this).post(new Runnable() {
                @Override
                public void run() {
                    Logger.infoFormat("RoomPush", "push msg %d context:%s message : %s ", new Object[]{cmd, context, data}, 186, "_RoomPush.java");
                    // 0 means the room is unknown. It stays 0 when context is null, when the
                    // roomid key is absent (parseLong(null) throws NumberFormatException, caught
                    // below) or when the value is not a number, and such messages pass the room
                    // filter. Example: roomid "42" with session room 42 posts the message, "7"
                    // drops it, no key posts it.
                    long roomId = 0;
                    if (context != null) {
                        try {
                            roomId = Long.parseLong(context.get("roomid"));
                        } catch (Exception e) {
                            Logger.error("RoomPush", "parse roomId error", e, 192, "_RoomPush.java");
                        }
                    }
                    if (getRoomSession(RoomPush.this) == null) {
                        Logger.warn("RoomPush", "onPush but mRoomSession == null, return", 197, "_RoomPush.java");
                        return;
                    }
                    // 丢弃不属于当前房间的消息
                    if (roomId != 0 && roomId != getRoomSession(RoomPush.this).getRoomBaseInfo().getRoomId()) {
                        Logger.warnFormat("RoomPush", "drop push msg, %d != %d", new Object[]{roomId, getRoomSession(RoomPush.this).getRoomBaseInfo().getRoomId()}, 202, "_RoomPush.java");
                        return;
                    }

                    // clazz is a raw Class, so cast returns Object; it throws ClassCastException
                    // if data is not an instance of that class. The message itself, not a wrapper,
                    // is posted, so subscribers take the nano message type as their parameter.
                    EventCenter.post(clazz.cast(data));
                }
            });
        }
    }

    /**
     * Handles system-wide notices with no executor hop, no session check and no room filter; it
     * posts on whatever thread calls onPush.
     */
    public class ProtoPushListener implements PushObserver {
        @Override
        public void onPush(int cmd, Class clazz, MessageNano data, Map<String, String> context) {
            // Unlike MainThreadPushListener, subscribers receive a PushEvent and read getType to
            // learn which command the data came from.
            PushEvent event = new PushEvent(clazz.cast(data), cmd);
            EventCenter.post(event);
        }
    }


    public RoomPush() {
    }

    /**
     * Empty step that start's task runs before initRoomMsg; being final, subclasses cannot
     * override it.
     */
    public final void onInit() {

    }



    /**
     * Each call builds new listener instances and registers them; it is reached through start's
     * posted task, so registration happens on the executor's thread.
     */
    public final void initRoomMsg() {
        Logger.info("RoomPush", "initInRoomMsg", 51, "_RoomPush.java");
        MainThreadPushListener listener = new MainThreadPushListener();
        ProtoPushListener protoListener = new ProtoPushListener();
        registerMsgHandlers(listener, protoListener);
    }

    /**
     * Each call pairs a command number with a message class and one listener. Every command here
     * goes to listener, and so through the executor and the room filter, except the three
     * registered with protoListener.
     */
    public final void registerMsgHandlers(MainThreadPushListener listener, ProtoPushListener protoListener) {

        //房间人数相关
        TransmitService.getInstance().register(listener, 1100001, RoomExt.BroadcastPlayerEnter.class);
        TransmitService.getInstance().register(listener, 1100002, RoomExt.BroadcastPlayerLeave.class);
        TransmitService.getInstance().register(listener, 1100028, RoomExt.BroadcastRoomSet.class);
        TransmitService.getInstance().register(listener, 1100046, RoomExt.BroadcastSetRoomAdmin.class);

        //坐席相关
        TransmitService.getInstance().register(listener, 1100104, RoomExt.BroadcastChairSpeak.class);
        TransmitService.getInstance().register(listener, 1100105, RoomExt.BroadcastChairSpeakOnOff.class);
        TransmitService.getInstance().register(listener, 1100102, RoomExt.BroadcastChairStatus.class);
        TransmitService.getInstance().register(listener, 1100110, RoomExt.BroadcastChair.class);
        TransmitService.getInstance().register(listener, 1100111, RoomExt.BroadcastChairSit.class);
        TransmitService.getInstance().register(listener, 1100112, RoomExt.BroadcastChairMove.class);
        TransmitService.getInstance().register(listener, 1100113, RoomExt.BroadcastChairLeave.class);
        TransmitService.getInstance().register(listener, 1100115, RoomExt.BroadcastChairQueueOpt.class);

        TransmitService.getInstance().register(listener, 1100041, RoomExt.BroadcastForbidSpeak.class);
        TransmitService.getInstance().register(listener, 1100042, RoomExt.BroadcastKickout.class);

        //房间聊天消息
        TransmitService.getInstance().register(listener, 1100125, RoomExt.BroadcastChat.class);
        TransmitService.getInstance().register(listener, 1100126, RoomExt.BroadcastPlayDice.class);

        TransmitService.getInstance().register(listener, 1100106, RoomExt.BroadcastAccompanyOnOff.class);
        TransmitService.getInstance().register(listener, 1100050, RoomExt.BroadcastCloseRoom.class);
        TransmitService.getInstance().register(listener, 1100130, RoomExt.BroadcastStartMateChoice.class);

        TransmitService.getInstance().register(listener, 1100131, RoomExt.BroadcastMateChoiceNum.class);
        TransmitService.getInstance().register(listener, 1100132, RoomExt.BroadcastMateChoiceResult.class);

        //房间随机匹配相关
        TransmitService.getInstance().register(listener, 1100133, RoomExt.BroadcastMateRoomMatch.class);
        TransmitService.getInstance().register(listener, 1100134, RoomExt.BroadcastMateNotMatch.class);

        TransmitService.getInstance().register(listener, 1100135, RoomExt.BroadMateChairGoldStream.class);
        TransmitService.getInstance().register(listener, 1100136, RoomExt.BroadcastDragonBall.class);

        TransmitService.getInstance().register(listener, 1100128, RoomExt.BroadcastIntimateSitChair.class);
        TransmitService.getInstance().register(listener, 1100129, RoomExt.BroadcastIntimateChairList.class);

        TransmitService.getInstance().register(listener, 1100141, RoomExt.BroadcastMakeFriend.class);
        TransmitService.getInstance().register(listener, 1100051, RoomExt.BroadcastReception.class);


        // These three go to protoListener and are posted as PushEvent without a room check; the
        // first two share one class and differ only in the command number kept in PushEvent.type.
        TransmitService.getInstance().register(protoListener, 1101002, SystemExt.SystemMsgNotice.class);
        TransmitService.getInstance().register(protoListener, 1101012, SystemExt.SystemMsgNotice.class);
        TransmitService.getInstance().register(protoListener, 1101010, SystemExt.WeekStar.class);


        TransmitService.getInstance().register(listener, 1100118, RoomExt.BroadcastChairAdminOpt.class);
        TransmitService.getInstance().register(listener, 1100150, RoomExt.PcaChangeUser.class);
        TransmitService.getInstance().register(listener, 1100152, RoomExt.PcaStopPushRes.class);

        TransmitService.getInstance().register(listener, 1100140, RoomExt.GetBFHeadlineRes.class);

        //排麦相关
        TransmitService.getInstance().register(listener, 1100114, RoomExt.BroadcastChairBanQueue.class);
        TransmitService.getInstance().register(listener, 1100116, RoomExt.BroadcastClearChairQueue.class);
        TransmitService.getInstance().register(listener, 1100119, RoomExt.BroadcastAddChairQueue.class);
        TransmitService.getInstance().register(listener, 1100155, RoomExt.BroadcastRoomImage.class);
        //修改房间名
        TransmitService.getInstance().register(listener, 1100200, RoomExt.BroadcastRoomName.class);
        //进入包厢
        TransmitService.getInstance().register(listener, 1100201, RoomExt.BroadcastEnterArcadeRoom.class);
        /**===========================直播间相关消息============================*/
        //直播间申请或者拒绝连麦广播
        TransmitService.getInstance().register(listener, 1100302, RoomExt.LiveRoomControlRequestNoticeData.class);

        //线路节点信息
        TransmitService.getInstance().register(listener, 1100306, RoomExt.BroadcastNodeInfo.class);
        //直播信息更新
        TransmitService.getInstance().register(listener, 1100300, RoomExt.LiveUpdateNotify.class);
        //申请上麦列表更新
        TransmitService.getInstance().register(listener, 1100307, RoomExt.RequestStatusList.class);

        TransmitService.getInstance().register(listener, 1100309, Common.RoomEnergyInfo.class);
        TransmitService.getInstance().register(listener, 1800103, Common.RoomGiftLotteryMsg.class);
        TransmitService.getInstance().register(listener, 1800104, ActivityExt.GiftLotteryMsg.class);

        //房间声音流状态改变推送
        TransmitService.getInstance().register(listener, 1100053, RoomExt.BroadcastRoomSoundStreamStatus.class);

        TransmitService.getInstance().register(listener, 11000002, RoomExt.LivingRoomNotice.class);
        TransmitService.getInstance().register(listener, 1100052, RoomExt.BroadcastForceCloseRoom.class);

        TransmitService.getInstance().register(listener, 1800106, ActivityExt.BroadcastSpaceshipWarResultInfo.class);

        //上麦限制时间通知
        TransmitService.getInstance().register(listener, 1100312, RoomExt.RoomBanSpeakNotify.class);
    }


    /** Same as setExecutor (the form the room manager uses). */
    public void setHandler(Handler handler) {
        setExecutor(handler);
    }

    /** Same as start (the form the room manager uses). */
    public void init() {
        start();
    }

    /**
     * Registers nothing; a later Handler only affects work posted after the change, since each
     * delivery looks up executor when onPush runs.
     */
    public void setExecutor(Handler executor) {
        this.executor = executor;
    }

    /**
     * 設置 RoomSession
     */
     public void setRoomSession(RoomSession roomSession) {
        // Can be called after start; until it is, MainThreadPushListener drops every message it
        // gets.
        this.roomSession = roomSession;
    }

    public void start() {
        // Deferring setup to the executor means onInit and registration run on the Handler's
        // thread after start returns, not during the call.
        executor.post(new Runnable() {
            @Override
            public void run() {
                RoomPush.runInit(RoomPush.this);
                RoomPush.runInitMsg(RoomPush.this);
            }
        });
    }

    /**
     *  接收 Push 消息的 事件消息
     * 	eventBus
     */
    public static class PushEvent {

        /**
         * The pushed message after the class cast, held as Object, so subscribers cast it again
         * and can use type to pick the class.
         */
        public Object data;
        public int type;

        public PushEvent(Object data, int type) {
            this.data = data;
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public Object getData() {
            return data;
        }
    }
}
