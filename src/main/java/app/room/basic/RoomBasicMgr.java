/*
 * Manages one user's presence in a live room: enter and leave requests, the room's base info, and
 * a set of room components that are told about each step together. The public entry points post
 * their work onto the Handler given at construction, so doEnterRoom and doLeaveRoom run one after
 * another on that Handler's thread. The enter request's callbacks fill the bound RoomSession and
 * then call each registered component's onEnterRoom. bindRoomSession must run before any enter,
 * leave or event handling that reads the session. EventBus subscriptions react to room-close
 * broadcasts, long-link status changes and long-connection logins by leaving, re-entering or
 * asking the state ctrl to check membership.
 */
package app.room.basic;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.rpc.RoomRequest;
import app.rpc.RoomRequest2;

import com.talmero.pcgo.common.ui.widget.ToastUtils;
import com.talmero.room.api.session.RoomSession;
import com.talmero.room.api.session.RoomTicket;
import com.talmero.room.service.room.basicmgr.RoomComponent;
import com.talmero.room.service.room.basicmgr.RoomFlashNoticeCtrl;
import com.talmero.room.service.room.basicmgr.VoiceProxyCtrl;
import com.talmero.room.service.room.basicmgr.RoomSettingCtrl;
import com.talmero.room.service.room.basicmgr.TranslateCtrl;
import com.talmero.room.service.room.basicmgr.TalkBufferCtrl;
import com.talmero.room.service.room.basicmgr.RoomStateCtrl;
import com.talmero.room.service.room.basicmgr.RoomLiveControlController;
import com.talmero.room.service.room.basicmgr.LiveGuideCtrl;
import com.talmero.room.service.room.basicmgr.GameLiveLikeCtrl;
import com.talmero.room.service.room.basicmgr.RoomGiftCtrl;
import com.talmero.room.service.room.basicmgr.RoomInfoRefreshController;
import com.talmero.room.service.room.basicmgr.RoomEnergyController;
import com.talmero.room.service.room.basicmgr.RoomAdController;
import com.talmero.room.service.room.basicmgr.RoomActivitiesCtrl;
import com.talmero.room.service.room.basicmgr.NetWorkCtrl;
import com.talmero.room.service.room.basicmgr.RoomBroadcastCtrl;
import com.talmero.room.service.room.basicmgr.RoomStateHolder;
import com.dalvenix.core.data.exception.DataException;
import com.dalvenix.core.service.ServiceManager;

import app.room.service.RoomServiceApi;
import app.room3.RoomModuleService;
import room.RoomService2;

import event.RoomInfoUpdateEvent;
import app.room.api.RoomLeavingEvent;
import app.room.model.RoomCloseEvent;
import app.room.model.RoomJoinFail;
import app.room.api.RoomLeaveFailEvent;
import app.room.model.RoomJoinSuccessEvent;
import app.room.model.RoomLeaveEvent;
import ha.TranslateApi;
import roomapi.AIGCIndexSection;
import roomevent.IRoomStateCtrl;
import roomctrl.AdvancedMsgListener;
import roomctrl.EnergyApi;
import roomapi.IRoomFlashNoticeCtrl;
import roomctrl.GroupListener;
import room.IRoomSettingCtrl;
import roomctrl.LiveControlApi;
import roomctrl.LikeController;
import app.room.api.RoomTaskProvider;
import app.room.api.RoomGiftProvider;
import ha.VoiceApi;
import app.room.api.AudioProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import app.room.audio.RoomAudioCtrl;
import app.room.audio.ChairCtrl;
import app.config3.AppLogger;
import app.event.model.LongLoginSuccessEvent;
import app.room2.RoomBaseInfo;
import connect.ConnectEvents;

import log.Logger;
import giftapi.GiftAvailabilityService;
import android.os.Handler;
import app.room.task.RoomTaskCtrl;
import live.room.report.RoomReporter;
import game.session.GameService;

import pelbevio.nano.RoomExt.BroadcastCloseRoom;
import pelbevio.nano.RoomExt.BroadcastForceCloseRoom;
import pelbevio.nano.RoomExt.EnterRoomReq;
import pelbevio.nano.RoomExt.EnterRoomRes;
import pelbevio.nano.RoomExt.KickoutRoomReq;
import pelbevio.nano.RoomExt.LeaveRoomReq;
import pelbevio.nano.RoomExt.LeaveRoomRes;
import pelbevio.nano.RoomExt.LiveRoomExtendData;
import pelbevio.nano.RoomExt.LivingRoomSquad;
import pelbevio.nano.RoomExt.RequestStatusData;
import pelbevio.nano.RoomExt.ScenePlayer;
import pelbevio.nano.RoomExt;

public class RoomBasicMgr implements RoomServiceApi {

