/*
 * Keeps the room session's chairs in step with the server: chair broadcasts relayed by
 * MilaVanForwarder and the results of the user's own sit, leave, move and speak requests (from the
 * ChairCtrl callbacks). Each change is written into the session's ChairsInfo (and the user's
 * RoomerInfo when it concerns the user), the audio ctrl is told when the user's seat or ban changes,
 * and the change goes out as an event for the chair views.
 */
package app.room.seat;

import app.config3.AppLogger;
import app.room.audio.ChairCtrl;
import app.room.audio.RoomAudioCtrl;
import app.room.model.ChairAdminEvent;
import app.room.model.ChairPlayerChange;
import app.room.model.ChairQueueUpdatedEvent;
import app.room.model.ChairsInfo;
import app.room2.RoomerInfo;
import audio.speaker.OnSpeakerVolume;
import audioapi.AudioStateListener;
import com.talmero.room.api.session.RoomSession;
import com.talmero.room.service.room.basicmgr.MicSettings;
import gift.model.SeatState;
import log.Logger;
import pelbevio.nano.RoomExt;
import room.chair.MilaVanHandler;
import roomevent.AvatarUpdateEvent;
import roomevent.ChairAccompanyChangeEvent;
import roomevent.ChairSoundUpdateEvent;
import roomevent.ChairStatusChangeEvent;
import roomevent.OperateListener;
import roomevent.SpeakOnOffEvent;
import roomevent.ThirdBindEvent;
import roomevent.UpdateLiveRoomEvent;
import roomevents.UserIconChangeEvent;
import roomevents.UserNameChangeEvent;

public class ChairManager implements AudioStateListener, MilaVanHandler {
    private static final String TAG = "RoomService_ChairManager";

    /**
     * The one session every handler reads and writes; chairs are looked up in its ChairsInfo and
     * the user's own state lives in its RoomerInfo.
     */
    private final RoomSession roomSession;
    private final ChairCtrl chairCtrl;
    /**
     * Stays null until attachAudioCtrl runs, and every audio call checks for that. Before then,
     * changes still reach the session and the events, but the audio ctrl is not told.
     */
    private RoomAudioCtrl audioCtrl;

    public ChairManager(RoomSession roomSession, ChairCtrl chairCtrl) {
        this.roomSession = roomSession;
        this.chairCtrl = chairCtrl;
        // Made on each enter, after the session took the room's chairs: the user may sit already.
        updateSelfOnChair();
    }

    /**
     * The admin type goes straight into the session's RoomerInfo; this class keeps no admin state
     * of its own.
     */
    public void setAdminType(int adminType) {
        roomSession.getMyRoomerInfo().setAdminType(adminType);
    }

    public void attachAudioCtrl(RoomAudioCtrl audioCtrl) {
        this.audioCtrl = audioCtrl;
    }

    /** Called after ChairCtrl stored a fetched queue and ban status in the session. */
    public void refreshQueue() {
        // Only logs the stored values; it changes nothing and posts no event.
        ChairsInfo chairsInfo = roomSession.getChairsInfo();
        Logger.info(TAG, "refreshQueue queue=" + chairsInfo.getQueue() + " banQueueStatus=" + chairsInfo.getBanQueueStatus(),
                60, "_ChairManager.java");
    }

    /** A chair from the sit answer, handled like the server's chair broadcast. */
    public void onChairBroadcast(RoomExt.BroadcastChair broadcastChair) {
        // The sit answer and the server broadcast go through the same path, so the user's own sit
        // updates the session exactly as a broadcast does.
        onChairChange(broadcastChair);
    }

    public void onSitChairSucceeded(long playerId, int chairId, String permissionKey) {
        Logger.info(TAG, "onSitChairSucceeded playerId=" + playerId + " chairId=" + chairId, 70, "_ChairManager.java");
        // For another player's sit this method only logs.
        if (roomSession.getMyRoomerInfo().isSelf(playerId)) {
            // A null or empty key keeps the token already stored.
            if (permissionKey != null && !permissionKey.isEmpty()) {
                roomSession.getMyRoomerInfo().setLiveSdkToken(permissionKey);
            }
            updateSelfOnChair();
        }
    }

