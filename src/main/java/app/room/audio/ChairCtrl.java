/*
 * Drives the room's seat actions. ChairCtrl receives room control callbacks and turns each one
 * into a server request. It either builds the request inline or posts a task object, and that
 * task's callback reports the result back through the static accessors. On entering a room it
 * builds a fresh ChairManager from the room session, makes it the listener of the audio child and
 * the queue forwarder, and may fetch the chair queue. Results go back into ChairManager and out as
 * events through AppLogger.postCallback. Every request starts from a Runnable handed to
 * getConfig().post or postDelayed.
 */
package app.room.audio;

import app.config3.AppLogger;
import room.RoomService2;
import app.room.model.ChairQueueUpdatedEvent;
import app.room.model.MicEvent;
import app.room.model.RoomControlListener;
import app.room.model.SeatEvent;
import live.room.report.RoomReporter;
import app.room.seat.ChairManager;
import app.rpc.RoomRequest2;
import app.util2.ActivityUtil2;
import com.talmero.pcgo.common.R.string;
import com.talmero.room.api.session.RoomSession;
import com.talmero.room.service.room.basicmgr.RoomComponent;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.data.exception.DataException;
import com.dalvenix.core.service.ServiceManager;
import pub.devrel.easypermissions.EasyPermissions;
import log.Logger;
import room.chair2.MilaVanForwarder;
import pelbevio.nano.RoomExt.ChairQueueJumpReq;
import pelbevio.nano.RoomExt.ChairQueueJumpRes;
import pelbevio.nano.RoomExt.ChairQueueReq;
import pelbevio.nano.RoomExt.ChairQueueRes;
import pelbevio.nano.RoomExt.ChairStatusReq;
import pelbevio.nano.RoomExt.ChairStatusRes;
import pelbevio.nano.RoomExt.EnterRoomRes;
import pelbevio.nano.RoomExt;

public class ChairCtrl extends RoomComponent implements RoomControlListener {
    /**
     * Audio child component. In initChairManager, chairManager is attached to it and becomes its
     * listener.
     */
    public RoomAudioCtrl chairState = new RoomAudioCtrl();
    /**
     * 座位相关处理
     */
    public ChairManager chairManager;
    /**
     * Queue child component. Its listener is set to chairManager in initChairManager.
     */
    public MilaVanForwarder queueHelper = new MilaVanForwarder();

    /**
     * Registers both children with the base component. chairManager is not created here and stays
     * null until onEnterRoom calls initChairManager.
     */
    public ChairCtrl() {
        addChild(chairState);
        addChild(queueHelper);
    }

    /**
     * Static accessors that the task and callback classes use to reach chairManager and the
     * inherited roomSession. getChairManager returns null before the first onEnterRoom, which is
     * why the move and speak callbacks check it.
     */
    public static ChairManager getChairManager(ChairCtrl ctrl) {
        return ctrl.chairManager;
    }

    public static RoomSession getSession(ChairCtrl ctrl) {
        return ctrl.roomSession;
    }

    @Override
    public void onTimeRemaining(long targetId, int chairId, long delayInMills) {
        RoomReporter.reportSitting(targetId);
        getConfig().postDelayed(new ChairSitTask(this, targetId, chairId), delayInMills);
    }

    /** Sits targetId on chairId after delayInMills (the name callers use for onTimeRemaining). */
    public void sitChair(long targetId, int chairId, long delayInMills) {
        onTimeRemaining(targetId, chairId, delayInMills);
    }

    public void sitChair(long targetId, int chairId) {
        onTimeRemaining(targetId, chairId, 0L);
    }

    /** Moves the user from one chair to another (the name callers use for onChairStatusChanged). */
    public void moveChair(int fromChairId, int toChairId) {
        onChairStatusChanged(fromChairId, toChairId);
    }

    @Override
    public void onChairStatusChanged(int fromChairId, int toChairId) {
        getConfig().post(new ChairMoveTask(this, fromChairId, toChairId));
    }

