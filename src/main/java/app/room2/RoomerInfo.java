package app.room2;

import com.dalvenix.core.service.ServiceManager;

import log.Logger;
import app.user.ctrl.UserService2;

import pelbevio.nano.GiftExt.RoomAdGiftInfo;
import pelbevio.nano.GiftExt;

/**
 * Holds the current user's state in a room. The user's own id is not stored here; it is read from
 * UserService2 on each call.
 */
public class RoomerInfo {
  public int adminType;
  public String avatarUrl;
  public boolean banSpeak;
  public GiftExt.RoomAdGiftInfo adGiftInfo;

  @Deprecated
  public boolean roomOwner;

  public long roomOwnerId;
  public String nickname;
  public boolean onChair;

  public boolean silence;
  public boolean inEarMonitor;
  /**
   * Stays -1 until setSelfRankIndex is called.
   */
  public int selfRankIndex = -1; // 自己的排名

  public int voiceType;

  public boolean hasDisplayRoomInfo = false;

  public void setAdminType(int adminType) {
    this.adminType = adminType;
  }

  public void setOnChair(boolean isOnChair) {
    this.onChair = isOnChair;
  }

  public void setAvatarUrl(String url) {
    this.avatarUrl = url;
  }

  public String getAvatarUrl() {
    return avatarUrl;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  public String getNickname() {
    return nickname;
  }

  public void setAdGiftInfo(GiftExt.RoomAdGiftInfo info) {
    this.adGiftInfo = info;
  }

  public GiftExt.RoomAdGiftInfo getAdGiftInfo() {
    return this.adGiftInfo;
  }

  public boolean isOnChair() {
    return this.onChair;
  }

  public boolean isRoomOwner() {
    // Compares against roomOwnerId from enterRoom. The deprecated roomOwner field is not consulted
    // and only appears in toString.
    return this.getMyId() == this.roomOwnerId;
  }

  /** The owner of a live-pattern room (see LiveDirectionDataUtil.isOwnerOfLiveRoom). */
  public boolean isLiveOwner() {
    return room.live.LiveDirectionDataUtil.INSTANCE.isOwnerOfLiveRoom();
  }

  public boolean isSelf(long id) {
    return getMyId() == id;
  }

  public int getAdminType() {
    return this.adminType;
  }

  public boolean isAdmin() {
    // Only types 20 and 40 count as admin. Any other value, including the default 0, does not.
    return this.adminType == 20 || this.adminType == 40;
  }

  public long getRoomOwnerId() {
    return roomOwnerId;
  }

  public void enterRoom(long roomOwnerId) {
    // Until this runs, roomOwnerId is 0 and isRoomOwner compares the user id against 0.
    this.roomOwnerId = roomOwnerId;
    Logger.log("MasterInfo", "enterRoom roomOwnerId: %d , getMyId: %d", new Object[]{roomOwnerId, getMyId()}, 89,
        "_MyRoomerInfo.java");
  }

  public long getUid() {
    return getMyId();
  }

  /** The room's owner (who locks and unlocks empty chairs): isRoomOwner under the name the presenters call. */
  public boolean isSeated() {
    return isRoomOwner();
  }

  /** The current user sits on a chair (so a tap on another chair moves them): isOnChair under the name the presenters call. */
  public boolean isReady() {
    return isOnChair();
  }

  /** The current user holds the live game's control (the room's controller is me). */
  public boolean isInControl() {
    pelbevio.nano.RoomExt.LiveRoomExtendData data = ServiceManager.getService(room.RoomService2.class).getRoomSession().getRoomBaseInfo().getLiveExtendData();
    return data != null && data.controllerUid != 0 && data.controllerUid == getMyId();
  }

  /** Whether the user muted the room's sound. */
  public boolean isMute() {
    return this.silence;
  }

  public boolean isInEarMonitor() {
    return this.inEarMonitor;
  }

  public void setSelfRankIndex(int index) {
    this.selfRankIndex = index;
  }

  public int getSelfRankIndex() {
    return selfRankIndex;
  }

  public void setBanSpeak(boolean isBanSpeak) {
    this.banSpeak = isBanSpeak;
  }

  public boolean isBanSpeak() {
    return banSpeak;
  }

  public long getMyId() {
    // Each call goes back through ServiceManager, so the result follows the session's current user
    // info.
    return ServiceManager.getService(UserService2.class).getUserSession().getUserInfo().getUserId();
  }

  public long getSelfId() {
    return getMyId();
  }

  /** Id of the chair the current user sits on, or 0 when seated nowhere. */
  public long getChairId() {
    long myId = getMyId();
    for (gift.model.SeatState seat : ServiceManager.getService(room.RoomService2.class).getRoomSession().getChairsInfo().getChairs()) {
      if (seat.chair != null && seat.chair.player != null && seat.chair.player.id == myId) {
        return seat.chair.id;
      }
    }
    return 0;
  }

  public void setHasDisplayRoomInfo(boolean hasDisplayRoomInfo) {
    this.hasDisplayRoomInfo = hasDisplayRoomInfo;
  }

  // Live SDK credentials of the room, given by the enter-room answer.
  public String liveSdkToken;
  public String liveAppKey;

  public void setLiveSdkToken(String liveSdkToken) {
    this.liveSdkToken = liveSdkToken;
  }

  public String getLiveSdkToken() {
    return liveSdkToken;
  }

  public void setLiveAppKey(String liveAppKey) {
    this.liveAppKey = liveAppKey;
  }

  public String getLiveAppKey() {
    return liveAppKey;
  }

  public void setRoomOwnerId(long roomOwnerId) {
    this.roomOwnerId = roomOwnerId;
  }

  // The names callers use for the same answers as above.
  public boolean isOwner() {
    return isRoomOwner();
  }

  /** Whether the user manages the room (its owner or an admin), e.g. may edit its announcement. */
  public boolean isManager() {
    return isRoomOwner() || isAdmin();
  }

  public boolean isMe(long id) {
    return isSelf(id);
  }

  public long getUserId() {
    return getMyId();
  }

  public long getId() {
    return getMyId();
  }

  public long getMyUserId() {
    return getMyId();
  }

  /** The voice SDK app id of the room (given with the enter answer). */
  public String getLiveAppId() {
    return getLiveAppKey();
  }

  /** The voice SDK token of the room (given with the enter answer). */
  public String getToken() {
    return getLiveSdkToken();
  }

  public long getRoomerId() {
    return getMyId();
  }

  /** The user is already in the room's player list. */
  public boolean isInList() {
    return ServiceManager.getService(room.RoomService2.class).getRoomSession().getUserListInfo().getPlayer(getMyId()) != null;
  }

  public void reset() {
  }

  @Override
  public String toString() {
    return "MyRoomerInfo{"
        + "mAdminType=" + adminType
        + ", mIsOnChair=" + onChair
        + ", mIsRoomOwner=" + roomOwner
        + ", mSelfRankIndex=" + selfRankIndex
        + ", mIsBanSpeak=" + banSpeak
        + ", mIsSilence=" + silence
        + ", mIsInEarMonitor=" + inEarMonitor
        + ", mVoiceType=" + voiceType
        + ", mRoomOwnerId=" + roomOwnerId
        + ", mHasDisplayRoomInfo=" + hasDisplayRoomInfo
        + '}';
  }
}