    /**
     * Handler whose thread runs the posted enter, leave, kickout and event work; enter and leave
     * requests are also given it through withHandler.
     */
    public Handler handler;
    /**
     * Null until bindRoomSession; doEnterRoom, doLeaveRoom, shouldEnterRoom and getRoomBasicInfo
     * use it without a check, while the two long-link subscribers return early when it is null.
     */
    public RoomSession roomSession;
    /**
     * Components that receive setConfig, setRoomSession, onEnterRoom, onResumeEnterRoomSuccess and
     * onExitRoom, always in the order they are added in the constructor; controllers kept outside
     * this list get none of those calls from this class.
     */
    public final List<RoomComponent> handlers = new ArrayList<>();
    /**
     * Set to true by onLongLoginSuccess the first time it runs while not in a room; this class
     * never sets it back, so later such logins only log a warning.
     */
    public boolean needCheckInRoom = false;

    /**
     * Replaced on each new enter; doEnterRoom and doLeaveRoom call cancel on whatever request it
     * still holds before going on.
     */
    public RoomRequest.EnterRoomRequest lastEnterRoomFunc;  // 最后一次enterRoom请求

    /**
     * Gets the same Handler and RoomSession as the components, through setHandler (which also
     * calls its init) and bindRoomSession.
     */
    public final RoomPush sessionHelper = new RoomPush();
    /**
     * Shared room state and the first registered component; every controller here that takes a
     * holder is built with this same instance, and getTalkCtrl and getRoomStateHolder both return
     * it.
     */
    public final RoomStateHolder roomStateHolder = new RoomStateHolder();
    /** The seat ctrl's audio child (ChairCtrl.chairState): one audio ctrl joins the voice channel once per enter. */
    public final RoomAudioCtrl roomSettingCtrl;
    public final RoomSettingCtrl memberCtrl;
    public final TalkBufferCtrl roomBasicCtrl;
    public final RoomFlashNoticeCtrl flashNotice;
    public final RoomStateCtrl roomerCtrl;
    public final RoomLiveControlController milaVanCtrl;
    public final LiveGuideCtrl roomFlowCtrl;
    public final GameLiveLikeCtrl roomExtCtrl;
    public final RoomGiftCtrl roomRankCtrl;
    public final RoomInfoRefreshController seatCtrl;
    public final VoiceProxyCtrl roomMsgCtrl;
    public final RoomAdController roomMicCtrl;
    public final RoomTaskCtrl roomSessionAgent;
    public final ChairCtrl chairCtrl;
    public final RoomEnergyController roomGameCtrl;
    public final TranslateCtrl roomDataCtrl;

    /**
     * Builds and registers the components in a fixed order, which sets the order of every later
     * broadcast to them; roomSession is still null when this returns, so bindRoomSession has to
     * follow.
     */
    public RoomBasicMgr(final Handler roomConfig) {
        // 声明handler
        handlers.add(roomStateHolder);
        // user
        UserListCtrl userListCtrl = new UserListCtrl(roomStateHolder);
        // UserListCtrl, RoomBroadcastCtrl, NetWorkCtrl and RoomActivitiesCtrl are held only by the
        // list, so no getter here returns them and they act only through the component callbacks.
        handlers.add(userListCtrl);
        // room member
        memberCtrl = new RoomSettingCtrl(roomStateHolder);
        handlers.add(memberCtrl);
        // room mBroadcast
        RoomBroadcastCtrl roomBroadcastCtrl = new RoomBroadcastCtrl(roomStateHolder);
        handlers.add(roomBroadcastCtrl);
        NetWorkCtrl netWorkCtrl = new NetWorkCtrl(roomStateHolder);
        handlers.add(netWorkCtrl);
        // not registered as a component
        roomBasicCtrl = new TalkBufferCtrl();
        roomerCtrl = new RoomStateCtrl();
        handlers.add(roomerCtrl);
        milaVanCtrl = new RoomLiveControlController();
        handlers.add(milaVanCtrl);
        roomFlowCtrl = new LiveGuideCtrl();
        handlers.add(roomFlowCtrl);

        roomExtCtrl = new GameLiveLikeCtrl();
        handlers.add(roomExtCtrl);

        roomRankCtrl = new RoomGiftCtrl();
        handlers.add(roomRankCtrl);

        seatCtrl = new RoomInfoRefreshController();
        handlers.add(seatCtrl);
        roomGameCtrl = new RoomEnergyController();
        handlers.add(roomGameCtrl);
        //活动
        RoomActivitiesCtrl roomActivitiesCtrl = new RoomActivitiesCtrl();
        handlers.add(roomActivitiesCtrl);
        // roomMsgCtrl and flashNotice, like roomBasicCtrl and roomDataCtrl, stay out of handlers,
        // so this class never hands them the Handler, the session or enter and exit calls.
        roomMsgCtrl = new VoiceProxyCtrl();
        roomMicCtrl = new RoomAdController();
        handlers.add(roomMicCtrl);
        flashNotice = new RoomFlashNoticeCtrl();
        roomSessionAgent = new RoomTaskCtrl();
        handlers.add(roomSessionAgent);
        // seats: sit/leave/move requests and the chair broadcasts
        chairCtrl = new ChairCtrl();
        handlers.add(chairCtrl);
        // Reuses the instance chairCtrl already holds instead of creating one, and is not added to
        // handlers itself; getAudioRoomCtrl returns it.
        roomSettingCtrl = chairCtrl.chairState;
        roomDataCtrl = new TranslateCtrl();
        // Must follow every handlers.add above; a component added after this line would never get
        // setConfig.
        setHandler(roomConfig);

        // Registers this object with AppLogger; the @Subscribe methods below are this class's
        // event handlers.
        AppLogger.registerSafely(this);
    }