    @Override
    public void onPlayerLeft(long targetId) {
        getConfig().post(new Runnable() {
            @Override
            public void run() {
                RoomExt.ChairQueueJumpReq reqData = new RoomExt.ChairQueueJumpReq();
                reqData.targetId = targetId;
                Logger.infoFormat("RoomService_ChairCtrlTag_chairLog", "jumpChairQueue  targetId: %d ",
                        new Object[]{targetId}, 323, "_ChairCtrl.java");
                new RoomRequest2.JumpChairQueueRequest(reqData) {
                    @Override
                    public void onSuccess(RoomExt.ChairQueueJumpRes response, boolean fromCache) {
                        super.onSuccess(response, fromCache);
                        Logger.infoFormat("RoomService_ChairCtrlTag_chairLog", "jumpChairQueue success code: %d",
                                new Object[]{0}, 328, "_ChairCtrl.java");
                        AppLogger.postCallback(new MicEvent(0));
                    }

                    @Override
                    public void onError(DataException error, boolean fromCache) {
                        super.onError(error, fromCache);
                        AppLogger.postCallback(new SeatEvent(error.getCode()));
                        Logger.infoFormat("RoomService_ChairCtrlTag_chairLog", "jumpChairQueue --error: %s",
                                new Object[]{error.toString()}, 337, "_ChairCtrl.java");
                    }
                }.execute();
            }
        });
    }

    @Override
    public void onPlayerKicked(long targetId, int chairId) {
        onTimeRemaining(targetId, chairId, 0L);
    }

    @Override
    public void onEnterRoom(RoomExt.EnterRoomRes response) {
        Logger.info("RoomService_ChairCtrlTag_chairLog", "chairCtrl enterRoom  ", 54, "_ChairCtrl.java");
        initChairManager(response.adminType);
        super.onEnterRoom(response);
    }


    @Override
    public void onExitRoom() {
        super.onExitRoom();
    }

    public void dismissHoldConfirmDialog() {
        Logger.info("RoomService_ChairCtrlTag_chairLog", "dismissHoldConfirmDialog", 552, "_ChairCtrl.java");
    }

    /**
     * Requires chairManager to be set, because setAdminType is called on it unconditionally;
     * initChairManager assigns it first. The queue is fetched only when the RoomService session,
     * not this.roomSession, reports no rejoin.
     */
    public void applyAdminType(int adminType) {
        if (!ServiceManager.getService(RoomService2.class).getRoomSession().isRejoin()) {
            this.queryChairQueue();
        }
        chairManager.setAdminType(adminType);
    }

    /**
     * Fetches the chair queue asynchronously. A failure only logs, which leaves the previously
     * stored queue as it was.
     */
    public void queryChairQueue() {
        RoomExt.ChairQueueReq reqData = new RoomExt.ChairQueueReq();
        Logger.info("RoomService_ChairCtrlTag_chairLog", " queryChairQueue ---", 379, "_ChairCtrl.java");
        getConfig().post(new Runnable() {
            @Override
            public void run() {
                new RoomRequest2.GetChairQueueRequest(reqData) {
                    public void onSuccess(RoomExt.ChairQueueRes response, boolean fromCache) {
                        super.onSuccess(response, fromCache);
                        // Ban status and queue are stored in the session's chairs info before
                        // refreshQueue and ChairQueueUpdatedEvent, so both come after the new data
                        // is in place.
                        getSession(ChairCtrl.this).getChairsInfo().setBanQueueStatus(response.banQueueStatus);
                        getSession(ChairCtrl.this).getChairsInfo().setQueue(response.queue);
                        getChairManager(ChairCtrl.this).refreshQueue();
                        AppLogger.postCallback(new ChairQueueUpdatedEvent());
                        Logger.infoFormat("RoomService_ChairCtrlTag_chairLog", " queryChairQueue ---success size: %d",
                                new Object[]{response.queue}, 391, "_ChairCtrl.java");
                    }

                    public void onError(DataException error, boolean fromCache) {
                        super.onError(error, fromCache);
                        Logger.infoFormat("RoomService_ChairCtrlTag_chairLog", " queryChairQueue --error: %s",
                                new Object[]{error.toString()}, 398, "_ChairCtrl.java");
                    }
                }.execute();
            }
        });
    }