    public void onLeaveChairSucceeded(long playerId, int chairId, String permissionKey) {
        Logger.info(TAG, "onLeaveChairSucceeded playerId=" + playerId + " chairId=" + chairId, 80, "_ChairManager.java");
        // The token is replaced only for the user's own leave with a non-empty key, but the seat
        // is cleared for any player.
        if (roomSession.getMyRoomerInfo().isSelf(playerId) && permissionKey != null && !permissionKey.isEmpty()) {
            roomSession.getMyRoomerInfo().setLiveSdkToken(permissionKey);
        }
        removePlayer(chairId, playerId);
    }

    public void onChairMoved(int fromChairId, int toChairId) {
        // Shares movePlayer with the move broadcast; the user's on-chair flag is not rechecked,
        // since a move keeps the player seated.
        movePlayer(fromChairId, toChairId);
    }

    /** The user's own mic switch was accepted (or refused: the requested flag is kept either way). */
    public void updateSpeakOnOff(boolean speakOn) {
        RoomerInfo me = roomSession.getMyRoomerInfo();
        // The mic flag is stored as 1 or 0 before the chair flag.
        MicSettings.instance.get().setMicStatus(speakOn ? 1 : 0);
        // The index is -1 when the user is not seated; then only the mic setting and the event
        // change.
        int index = roomSession.getChairsInfo().findPlayerChairIndex(me.getUserId());
        if (index >= 0) {
            roomSession.getChairsInfo().getChair(index).getChair().player.chairSpeakOnoff = speakOn;
        }
        // The master audio is re-evaluated after both flags are stored, so it reads the new
        // values.
        if (audioCtrl != null) {
            audioCtrl.updateMasterAudio();
        }
        // Posted even when the user sits on no chair.
        AppLogger.postCallback(new SpeakOnOffEvent(me.getUserId(), speakOn));
    }

    @Override
    public void onChairChange(RoomExt.BroadcastChair chairEvent) {
        // The long id is cast to int. Chair ids and ChairsInfo indexes are used as the same
        // numbers here, because getChair takes both.
        int chairId = (int) chairEvent.chairId;
        SeatState seat = roomSession.getChairsInfo().getChair(chairId);
        Logger.info(TAG, "onChairChange chairId=" + chairId + " playerId=" + chairEvent.playerId, 110, "_ChairManager.java");
        if (seat == null) {
            return;
        }
        // A broadcast without a chair gets a new empty Chair, so whether the seat is taken depends
        // only on that Chair's player.
        RoomExt.Chair chair = chairEvent.chair != null ? chairEvent.chair : new RoomExt.Chair();
        // The stored chair carries its slot's id, whatever id the broadcast's chair had.
        chair.id = chairId;
        RoomExt.ScenePlayer player = chair.player;
        // A player id of 0 or less counts as an empty seat. Example: player 7 sits on chair 2 and
        // a broadcast seats 7 on chair 5. Chair 2 is emptied and OperateListener(2) is posted,
        // then chair 5 is stored and its events follow.
        if (player != null && player.id > 0) {
            // A player sits on one chair only: a seat held elsewhere is given up.
            int oldIndex = roomSession.getChairsInfo().findPlayerChairIndex(player.id);
            if (oldIndex >= 0 && oldIndex != chairId) {
                roomSession.getChairsInfo().getChair(oldIndex).getChair().player = null;
                AppLogger.postCallback(new OperateListener(oldIndex));
            }
        }
        // The whole Chair object is replaced, including its status, not just the player.
        seat.chair = chair;
        boolean sit = player != null && player.id > 0;
        // The user's own flag first: the change's listeners read it from the session.
        updateSelfOnChair();
        // Carries the broadcast's playerId even when the seat ends up empty.
        AppLogger.postCallback(new ChairPlayerChange(chairId, sit, sit ? player : null, chairEvent.playerId));
        AppLogger.postCallback(new OperateListener(chairId));
    }

    @Override
    public void onChairLeave(RoomExt.BroadcastChairLeave chairLeave) {
        removePlayer(chairLeave.chairId, chairLeave.playerId);
    }

    @Override
    public void onChairMove(RoomExt.BroadcastChairMove chairMove) {
        movePlayer(chairMove.fromChairId, chairMove.toChairId);
    }

    @Override
    public void onChairStatus(RoomExt.BroadcastChairStatus broadcastChairStatus) {
        // The broadcast's chairId is used directly as the index. An unknown chair is ignored
        // without an event.
        SeatState seat = roomSession.getChairsInfo().getChair(broadcastChairStatus.chairId);
        if (seat == null) {
            return;
        }
        // Only the status changes; the seated player is kept.
        seat.getChair().status = broadcastChairStatus.status;
        AppLogger.postCallback(new ChairStatusChangeEvent(broadcastChairStatus.chairId, broadcastChairStatus.status));
    }