    /**
     * Runs on the Handler thread: leaveRoom posts it, and doEnterRoom calls it directly when
     * switching rooms. Local teardown comes before the server is told: the pending enter is
     * cancelled, the session is marked not entered, RoomLeavingEvent is posted, the components
     * exit and the session is reset. The LeaveRoomReq result only produces RoomLeaveEvent or
     * RoomLeaveFailEvent(-1) and does not undo the local teardown.
     */
    public void doLeaveRoom() {
        Logger.infoFormat("RoomService_", "doLeaveRoom %s", new Object[]{roomSession.getRoomTicket()}, 398, "_RoomBasicMgr.java");
        Logger.infoFormat("RoomService_enterRoomLog", "doLeaveRoom %s", new Object[]{roomSession.getRoomTicket()}, 399, "_RoomBasicMgr.java");
        if (lastEnterRoomFunc != null) {
            Logger.warn("RoomService_", "has last mLastEnterRoomFunc", 401, "_RoomBasicMgr.java");
            lastEnterRoomFunc.cancel();
        }
        roomSession.setIsEnterRoom(false);
        AppLogger.postCallback(new RoomLeavingEvent());

        // Called before roomSession.reset, so each component can still read the room it is
        // leaving.
        for (RoomComponent handler : handlers) {
            handler.onExitRoom();
        }
        // Reset before the request is sent; the leave callbacks below do not read the session.
        roomSession.reset();
        RoomExt.LeaveRoomReq req = new RoomExt.LeaveRoomReq();
        RoomRequest.LeaveRoomRequest leaveRoomRequest = new RoomRequest.LeaveRoomRequest(req) {
            @Override
            public void onResponse(RoomExt.LeaveRoomRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info("RoomService_", "doLeaveRoom success", 416, "_RoomBasicMgr.java");
                AppLogger.postCallback(new RoomLeaveEvent(0, response));
            }

            @Override
            public void onFailure(@NonNull DataException error, boolean fromCache) {
                super.onFailure(error, fromCache);
                Logger.infoFormat("RoomService_", "doLeaveRoom fail code: %d, msg: %s", new Object[]{error.getCode(), error.getMessage()}, 423, "_RoomBasicMgr.java");
                AppLogger.postCallback(new RoomLeaveFailEvent(-1L));
            }
        };
        leaveRoomRequest.withHandler(handler).execute();
    }

    @Override
    public TranslateApi getTranslateCtrl() {
        return this.roomDataCtrl;
    }

    @Override
    public IRoomStateCtrl getRoomStateCtrl() {
        return this.roomerCtrl;
    }

    @Override
    public GroupListener getLiveGuideCtrl() {
        return this.roomFlowCtrl;
    }

    @Override
    public LikeController getGameLiveLikeCtrl() {
        return this.roomExtCtrl;
    }

    @Override
    public LiveControlApi getLiveControlCtrl() {
        return this.milaVanCtrl;
    }

    @Override
    public RoomInfoRefreshController getRoomInfoRefreshCtrl() {
        return this.seatCtrl;
    }

    @Override
    public IRoomSettingCtrl getRoomSettingCtrl() {
        return this.memberCtrl;
    }

    @Override
    public RoomStateHolder getTalkCtrl() {
        return this.roomStateHolder;
    }

    @Override
    public ChairCtrl getChairCtrl() {
        return this.chairCtrl;
    }

    @Override
    public RoomStateHolder getRoomStateHolder() {
        return this.roomStateHolder;
    }

    /** The current room's base info (the room UI's name for the session's RoomBaseInfo). */
    @Override
    public RoomBaseInfo getRoomBasicInfo() {
        return roomSession.getRoomBaseInfo();
    }