    /**
     * Order matters here. chairManager is assigned before applyAdminType, which calls setAdminType
     * on it, and it is attached to chairState before becoming chairState's listener.
     */
    public void initChairManager(int adminType) {
        chairManager = new ChairManager(roomSession, this);
        applyAdminType(adminType);
        chairManager.attachAudioCtrl(chairState);
        chairState.setListener(chairManager);
        queueHelper.setListener(chairManager);
    }

    @Override
    public void onPlayerSeated(long targetId, int toChairId) {
        RoomReporter.reportSeated(targetId);
        getConfig().post(new ChairLeaveTask(this, targetId, toChairId));
    }

    @Override
    public void onMicStatusChanged(int chairId, boolean status) {
        getConfig().post(new Runnable() {
            @Override
            public void run() {
                RoomExt.ChairStatusReq reqData = new RoomExt.ChairStatusReq();
                reqData.chairId = chairId;
                reqData.status = !status ? 1 : 0;
                Logger.infoFormat("RoomService_ChairCtrlTag_chairLog", " setChairStatus chairid: %d  staus: %b ",
                        new Object[]{chairId, status}, 297, "_ChairCtrl.java");
                new RoomRequest2.SetChairStatusRequest(reqData) {
                    @Override
                    public void onSuccess(RoomExt.ChairStatusRes response, boolean fromCache) {
                        super.onSuccess(response, fromCache);
                        Logger.info("RoomService_ChairCtrlTag_chairLog", " setChairStatus  success  %d", 302,
                                "_ChairCtrl.java");
                    }

                    @Override
                    public void onError(DataException error, boolean fromCache) {
                        super.onError(error, fromCache);
                        Logger.infoFormat("RoomService_ChairCtrlTag_chairLog", " setChairStatus  --error: %s",
                                new Object[]{error.toString()}, 309, "_ChairCtrl.java");
                    }
                }.execute();
            }
        });
    }

    @Override
    public void onVisibilityChanged(boolean visibility, long queueKey) {
        getConfig().post(new ChairQueueOptTask(this, visibility, queueKey));
    }

    @Override
    public void onLockChanged(boolean speakOn) {
        if (speakOn && !EasyPermissions.hasPermissions(BaseApp.getContext(), "android.permission.RECORD_AUDIO")) {
            EasyPermissions.requestPermissions(ActivityUtil2.getTopActivity(), BaseApp.getContext().getString(string.r0), 448,
                    "android.permission.RECORD_AUDIO");
        } else {
            getConfig().post(new SpeakOnOffTask(this, speakOn));
        }
    }

    /**
     * The microphone permission asked for in onLockChanged (request 448) was granted: the speaking
     * that waited for it is turned on.
     */
    public void setLivePermission(boolean granted) {
        if (granted) {
            getConfig().post(new SpeakOnOffTask(this, true));
        }
    }

    /** Opens (status true) or closes a chair: onMicStatusChanged under the name the presenters call. */
    public void setChairStatus(int chairId, boolean status) {
        onMicStatusChanged(chairId, status);
    }

    /** Takes the player off the chair (the leave-mic dialog's confirm): onPlayerSeated under the name the presenters call. */
    public void muteChair(final long targetId, final int chairId) {
        onPlayerSeated(targetId, chairId);
    }

    /** The user a speaker of the live stream is: the stream names speakers by their user id. */
    public long seatUid(long streamSpeakerId) {
        return streamSpeakerId;
    }
}
