/*
 * Keeps the voice-room audio engine in step with room events. On entering a room it resets the mic
 * status, syncs the local role and mic, registers for volume changes, and joins the live audio
 * room through LiveService with a JoinInfo and reporting callbacks. Chair, mic and speak-ban
 * callbacks go through updateMasterAudio, which chooses between speaker and audience role.
 * updateRemoteAudioState sets the mute state of each other seated player's stream. EventBus
 * handlers forward sound-stream broadcasts, mute remote speakers who hold no chair, and apply
 * room-setting results to the audio profile.
 */
package app.room.audio;

import app.room.api.AudioProvider;

import app.config.AppComponent;

import audioapi.AudioEventListener;
import audioapi.AudioStateListener;

import com.talmero.room.service.room.basicmgr.MicSettings;
import com.talmero.room.service.room.basicmgr.RoomComponent;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceManager;

import app.config3.AppLogger;

import org.greenrobot.eventbus.Subscribe;

import room.DyRoomService;
import live.JoinInfo;
import live.LiveRoomCtrl;
import live.LiveService;

import log.Logger;

import app.report.ReportHub;
import app.report.ReportParams;

import android.os.Handler;

import app.room2.RoomBaseInfo;

import roomsetting.RoomSettingEvent;

import app.solmevia.SolmeViaSetting;

import gift.model.SeatState;

import audio.speaker.OnSpeakerVolume;
import speaker.SpeakerStateEvent;
import audio.speaker.SpeakerStatus;

import app.user.ctrl.UserService2;

import volume.VolumeManager;

import pelbevio.nano.RoomExt.BroadcastRoomSoundStreamStatus;
import pelbevio.nano.RoomExt.Chair;
import pelbevio.nano.RoomExt.EnterRoomRes;
import pelbevio.nano.RoomExt;