    /**
     * Copies the enter response into the session's existing RoomBaseInfo in place, so anyone
     * holding that object sees the new room; RoomInfoUpdateEvent is posted only after every field
     * is written.
     */
    public final void initRoomBaseInfo(RoomExt.EnterRoomRes response) {
        Logger.info("RoomService_enterRoomLog", "initRoomBaseInfo roomId " + response.roomId + " name " + response.name, 293, "_RoomBasicMgr.java");
        RoomBaseInfo roomBaseInfo = roomSession.getRoomBaseInfo();
        roomBaseInfo.setRoomId(response.roomId);
        roomBaseInfo.setId2(response.id2);
        roomBaseInfo.setName(response.name);
        roomBaseInfo.setGreeting(response.greeting);
        roomBaseInfo.setViewerNum(response.viewerNum);
        roomBaseInfo.setCategory(response.category);
        roomBaseInfo.setPassword(response.password);
        roomBaseInfo.setPattern(response.pattern);
        roomBaseInfo.setYunPattern(response.yunPattern);
        roomBaseInfo.setReception(response.reception);
        roomBaseInfo.setNotice(response.notice);
        roomBaseInfo.setLabelUrl(response.labelUrl);
        roomBaseInfo.setImageId(response.imageId);
        roomBaseInfo.setBgUrl(response.bgUrl);
        roomBaseInfo.setRoomAppId(response.roomAppId);
        roomBaseInfo.setNotifyFans(response.isNotifyFans);
        roomBaseInfo.setGamePayMode(response.gamePayMode);
        roomBaseInfo.setChatRoom(response.chatRoom);
        // Arrays.asList gives a fixed-size list backed by the response array.
        roomBaseInfo.setRoomActivityList(Arrays.asList(response.roomActivityList));
        roomBaseInfo.setGiftLottery(response.giftLottery);
        roomBaseInfo.setCommunityId(response.communityId);
        roomBaseInfo.setCommunityInfo(response.communityInfo);
        roomBaseInfo.setLiveSdkType(response.liveSdkType);
        roomBaseInfo.setLiveRoomNotice(response.liveRoomNotice);
        roomBaseInfo.setRoomKind(response.roomKind);
        roomBaseInfo.setSpaceshipWarH5Url(response.spaceshipWarH5Url);
        roomBaseInfo.setOpenSoundStream(response.openSoundStream);
        roomBaseInfo.setTabConfList(response.tabConfList);
        roomBaseInfo.setAutoTranslate(response.isAutoTranslate);
        roomBaseInfo.setTranslationCardLeft(response.translationCardLeft);
        roomBaseInfo.translateCost = response.translateCost;
        RoomExt.LivingRoomSquad livingRoomSquad = response.squadInfo;
        // squadInfo is optional; without it, the squad id and main community id keep whatever
        // values they had before.
        if (livingRoomSquad != null) {
            roomBaseInfo.setSquadId(livingRoomSquad.squadId);
            roomBaseInfo.setMainCommunityId(response.squadInfo.mainCommunityId);
        }
        Logger.debugFormat("RoomService_enterRoomLog", "initRoomBaseInfo gamePayMode %d giftLottery %s", new Object[]{Integer.valueOf(response.gamePayMode), response.giftLottery}, 330, "_RoomBasicMgr.java");
        Logger.info("RoomService_enterRoomLog", "initRoomBaseInfo roomkind " + response.roomKind + " notice: " + response.liveRoomNotice, 332, "_RoomBasicMgr.java");
        if (response.gameRoomInfo != null) {
            Logger.infoFormat("RoomService_enterRoomLog", "initRoomBaseInfo game info %s", new Object[]{response.gameRoomInfo.toString()}, 336, "_RoomBasicMgr.java");
            roomBaseInfo.setGameInfo(response.gameRoomInfo.gameInfo);
        }
        Logger.infoFormat("RoomService_", "initRoomBaseInfo liveExtendData info %s", new Object[]{response.liveExtendData}, 339, "_RoomBasicMgr.java");
        // A missing liveExtendData is stored as an empty object, so readers of the base info do
        // not get null for it.
        roomBaseInfo.setLiveExtendData(response.liveExtendData == null ? new RoomExt.LiveRoomExtendData() : response.liveExtendData);
        RoomExt.RequestStatusData[] requestStatusDataList = response.requestStatusDataList;
        // Only a non-null list replaces the stored one; a null list leaves the previous value in
        // place.
        if (requestStatusDataList != null) {
            Logger.infoFormat("RoomService_enterRoomLog", "initRoomBaseInfo requestStatusDataList=%d", new Object[]{Integer.valueOf(requestStatusDataList.length)}, 342, "_RoomBasicMgr.java");
            roomBaseInfo.setRequestStatusDataList(response.requestStatusDataList);
        }
        if (response.recreationGameInfo != null) {
            roomBaseInfo.setRecreationGameInfo(response.recreationGameInfo);
        }

        roomBaseInfo.setRaceInfo(response.raceInfo);
        Logger.info("RoomService_enterRoomLog", "raceInfo : " + response.raceInfo, 351, "_RoomBasicMgr.java");
        // Combo time comes from the first banner entry only; for example, entries with combo 5 and
        // 8 give setComboTime(5). An empty array skips that step, but any non-null array, empty or
        // not, is still passed to GiftAvailabilityService.
        if (response.giftBannerConfig != null) {
            if (response.giftBannerConfig.length > 0) {
                int i = response.giftBannerConfig[0].combo;
                Logger.info("RoomService_enterRoomLog", "setComboTime : " + i, 356, "_RoomBasicMgr.java");
                roomBaseInfo.setComboTime(i);
            }
            GiftAvailabilityService giftAvailabilityService = ServiceManager.getService(GiftAvailabilityService.class);
            giftAvailabilityService.setGiftBannerConfig(response.giftBannerConfig);
        }
        AppLogger.postCallback(new RoomInfoUpdateEvent());
    }