    @Override
    public void onChairSpeak(RoomExt.BroadcastChairSpeak chairSpeak) {
        // The target is found by where the player sits now, not by the broadcast's chairId.
        int index = roomSession.getChairsInfo().findPlayerChairIndex(chairSpeak.targetId);
        if (index >= 0) {
            RoomExt.Chair chair = roomSession.getChairsInfo().getChair(index).getChair();
            chair.player.chairBanSpeak = chairSpeak.chairBanSpeak;
            // For the user the ban goes into RoomerInfo and the master audio is re-evaluated; for
            // anyone else only that chair's audio is updated.
            if (roomSession.getMyRoomerInfo().isSelf(chairSpeak.targetId)) {
                roomSession.getMyRoomerInfo().setBanSpeak(chairSpeak.chairBanSpeak);
                if (audioCtrl != null) {
                    audioCtrl.updateMasterAudio();
                }
            } else if (audioCtrl != null) {
                audioCtrl.updateChairAudio(chair);
            }
        }
        // Posted even when the target is not seated, with the broadcast's chairId as the index.
        // Example: the target is unseated and chairId is 3, so the event gets index 3.
        AppLogger.postCallback(new ThirdBindEvent(chairSpeak, index >= 0 ? index : chairSpeak.chairId));
    }

    @Override
    public void onChairSpeakOnOff(RoomExt.BroadcastChairSpeakOnOff chairSpeakOnOff) {
        // Found anywhere on the chairs. Unlike updateSpeakOnOff, this neither calls the audio ctrl
        // nor touches MicSettings.
        RoomExt.ScenePlayer player = roomSession.getChairsInfo().findPlayerById(chairSpeakOnOff.targetId);
        if (player != null) {
            player.chairSpeakOnoff = chairSpeakOnOff.chairSpeakOnoff;
        }
        AppLogger.postCallback(new SpeakOnOffEvent(chairSpeakOnOff.targetId, chairSpeakOnOff.chairSpeakOnoff));
    }

    @Override
    public void onAccompanyOnOff(RoomExt.BroadcastAccompanyOnOff broadcastAccompanyOnOff) {
        int index = roomSession.getChairsInfo().findPlayerChairIndex(broadcastAccompanyOnOff.targetId);
        if (index >= 0) {
            roomSession.getChairsInfo().getChair(index).getChair().player.accompanyOnoff = broadcastAccompanyOnOff.accompanyOnoff;
        }
        // Posted even for an unseated target, with index -1.
        AppLogger.postCallback(new ChairAccompanyChangeEvent(index, broadcastAccompanyOnOff.accompanyOnoff));
    }

    @Override
    public void onTMGSpeakerBack(OnSpeakerVolume onSpeakerVolume) {
        // Volume samples for users who sit on no chair are dropped.
        int index = roomSession.getChairsInfo().findPlayerChairIndex(onSpeakerVolume.getUid());
        if (index < 0) {
            return;
        }
        RoomExt.Chair chair = roomSession.getChairsInfo().getChair(index).getChair();
        boolean speaking = onSpeakerVolume.hasVolume();
        // Only a change of the speaking state is passed on, not every volume sample.
        if (chair.player.soundOnoff != speaking) {
            chair.player.soundOnoff = speaking;
            // The event's chair carries its slot index as its id.
            chair.id = index;
            AppLogger.postCallback(new ChairSoundUpdateEvent(chair));
        }
    }

    @Override
    public void onUserInRoomIcon(UserIconChangeEvent iconChangeEvent) {
        RoomExt.ScenePlayer player = roomSession.getChairsInfo().findPlayerById(iconChangeEvent.getUserId());
        if (player != null) {
            player.icon = iconChangeEvent.getIcon();
            // The chair index is looked up again from the player's id, so the event names the seat
            // the player holds now.
            AppLogger.postCallback(new OperateListener(roomSession.getChairsInfo().findPlayerChairIndex(player.id)));
        }
    }

    @Override
    public void onUserInRoomName(UserNameChangeEvent nameChangeEvent) {
        RoomExt.ScenePlayer player = roomSession.getChairsInfo().findPlayerById(nameChangeEvent.getUserId());
        if (player != null) {
            player.name = nameChangeEvent.getName();
            // Written out in full because the incoming event type of the same simple name comes
            // from a different package.
            AppLogger.postCallback(new roomevent.UserNameChangeEvent(roomSession.getChairsInfo().findPlayerChairIndex(player.id)));
        }
    }