public class RoomAudioCtrl extends RoomComponent
        implements AudioEventListener, VolumeManager.VolumeListener, AudioProvider {
    private static final String TAG = "RoomAudio";
    public AudioStateListener listener;
    /**
     * Set from the session by a successful join, and cleared on join failure and on exit.
     */
    public boolean        isEnterRoom;
    public LiveService    mLiveService;
    public VolumeManager mAudioManager;

    /**
     * LiveService and the VolumeManager for the application context are looked up once here, and
     * the rest of the class uses these cached references.
     */
    public RoomAudioCtrl() {
        AppLogger.registerSafely(this);
        mLiveService = ServiceManager.getService(LiveService.class);
        mAudioManager = VolumeManager.getInstance(BaseApp.gContext);
    }

    /**
     * The mic status is reset and the role and mic are synced before the rejoin check, so both
     * happen on every entry, including a rejoin.
     */
    @Override
    public void onEnterRoom(RoomExt.EnterRoomRes res) {
        Logger.info(TAG, "onEnterRoom close mic , openSoundStream : " + res.openSoundStream, 74, "_RoomAudioCtrl.java");
        // 默认不开麦
        MicSettings.instance.get().setMicStatus(0);
        updateMasterAudio();

        // On a rejoin with the engine already initialized it stops here, so the volume receiver,
        // the listener, the join and the profile change are not repeated.
        if (getRoomSession().isRejoin() && mLiveService.isInitEngine()) {
            Logger.info(TAG, "Rejoin room and initGme=true,Return...", 78, "_RoomAudioCtrl.java");
            return;
        }
        mAudioManager.registerVolumeReceiver();
        mAudioManager.addListener(this);
        enterRoomAndInitGme();
        // The profile comes from the response's pattern; for example, yunPattern 3 gives profile 3
        // and yunPattern 2 gives profile 1.
        mLiveService.changeAudioProfile(roomPatternToAudioProfile(res.yunPattern));
    }

    /**
     * Does nothing if LiveService was never obtained. A missing LiveRoomCtrl is skipped without
     * reporting an error, unlike in the other methods.
     */
    @Override
    public void onExitRoom() {
        if (mLiveService == null) {
            return;
        }
        isEnterRoom = false;
        mAudioManager.unregisterVolumeReceiver(this);
        LiveRoomCtrl liveRoomCtrl = mLiveService.getLiveRoomCtrl();
        if (liveRoomCtrl != null) {
            liveRoomCtrl.leaveRoom();
        }
    }

    /**
     * Runs the full platform init and join when the engine is not initialized; otherwise it asks
     * the existing LiveRoomCtrl to rejoin.
     */
    @Override
    public void onReconnect() {
        if (!mLiveService.isInitEngine()) {
            enterRoomAndInitGme();
        } else {
            LiveRoomCtrl liveRoomCtrl = mLiveService.getLiveRoomCtrl();
            if (liveRoomCtrl == null) {
                AppLogger.reportError("live room ctrl is null");
                return;
            }
            liveRoomCtrl.rejoinRoom();
        }
    }

    @Override
    public void setConfig(Handler config) {
        super.setConfig(config);
        mLiveService.setHandler(config);
    }

    /**
     * Only a connected change updates the engine role and the local mic. If LiveRoomCtrl is
     * missing it returns early, so the remote mute states are not refreshed either.
     */
    @Override
    public void onChairsChanged(boolean connected) {
        if (connected) {
            boolean isMaster = getRoomerInfo().isOnChair();
            LiveRoomCtrl liveRoomCtrl = mLiveService.getLiveRoomCtrl();
            if (liveRoomCtrl == null) {
                AppLogger.reportError("live room ctrl is null");
                return;
            }
            liveRoomCtrl.updateRole(isMaster);
            updateMasterAudio();
        }
        updateRemoteAudioState();
    }

    /**
     * The flag is ignored; the mic state is recomputed from the session and MicSettings.
     */
    @Override
    public void onMicStatusChanged(boolean isConnect) {
        updateMasterAudio();
    }

    @Override
    public void onSpeechText(long userId, int volume, String speechText) {
    }

    /**
     * Only a forbid aimed at the current user has an effect, moving that user to audience with the
     * mic off.
     */
    @Override
    public void onSpeakForbidden(long userId, int iCode, String message) {
        if (isSelfUser(userId)) {
            switchToAudience();
        }
    }



    /**
     * Initializes the platform with the room's SDK type and recommended flag, then joins through
     * LiveRoomCtrl. The boolean from the dynamic config key "enter_voice_room_as_needed" is passed
     * to joinRoom as its first argument.
     */
    public final void enterRoomAndInitGme() {
        Logger.info(TAG, "enterRoom and initGME", 89, "_RoomAudioCtrl.java");
        boolean enterNeeded = ServiceManager.getService(AppComponent.class).getDyConfigCtrl().getBoolean("enter_voice_room_as_needed");
        RoomBaseInfo roomBaseInfo = getRoomSession().getRoomBaseInfo();
        mLiveService.initPlatform(identity(roomBaseInfo.getLiveSdkType()), roomBaseInfo.isRecommended());
        LiveRoomCtrl liveRoomCtrl = mLiveService.getLiveRoomCtrl();
        if (liveRoomCtrl == null) {
            AppLogger.reportError("live room ctrl is null");
            return;
        }
        // roomBaseInfo is the object fetched when the join starts, and it supplies the room id and
        // the profile. getToken reads the session each time it is called.
        liveRoomCtrl.joinRoom(enterNeeded, new JoinInfo() {
            @Override
            public long getRoomId() {
                return roomBaseInfo.getRoomId();
            }

            @Override
            public String getExtraParams() {
                return "";
            }

            @Override
            public String getToken() {
                return getRoomSession().getMyRoomerInfo().getToken();
            }

            @Override
            public int getAudioProfile() {
                return roomPatternToAudioProfile(roomBaseInfo.getYunPattern());
            }

            @Override
            public String getUserSig() {
                return null;
            }

            @Override
            public boolean isDebugMode() {
                return false;
            }
        }, new LiveService.ReporterConfig() {
            @Override
            public void onJoinStart(int cdnType) {
                ReportParams reportParams = new ReportParams("nertc_join_start");
                reportParams.putParam("platform", String.valueOf(ServiceManager.getService(DyRoomService.class).roomBaseProxyCtrl().getRoomProxy().getPlatform()));
                reportParams.putParam("room_id", String.valueOf(getRoomSession().getRoomBaseInfo().getRoomId()));
                ServiceManager.getService(ReportHub.class).reportEntryWithCompass(reportParams);
            }

            @Override
            public void onJoinSuccess() {
                ReportParams reportParams = new ReportParams("nertc_join_success");
                reportParams.putParam("platform", String.valueOf(ServiceManager.getService(DyRoomService.class).roomBaseProxyCtrl().getRoomProxy().getPlatform()));
                reportParams.putParam("room_id", String.valueOf(getRoomSession().getRoomBaseInfo().getRoomId()));
                ServiceManager.getService(ReportHub.class).reportEntryWithCompass(reportParams);
                // If the session does not report that the room was entered, the mic and playback
                // volume are not applied.
                isEnterRoom = roomSession.isEnterRoom();
                if (!isEnterRoom) {
                    Logger.warn(TAG, "!isEnterRoom", 164, "_RoomAudioCtrl.java");
                    return;
                }

                updateMasterAudio();
                applyPlaybackVolume();
            }

            @Override
            public void onJoinDuration(long elapsedTime) {
                ReportParams reportParams = new ReportParams("room_audio_join_duration");
                reportParams.putParam("platform", String.valueOf(ServiceManager.getService(DyRoomService.class).roomBaseProxyCtrl().getRoomProxy().getPlatform()));
                reportParams.putParam("room_id", String.valueOf(getRoomSession().getRoomBaseInfo().getRoomId()));
                reportParams.putParam("duration", String.valueOf(elapsedTime));
                ServiceManager.getService(ReportHub.class).reportEntryWithCompass(reportParams);
            }

            @Override
            public void onJoinFail(int error) {
                ReportParams reportParams = new ReportParams("nertc_join_fail");
                reportParams.putParam("platform", String.valueOf(ServiceManager.getService(DyRoomService.class).roomBaseProxyCtrl().getRoomProxy().getPlatform()));
                reportParams.putParam("room_id", String.valueOf(getRoomSession().getRoomBaseInfo().getRoomId()));
                reportParams.putParam("error_code", String.valueOf(error));
                ServiceManager.getService(ReportHub.class).reportEntryWithCompass(reportParams);
                isEnterRoom = false;
            }
        });
    }

    // Passes the SDK type through unchanged
    public final int identity(int sdkType) {
        return sdkType;
    }

    /**
     * Compares against the user id of the logged-in session from UserService2.
     */
    public final boolean isSelfUser(long userId) {
        return userId == ServiceManager.getService(UserService2.class).getUserSession().getUserInfo().getUserId();
    }

    /**
     * Returns early with a log if the service, the session or the roomer info is null.
     */
    public void updateMasterAudio() {
        if (mLiveService == null || roomSession == null) {
            Logger.error(TAG, "mLiveService or mRoomSession is null. mLiveService = " + mLiveService + ", mRoomSession = " + roomSession, 278, "_RoomAudioCtrl.java");
            return;
        }

        if (getRoomerInfo() == null) {
            Logger.error(TAG, "updateMasterAudio, getMyRoomerInfo() is null", 282, "_RoomAudioCtrl.java");
            return;
        }

        Logger.infoFormat(TAG, "updateMasterAudio:%s", new Object[] {getRoomerInfo()}, 285, "_RoomAudioCtrl.java");
        // The decision has three cases. A seated, banned user gets audience role without an
        // explicit mic change. A seated user who is not banned gets speaker role, and the mic is
        // then enabled at the MicSettings volume or disabled. A user without a chair goes through
        // switchToAudience.
        if (getRoomerInfo().isOnChair()) {
            if (getRoomerInfo().isBanSpeak()) {
                mLiveService.switchRole(false);
            } else {
                mLiveService.switchRole(true);
                boolean isEnableMic = MicSettings.instance.get().isEnableMic();
                Logger.infoFormat(TAG, "updateMasterAudio isEnableMic: %b", new Object[]{isEnableMic}, 292, "_RoomAudioCtrl.java");
                if (isEnableMic) {
                    mLiveService.enableMic();
                    int volume = MicSettings.instance.get().getMicVolume();
                    mLiveService.setMicVolume(volume);
                } else {
                    mLiveService.disableMic();
                }
            }
        } else {
            switchToAudience();
        }
    }




    /**
     * Drops the role, turns the mic off, then posts a SpeakerStateEvent through AppLogger.
     */
    public final void switchToAudience() {
        mLiveService.switchRole(false);
        mLiveService.disableMic();
        AppLogger.postCallback(new SpeakerStateEvent());
    }



    @Subscribe
    public void onBroadcastRoomSoundStreamStatus(RoomExt.BroadcastRoomSoundStreamStatus status) {
        LiveRoomCtrl liveRoomCtrl = this.mLiveService.getLiveRoomCtrl();
        if (liveRoomCtrl == null) {
            AppLogger.reportError("live room ctrl is null");
            return;
        }
        liveRoomCtrl.setSoundStreamOpen(status.openSoundStream);
    }

    /**
     * A SpeakerStatus that is not speaking counts as muted.
     */
    @Subscribe
    public void onRemoteAudioMute(SpeakerStatus soundMonitor) {
        muteIfNotOnChair(soundMonitor.getUid(), !soundMonitor.isSpeaking());
    }

    @Subscribe
    public void onRemoteAudioMute(OnSpeakerVolume netVoiceEvent) {
        muteIfNotOnChair(netVoiceEvent.getUid(), netVoiceEvent.isMute());
    }

    @Subscribe
    public void onRoomSettingBack(RoomSettingEvent roomSettingEvent) {
        if (!roomSettingEvent.isSuccess()) {
            return;
        }

        mLiveService.changeAudioProfile(roomPatternToAudioProfile(roomSettingEvent.getRoomPattern()));
    }


    public final void updateRemoteAudioState() {
        Logger.info(TAG, "updateRemoteAudioState", 320, "_RoomAudioCtrl.java");
        for (SeatState seat : getRoomSession().getChairsInfo().getChairs()) {
            updateChairAudio(seat.getChair());
        }
    }

    /**
     * Empty chairs and the current user's own chair are skipped, and each other player's stream is
     * muted exactly when chairBanSpeak is set.
     */
    public final void updateChairAudio(RoomExt.Chair chair) {
        if (chair.player == null || isSelfUser(chair.player.id)) {
            return;
        }
        // 接收远端数据
        if (chair.player.chairBanSpeak) {
            mLiveService.muteRemoteAudioStream(chair.player.id, true);
        } else {
            mLiveService.muteRemoteAudioStream(chair.player.id, false);
        }
    }

    /**
     * Acts only for a uid with no chair index and a mute request, and it only ever mutes. For
     * example, a seated uid or an unseated speaking uid changes nothing. Streams of seated players
     * are set by updateChairAudio instead.
     */
    public final void muteIfNotOnChair(long uid, boolean isMute) {
        if (roomSession.getChairsInfo().getChairIndex(uid) < 0) {
            if (isMute) {
                Logger.warnFormat( TAG, "%s is not On Chair!!!!", new Object[]{uid}, 384, "_RoomAudioCtrl.java");
                mLiveService.muteRemoteAudioStream(uid, true);
            }
        }
    }

    /**
     * Patterns 1, 3 and 4 map to profile 3, and any other value, such as 0 or 2, maps to 1.
     */
    public final int roomPatternToAudioProfile(int roomPattern) {
        Logger.info(TAG, "roomPatternToAudioProfile pattern:" + roomPattern, 390, "_RoomAudioCtrl.java");
        switch (roomPattern) {
            case 1:
            case 3:
            case 4:
                return 3;
            default:
                return 1;
        }
    }

    public final void applyPlaybackVolume() {
        // Applied once the join succeeds. The value comes from SolmeViaSetting, whatever the
        // variable name says.
        int systemVolume = SolmeViaSetting.instance.getVolume();
        mLiveService.adjustPlaybackSignalVolume(systemVolume);
    }

    /**
     * Both branches only log; no volume is applied to the engine.
     */
    @Override
    public void onVoiceCallVolumeChanged(int volume) {
        if (mLiveService != null && getRoomerInfo() != null) {
            Logger.infoFormat(TAG, "changeCallVolume volume: %d, mIsEnterRoom: %b", new Object[]{volume, isEnterRoom}, 353, "_RoomAudioCtrl.java");
            return;
        }
        Logger.info(TAG, "changeCallVolume mLiveService or masterInfo is null.", 350, "_RoomAudioCtrl.java");
    }

    @Override
    public void onAudioStatusChanged(int flag, int state) {
    }

    @Override
    public void onBothVolumesChanged(int voiceCallVolume, int musicVolume) {
        Logger.infoFormat(TAG, "onChangeVolumeType callVolume: %d, musicVolume: %d", new Object[]{Integer.valueOf(voiceCallVolume), Integer.valueOf(musicVolume)}, 358, "_RoomAudioCtrl.java");
    }

    @Override
    public void onMusicVolumeChanged(int volume) {
        Logger.infoFormat(TAG, "onMediaVolumeChanged volume: %d", new Object[]{Integer.valueOf(volume)}, 344, "_RoomAudioCtrl.java");
    }

    public void setListener(AudioStateListener audioStateListener) {
        this.listener = audioStateListener;
    }
}