    /**
     * A null master is only logged, and the session's earlier owner info is left as it was.
     */
    public void initRoomOwnerInfo(RoomExt.ScenePlayer player) {
        if (player == null) {
            Logger.info("RoomService_enterRoomLog", "initRoomOwnerInfo, master is null", 285, "_RoomBasicMgr.java");
        } else {
            roomSession.setRoomOwnerInfo(player);
        }
    }

    /**
     * Same-room path from doEnterRoom: no request is sent, the components get
     * onResumeEnterRoomSuccess, and the join event carries 1, where a fresh enter posts 0.
     */
    public final void onResumeEnterRoomSuccess() {
        Logger.info("RoomService_enterRoomLog", "onResumeEnterRoomSuccess", 275, "_RoomBasicMgr.java");
        for (RoomComponent handler : this.handlers) {
            handler.onResumeEnterRoomSuccess();
        }
        AppLogger.postCallback(new RoomJoinSuccessEvent(1));
    }

    /**
     * Stores the Handler and passes it to sessionHelper (then calls its init) and, by setConfig,
     * to each registered component; calling it again swaps the Handler for all of them.
     */
    public void setHandler(Handler roomConfig) {
        this.handler = roomConfig;
        sessionHelper.setHandler(roomConfig);
        sessionHelper.init();
        for (RoomComponent component : this.handlers) {
            component.setConfig(roomConfig);
        }
    }

    /**
     * Must run before enterRoom, leaveRoom or anything else that reads roomSession; gives the same
     * session to sessionHelper and then to each component in list order.
     */
    public void bindRoomSession(RoomSession roomSession) {
        this.roomSession = roomSession;
        sessionHelper.setRoomSession(this.roomSession);
        for (RoomComponent component : this.handlers) {
            component.setRoomSession(roomSession);
        }
    }

    /**
     * Returns false only when the session is already in the ticket's room, is not rejoining, the
     * ticket reports no room change, and the ticket's game id is 0 or less or equals the room's.
     * Example: in room 100 with game 7, a ticket for room 100 with game 0 or 7 gives false and
     * resumes; the same ticket with game 8, or one for room 101, gives true.
     */
    public boolean shouldEnterRoom(RoomTicket ticket) {
        if (!roomSession.isEnterRoom()) {
            return true;
        }
        if (roomSession.getRoomBaseInfo().getRoomId() != ticket.getRoomId()) {
            return true;
        }
        if (roomSession.isRejoin()) {
            return true;
        }
        if (ticket.isRoomChanged()) {
            return true;
        }
        if (ticket.getGameId() > 0 && roomSession.getRoomBaseInfo().getGameId() != ticket.getGameId()) {
            return true;
        }
        return false;
    }

