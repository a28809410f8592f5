package app.room.service;

import com.talmero.room.api.session.RoomTicket;
import com.talmero.room.service.room.basicmgr.RoomStateHolder;

import app.room.api.AudioProvider;
import app.room.api.RoomGiftProvider;
import app.room.api.RoomTaskProvider;

import ha.TranslateApi;
import ha.VoiceApi;
import room.IRoomSettingCtrl;
import roomapi.AIGCIndexSection;
import roomapi.IRoomFlashNoticeCtrl;
import roomctrl.AdvancedMsgListener;
import roomctrl.EnergyApi;
import roomctrl.GroupListener;
import roomctrl.LikeController;
import roomctrl.LiveControlApi;
import roomctrl.RoomInfoListener;
import roomevent.IRoomStateCtrl;
import app.room.audio.ChairCtrl;

/**
 * The room basic manager as the room service hands it out: enter, leave, kick a player, and the
 * room's controllers (talk buffer, translate, live control, flash notice, ad, energy, likes, ...).
 */
public interface RoomServiceApi {
    void enterRoom(RoomTicket ticket);

    void leaveRoom();

    /** The room controller the game code leaves the room through (this service). */
    default RoomServiceApi getRoomController() {
        return this;
    }

    void kickoutRoom(long playerId);

    /** Whether the user may open a room of their own (the join steps ask before entering it). */
    default StartRoomCtrl getStartRoomCtrl() {
        return new StartRoomCtrl();
    }

    /** The current room's base info (the translate dialogs read its costs here). */
    app.room2.RoomBaseInfo getRoomBasicInfo();

    AIGCIndexSection getTalkBufferCtrl();

    ChairCtrl getChairCtrl();

    TranslateApi getTranslateCtrl();

    IRoomStateCtrl getRoomStateCtrl();

    GroupListener getLiveGuideCtrl();

    LikeController getGameLiveLikeCtrl();

    LiveControlApi getLiveControlCtrl();

    /** The owner's assign-control dialog reaches the live control ctrl under this name. */
    default LiveControlApi getRoomBasic() {
        return getLiveControlCtrl();
    }

    RoomInfoListener getRoomInfoRefreshCtrl();

    IRoomSettingCtrl getRoomSettingCtrl();

    /** The room game picker reaches the settings ctrl under this name. */
    default IRoomSettingCtrl getRoomBasicManager() {
        return getRoomSettingCtrl();
    }

    AdvancedMsgListener getRoomAdCtrl();

    EnergyApi getRoomEnergyCtrl();

    IRoomFlashNoticeCtrl getFlashNoticeCtrl();

    VoiceApi getVoiceProxyCtrl();

    RoomStateHolder getTalkCtrl();

    RoomStateHolder getRoomStateHolder();

    RoomTaskProvider getRoomTaskCtrl();

    RoomGiftProvider getRoomGiftCtrl();

    AudioProvider getAudioRoomCtrl();

    /** The base info of the room the user is in. */
    default app.room2.RoomBaseInfo getRoomBaseInfo() {
        return com.dalvenix.core.service.ServiceManager.getService(room.RoomService2.class).getRoomSession().getRoomBaseInfo();
    }

    /** The game control of the room (game node checks): the room state ctrl. */
    default IRoomStateCtrl getGameCtrl() {
        return getRoomStateCtrl();
    }

    /** The room's request helper (room info polled on a timer): the room info refresh ctrl. */
    default RoomInfoListener getRoomRequestCtrl() {
        return getRoomInfoRefreshCtrl();
    }

    /** The seat helper of the live stream's speaker volumes: the chair ctrl. */
    /** The chair control under the name the room screen uses for its microphone permission. */
    default ChairCtrl getRoomLiveCtrl() {
        return getChairCtrl();
    }

    default ChairCtrl getSeatMgr() {
        return getChairCtrl();
    }

    /** My own roomer in the room (owner/admin/seat state). */
    default app.room2.RoomerInfo getRoomer() {
        return com.dalvenix.core.service.ServiceManager.getService(room.RoomService2.class).getRoomSession().getMyRoomerInfo();
    }

    /** The room info as read by the room screen: the same base info. */
    default app.room2.RoomBaseInfo getRoomInfo() {
        return getRoomBaseInfo();
    }
}