    @Override
    public void onAddChairQueue(RoomExt.BroadcastAddChairQueue broadcastAddChairQueue) {
        // The broadcast is not applied to the session; the queue is fetched again through the
        // chair ctrl.
        chairCtrl.queryChairQueue();
    }

    @Override
    public void onChairQueueOpt(RoomExt.BroadcastChairQueueOpt broadcastChairQueueOpt) {
        chairCtrl.queryChairQueue();
    }

    @Override
    public void onClearChairQueue(RoomExt.BroadcastClearChairQueue broadcastClearChairQueue) {
        // A clear is applied locally as a queue of 0, without a fetch.
        roomSession.getChairsInfo().setQueue(0);
        AppLogger.postCallback(new ChairQueueUpdatedEvent());
    }

    @Override
    public void onChairBanQueue(RoomExt.BroadcastChairBanQueue chairBanQueue) {
        roomSession.getChairsInfo().setBanQueueStatus(chairBanQueue.banQueueStatus);
        AppLogger.postCallback(new ChairQueueUpdatedEvent());
    }

    @Override
    public void onChairAdminOpt(RoomExt.BroadcastChairAdminOpt chairAdminOpt) {
        // Passed on unchanged; the session is not touched.
        AppLogger.postCallback(new ChairAdminEvent(chairAdminOpt));
    }

    @Override
    public void onIntimateChairList(RoomExt.BroadcastIntimateChairList intimateChairList) {
        AppLogger.postCallback(new UpdateLiveRoomEvent());
    }

    @Override
    public void onRoomSet(RoomExt.BroadcastRoomSet roomSet) {
        // Only logged; room settings do not change chair state here.
        Logger.info(TAG, "onRoomSet " + roomSet, 250, "_ChairManager.java");
    }

    /**
     * A playerId of 0 or less removes whoever sits. Example: chair 4 holds player 9. A leave for
     * player 12 is ignored, while a leave with playerId 0 removes player 9.
     */
    private void removePlayer(int chairId, long playerId) {
        SeatState seat = roomSession.getChairsInfo().getChair(chairId);
        if (seat == null || seat.getChair().player == null) {
            return;
        }
        // A leave for a player who no longer sits there (already moved) changes nothing.
        if (playerId > 0 && seat.getChair().player.id != playerId) {
            return;
        }
        seat.getChair().player = null;
        // The user's flag is updated before the events, as in onChairChange, so listeners read the
        // new state.
        updateSelfOnChair();
        AppLogger.postCallback(new ChairPlayerChange(chairId, false, null, playerId));
        AppLogger.postCallback(new OperateListener(chairId));
    }

    /**
     * Only AvatarUpdateEvent is posted. Any player already on the target chair is overwritten, and
     * neither the on-chair flag nor the ban is rechecked.
     */
    private void movePlayer(int fromChairId, int toChairId) {
        SeatState from = roomSession.getChairsInfo().getChair(fromChairId);
        SeatState to = roomSession.getChairsInfo().getChair(toChairId);
        if (from == null || to == null || from.getChair().player == null) {
            return;
        }
        to.getChair().player = from.getChair().player;
        from.getChair().player = null;
        AppLogger.postCallback(new AvatarUpdateEvent(fromChairId, toChairId));
    }

    /** Sets the user's on-chair flag from the chairs and tells the audio ctrl when it changed. */
    private void updateSelfOnChair() {
        // While the user is seated, the ban flag is copied from the chair on every call, but the
        // audio ctrl is told only when the on-chair flag flips. Example: the user is unseated and
        // is then found at index 2. The flag is set true and onChairsChanged runs once; later
        // calls with the user still at 2 only refresh the ban.
        RoomerInfo me = roomSession.getMyRoomerInfo();
        int index = roomSession.getChairsInfo().findPlayerChairIndex(me.getUserId());
        boolean onChair = index >= 0;
        if (onChair) {
            me.setBanSpeak(roomSession.getChairsInfo().getChair(index).getChair().player.chairBanSpeak);
        }
        if (me.isOnChair() != onChair) {
            me.setOnChair(onChair);
            if (audioCtrl != null) {
                audioCtrl.onChairsChanged(true);
            }
        }
    }
}