    /**
     * Posts the request onto the Handler thread. Success has no callback here, and a failure shows
     * the server message as a toast and logs it. Unlike enter and leave, this request is executed
     * without withHandler.
     */
    @Override
    public void kickoutRoom(final long playerId) {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                RoomExt.KickoutRoomReq req = new RoomExt.KickoutRoomReq();
                req.toPlayerId = playerId;
                Logger.infoFormat("RoomService_", "kickoutRoom playerId: %d", new Object[]{Long.valueOf(req.toPlayerId)}, 384, "_RoomBasicMgr.java");
                RoomRequest2.KickoutRoomRequest kickoutRoomReq = new RoomRequest2.KickoutRoomRequest(req) {
                    @Override
                    public void onFailure(@NonNull DataException error, boolean fromCache) {
                        super.onFailure(error, fromCache);
                        ToastUtils.showToast(error.getMessage());
                        Logger.infoFormat("RoomService_", "kickoutRoom fail, error=%s", new Object[]{error.toString()}, 390, "_RoomBasicMgr.java");
                    }
                };
                kickoutRoomReq.execute();
            }
        });
    }

    @Override
    public AIGCIndexSection getTalkBufferCtrl() {
        return roomBasicCtrl;
    }

    @Override
    public RoomTaskProvider getRoomTaskCtrl() {
        return roomSessionAgent;
    }

    @Override
    public AdvancedMsgListener getRoomAdCtrl() {
        return roomMicCtrl;
    }

    @Override
    public EnergyApi getRoomEnergyCtrl() {
        return roomGameCtrl;
    }

    @Override
    public IRoomFlashNoticeCtrl getFlashNoticeCtrl() {
        return flashNotice;
    }

    /**
     * Only posts doLeaveRoom, so the caller returns before any teardown; the Handler runs it after
     * work already queued, such as an earlier enter.
     */
    @Override
    public void leaveRoom() {
        Logger.debug("RoomService_", "leaveRoom", 368, "_RoomBasicMgr.java");
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                RoomBasicMgr.this.doLeaveRoom();
            }
        });
    }

    /**
     * Posts the enter so that it runs in order with leaves and other enters on the Handler thread.
     */
    @Override
    public void enterRoom(final RoomTicket ticket) {
        Logger.debug("RoomService_", "enterRoom ticket:" + ticket, 163, "_RoomBasicMgr.java");
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                doEnterRoomAsync(RoomBasicMgr.this, ticket);
            }
        });
    }

    /**
     * Stores the ticket first, even when the room is only resumed. Otherwise it cancels a pending
     * enter, leaves a different room the session still holds, builds an EnterRoomReq from the
     * ticket and sends it. The response fills the session and notifies the components; a failure
     * posts RoomJoinFail and sends a bare leave.
     */
    public final void doEnterRoom(final RoomTicket ticket) {
        Logger.infoFormat("RoomService_", "doEnterRoom %s", new Object[]{ticket}, 174, "_RoomBasicMgr.java");
        Logger.infoFormat("RoomService_enterRoomLog", "doEnterRoom %s", new Object[]{ticket}, 175, "_RoomBasicMgr.java");
        this.roomSession.setRoomTicket(ticket);
        if (!shouldEnterRoom(ticket)) {
            onResumeEnterRoomSuccess();
            return;
        }
        if (this.lastEnterRoomFunc != null) {
            Logger.warn("RoomService_enterRoomLog", "doEnterRoom cancel, cause has last mLastEnterRoomFunc", 182, "_RoomBasicMgr.java");
            this.lastEnterRoomFunc.cancel();
        }
        // A room id of 0 or less means there is no earlier room, so no leave happens; a positive
        // id that differs from the ticket's triggers a full doLeaveRoom, including
        // roomSession.reset, before the new request is built.
        if (this.roomSession.getRoomBaseInfo().getRoomId() > 0 && this.roomSession.getRoomBaseInfo().getRoomId() != ticket.getRoomId()) {
            Logger.warn("RoomService_enterRoomLog", "doEnterRoom doLeaveRoom, cause has last room  exit ", 187, "_RoomBasicMgr.java");
            doLeaveRoom();
        }
        RoomExt.EnterRoomReq enterRoomReq = new RoomExt.EnterRoomReq();
        enterRoomReq.roomId = ticket.getRoomId();
        enterRoomReq.password = ticket.getPassword();
        enterRoomReq.followId = ticket.getFollowId();
        enterRoomReq.followType = ticket.getFollowType();
        enterRoomReq.preRoomId = ticket.getPreRoomId();
        enterRoomReq.communityId = ticket.getCommunityId();
        // TextUtils.isEmpty is true for null as well as an empty string, so the request field is
        // never null.
        if (TextUtils.isEmpty(ticket.getFollowName())) {
            enterRoomReq.followName = "";
        } else {
            enterRoomReq.followName = ticket.getFollowName();
        }

        // The game id comes from the ticket if it is positive, otherwise from the current game
        // session if that is positive, otherwise the request keeps its default; for example,
        // ticket 0 with game session 12 sends 12.
        if (ticket.getGameId() > 0) {
            enterRoomReq.gameId = ticket.getGameId();
        } else if (ServiceManager.getService(GameService.class).getGameSession().getGameId() > 0) {
            enterRoomReq.gameId = ServiceManager.getService(GameService.class).getGameSession().getGameId();
        }
        enterRoomReq.from = ticket.getEnterFrom();
        // gamePayMode is read from the base info of the session RoomService2 returns, as it stands
        // when the request is built.
        int y = ServiceManager.getService(RoomService2.class).getRoomSession().getRoomBaseInfo().getGamePayMode();
        enterRoomReq.gamePayMode = y;
        this.lastEnterRoomFunc = new RoomRequest.EnterRoomRequest(enterRoomReq) {
            @Override
            public long getRoomId() {
                return ticket.getRoomId();
            }

            @Override
            public void onResponse(RoomExt.EnterRoomRes response, boolean fromCache) {
                // Base info, owner, own roomer info and chairs are written, then the session is
                // marked entered, and only then are the components called, so onEnterRoom sees a
                // filled and entered session; the success event and the report come last.
                super.onResponse(response, fromCache);
                Logger.infoFormat("RoomService_enterRoomLog", "doEnterRoom onEnterRoomSuccess roomId %d", new Object[]{response.roomId}, 220, "_RoomBasicMgr.java");
                initRoomBaseInfoOf(RoomBasicMgr.this, response);
                initRoomOwnerInfo(response.master);
                getRoomSession2(RoomBasicMgr.this).getMyRoomerInfo().setLiveSdkToken(response.liveSdkToken);
                getRoomSession2(RoomBasicMgr.this).getMyRoomerInfo().setLiveAppKey(response.liveAppKey);
                // The owner id is set only when master is present, matching the null check in
                // initRoomOwnerInfo.
                if (response.master != null) {
                    getRoomSession2(RoomBasicMgr.this).getMyRoomerInfo().setRoomOwnerId(response.master.id);
                }
                getRoomSession2(RoomBasicMgr.this).getChairsInfo().updateChairs(response.chairs, response.intimates, response.yunPattern);
                getRoomSession2(RoomBasicMgr.this).setIsEnterRoom(true);
                Logger.info("testEnterRoom", "enterRoomSuccess: setIsEnterRoom", 229, "_RoomBasicMgr.java");
                for (RoomComponent roomComponent : (List<RoomComponent>) RoomBasicMgr.getHandlers(RoomBasicMgr.this)) {
                    roomComponent.onEnterRoom(response);
                }
                AppLogger.postCallback(new RoomJoinSuccessEvent(0));
                // Reports the community id from the response, whereas the failure path uses the
                // ticket's.
                RoomReporter.reportEnterRoom(true, ticket.getEnterFrom(), response.communityId);
            }

            @Override
            public void onFailure(@NonNull DataException error, boolean fromCache) {
                super.onFailure(error, fromCache);
                Logger.info("RoomService_enterRoomLog", "doEnterRoom onError, code:" + error.getCode() + ",message:" + error.getMessage(), 242, "_RoomBasicMgr.java");
                AppLogger.postCallback(new RoomJoinFail(error.getCode(), error.getMessage()));
                RoomReporter.reportEnterRoom(false, ticket.getEnterFrom(), ticket.getCommunityId());
                // Tells the server to leave without a handler or callbacks; local state is not
                // reset and the components get no onExitRoom.
                new RoomRequest.LeaveRoomRequest(new RoomExt.LeaveRoomReq()).execute();
            }
        };
        // Stored in lastEnterRoomFunc before it runs, so a later enter or leave can cancel it.
        lastEnterRoomFunc.withHandler(this.handler).execute();
    }

    /**
     * Posts RoomCloseEvent at once and schedules a rejoin 5000 ms later on the Handler. The
     * broadcast's roomId only decides whether to retry (0 or less means no retry); the rejoin uses
     * the session's current ticket, marked as a rejoin and given the stored password, and goes
     * through RoomModuleService.enterRoomRequestOnly.
     */
    @Subscribe
    public void onBroadcastCloseRoom(RoomExt.BroadcastCloseRoom broadcastCloseRoom) {
        final long roomId = broadcastCloseRoom.roomId;
        Logger.info("RoomService_", "onBroadcastCloseRoom closeRoom(roomId:%d), and restart after 5s", 500, "_RoomBasicMgr.java");

        AppLogger.postCallback(new RoomCloseEvent(roomId));

        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (roomId > 0) {
                    Logger.infoFormat("RoomService_", "onBroadcastCloseRoom restartRoom(roomId:%d)", new Object[]{Long.valueOf(roomId)}, 507, "_RoomBasicMgr.java");
                    RoomTicket ticket = RoomBasicMgr.getRoomSession2(RoomBasicMgr.this).getRoomTicket();
                    ticket.setIsRejoin(true);
                    ticket.setPassword(getRoomSession2(RoomBasicMgr.this).getRoomBaseInfo().getPassword());
                    ServiceManager.getService(RoomModuleService.class).enterRoomRequestOnly(ticket, null);
                }
            }
        }, 5000);
    }

    /**
     * Unlike a normal close, there is no retry: the room is left through RoomModuleService.
     */
    @Subscribe
    public void onBroadcastForceCloseRoom(RoomExt.BroadcastForceCloseRoom broadcastForceCloseRoom) {
        Logger.info("RoomService_", "onBroadcastForceCloseRoom roomId=" + broadcastForceCloseRoom.roomId, 521, "_RoomBasicMgr.java");
        ServiceManager.getService(RoomModuleService.class).leaveRoom();
    }

    /**
     * Returns early if the Handler or the session is not yet set. On the Handler thread it acts
     * only while in a room and only when the link has gone offline, resetting the session's
     * lost-connect time; an online event does nothing here.
     */
    @Subscribe
    public void onLongConnectChange(final ConnectEvents.LongLinkStatusEvent event) {
        if (this.handler == null || this.roomSession == null) {
            return;
        }
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                if (!getRoomSession2(RoomBasicMgr.this).isEnterRoom()) {
                    return;
                }
                if (!event.isOnline()) {
                    Logger.info("RoomService_", "onLostRoom", 456, "_RoomBasicMgr.java");
                    getRoomSession2(RoomBasicMgr.this).resetLostConnectTime();
                }
            }
        });
    }

    /**
     * The outcome is decided on the Handler thread. In a room, it re-sends the enter as a rejoin
     * with the stored password. Not in a room and with no check done yet, it sets needCheckInRoom
     * and asks roomerCtrl to checkMeInRoom. Not in a room with the flag already set, it logs a
     * warning and stops.
     */
    @Subscribe
    public void onLongLoginSuccess(LongLoginSuccessEvent loginSuccessEvent) {
        if (this.handler == null || this.roomSession == null) {
            Logger.warn("RoomService_", "onLongLoginSuccess return, cause mHandler == null || mRoomSession == null", 466, "_RoomBasicMgr.java");
            return;
        }
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                boolean enterRoom = getRoomSession2(RoomBasicMgr.this).isEnterRoom();
                if (enterRoom || !isCheckMeInRoom(RoomBasicMgr.this)) {
                    if (enterRoom) {
                        Logger.info("RoomService_", "onLongLoginSuccess enterRoomRequestOnly", 479, "_RoomBasicMgr.java");
                        RoomTicket ticket = getRoomSession2(RoomBasicMgr.this).getRoomTicket();
                        ticket.setIsRejoin(true);
                        ticket.setPassword(getRoomSession2(RoomBasicMgr.this).getRoomBaseInfo().getPassword());
                        ServiceManager.getService(RoomModuleService.class).enterRoomRequestOnly(ticket, null);
                    } else {
                        Logger.info("RoomService_", "onLongLoginSuccess checkMeInRoom", 489, "_RoomBasicMgr.java");
                        setCheckMeInRoom(RoomBasicMgr.this, true);
                        getRoomerCtrl(RoomBasicMgr.this).checkMeInRoom();
                    }
                    return;
                }
                Logger.warn("RoomService_", "onLongLoginSuccess return, cause isnt enter room", 474, "_RoomBasicMgr.java");
            }
        });
    }

    @Override
    public AudioProvider getAudioRoomCtrl() {
        return this.roomSettingCtrl;
    }

    @Override
    public RoomGiftProvider getRoomGiftCtrl() {
        return this.roomRankCtrl;
    }

    @Override
    public VoiceApi getVoiceProxyCtrl() {
        return this.roomMsgCtrl;
    }

    /**
     * Static helpers used by the anonymous classes above; each one only reads or writes one field
     * or forwards one call, with no checks.
     */
    public static boolean isCheckMeInRoom(RoomBasicMgr roomBasicMgr) {
        return roomBasicMgr.needCheckInRoom;
    }

    public static RoomSession getRoomSession2(RoomBasicMgr roomBasicMgr) {
        return roomBasicMgr.roomSession;
    }

    public static RoomStateCtrl getRoomerCtrl(RoomBasicMgr roomBasicMgr) {
        return roomBasicMgr.roomerCtrl;
    }

    /**
     * Returns the live list, raw-typed; the enter callback casts it back to List<RoomComponent>.
     */
    public static List getHandlers(RoomBasicMgr roomBasicMgr) {
        return roomBasicMgr.handlers;
    }

    public static void setCheckMeInRoom(RoomBasicMgr roomBasicMgr, boolean needCheck) {
        roomBasicMgr.needCheckInRoom = needCheck;
    }

    /**
     * Called from the Runnable that enterRoom posts, so doEnterRoom runs on the Handler thread.
     */
    public static void doEnterRoomAsync(RoomBasicMgr roomBasicMgr, RoomTicket ticket) {
        roomBasicMgr.doEnterRoom(ticket);
    }

    public static void initRoomBaseInfoOf(RoomBasicMgr roomBasicMgr, RoomExt.EnterRoomRes response) {
        roomBasicMgr.initRoomBaseInfo(response);
    }
}
