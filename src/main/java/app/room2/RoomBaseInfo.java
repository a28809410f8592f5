/*
 * Holds the state of one room as mutable public fields, filled through setters and read through
 * getters, with many extra methods that only forward to another accessor under a second name. The
 * non-trivial logic sits in the permission checks: when yunRoomPattern is 3 they consult the
 * controller map inside liveRoomData, and for any other pattern they grant access outright. Those
 * checks, along with isSelfRoom, canControl and isCurrentUserController, fetch the current user,
 * game session or room session through ServiceManager on every call, so those services must be
 * registered. setRequestStatusData also turns each entry's remaining seconds into an absolute
 * expiry time as it stores the array.
 */
package app.room2;

import androidx.annotation.Nullable;

import com.dalvenix.core.service.ServiceManager;

import room.RoomService2;
import app.user.ctrl.UserService2;

import util.StringUtils;

import game.session.GameService;

import pelbevio.nano.Common.GameSimpleNode;
import pelbevio.nano.Common.RecreationRoomGameInfo;
import pelbevio.nano.Common.RoomGiftLotteryMsg;
import pelbevio.nano.Common.SimpleChatRoom;
import pelbevio.nano.RoomExt.CommunityInfo;
import pelbevio.nano.RoomExt.Controller;
import pelbevio.nano.RoomExt.LiveRoomExtendData;
import pelbevio.nano.RoomExt.LivingRoomNotice;
import pelbevio.nano.RoomExt.RaceRoomSet;
import pelbevio.nano.RoomExt.RequestStatusData;
import pelbevio.nano.RoomExt.RoomActivityInfo;
import pelbevio.nano.RoomExt.RoomTabConfig;
import pelbevio.nano.Common;
import pelbevio.nano.RoomExt;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class RoomBaseInfo {
  /**
   * Also set through the long overload of setRoomAppId, which keeps only the low 32 bits of its
   * argument.
   */
  public int roomAppId;

  public int getLiveStatusCode() {
    return liveStatusCode;
  }

  public void setViewerNum(int viewerNum) {
    this.viewerNum = viewerNum;
  }

  public void setLiveStatusCode(int liveStatusCode) {
    this.liveStatusCode = liveStatusCode;
  }

  public boolean online;
  public boolean recommended;
  public boolean specialRoom = false; // 特殊房间
  /**
   * Separate from roomPattern and yunRoomPattern; only getRoomMode and setRoomMode touch it, and
   * toString leaves it out.
   */
  public int roomMode;
  public String notice, labelUrl;
  public long bgImageId;
  public String bgUrl;
  /**
   * Printed as mRoomId2 by toString and also written through setId2.
   */
  public long secondaryRoomId;

  public void setSpaceShipH5Url(String spaceShipH5Url) {
    this.spaceShipH5Url = spaceShipH5Url;
  }

  /**
   * Null until setGame, setGameInfo or setGameId runs; getGameId, getGameName, isMobileGame and
   * isGameStarted treat null as no game and return 0, null, false and false.
   */
  public Common.GameSimpleNode game;
  public RoomExt.CommunityInfo communityInfo;
  public String spaceShipH5Url;

  /**
   * The long overload of setCommunityId narrows into this int, keeping only the low 32 bits.
   */
  public int communityId;
  public long gameBeginTime;
  public boolean notifyMyFans;
  public boolean hasDisplayMinorsTips;
  public List<RoomExt.RoomActivityInfo> activityInfos;
  public Common.SimpleChatRoom chatRoom;
  public int roomKind = 0;//房间种类
  public long teamId;
  public int teamCommunityId;
  public RoomExt.LivingRoomNotice livingRoomNotice;
  public int liveSdkType;
  public int roomCategory;
  public String reception;
  /**
   * isValid needs it above 0, and isSelfRoom compares it with the current user's id.
   */
  public long roomId;
  /** The id of the user's own room; 0 while the user has none (the in-game "create my room" button reads it). */
  public long myRoomId;
  /**
   * Starts as an empty instance, so getRaceRoomSet returns non-null unless a caller sets null.
   */
  public RoomExt.RaceRoomSet raceRoomSet = new RoomExt.RaceRoomSet();
  public Common.RecreationRoomGameInfo recreationRoomGameInfo;
  /**
   * Read by isOwnerUser, isControllerUser and isLiveRunning; those checks use the controllers map
   * inside this object, not the controllers field below.
   */
  public RoomExt.LiveRoomExtendData liveRoomData;
  /**
   * When stored through setRequestStatusData, each entry already has expireTimestamp filled in;
   * null until something sets it.
   */
  public RoomExt.RequestStatusData[] requestStatusData;
  public Common.RoomGiftLotteryMsg activitiesEnterInfo; // 礼物抽奖活动进入信息
  public String roomGreeting;
  /**
   * The value 3 turns on the controller-based checks in isOwnerUser and isControllerUser, and 4 is
   * what isRoomPatternFour tests. getLiveRoomMode, getPattern, getYunPattern, getRoomYunPattern
   * and getRoomPatternValue all return this field.
   */
  public int yunRoomPattern;
  /**
   * Distinct from yunRoomPattern; setRoomPattern stores 0 as 1, but a direct write to this public
   * field skips that.
   */
  public int roomPattern;

  /**
   * Only the accessors read this map; the permission checks read liveRoomData.controllers instead.
   */
  public Map<Integer, RoomExt.Controller> controllers;

  public Map<Integer, RoomExt.Controller> getControllers() {
    return controllers;
  }

  public void setControllers(Map<Integer, RoomExt.Controller> controllers) {
    this.controllers = controllers;
  }

  @Nullable
  public Common.RoomGiftLotteryMsg getActivitiesEnterInfo() {
    return activitiesEnterInfo;
  }

  public void setActivitiesEnterInfo(Common.RoomGiftLotteryMsg activitiesEnterInfo) {
    this.activitiesEnterInfo = activitiesEnterInfo;
  }

  /**
   * isViewNumVisible shows the count only when this is above 0; getViewerNum and getViewNum both
   * return it.
   */
  public int viewerNum;
  public int roomPayMode;

  public String roomName;

  /**
   * Starts as an empty string, so a new room has no password as far as hasPassword and
   * isPrivateRoom are concerned.
   */
  public String password = "";
  public RoomExt.RoomTabConfig[] tabConfigs;
  /**
   * Separate from liveRoomData.liveStatus, which is what isLiveRunning reads.
   */
  public int liveStatusCode = 0;

  public int getLiveSdkType() {
    return this.liveSdkType;
  }


  public boolean hasPassword() {
    return !StringUtils.isEmpty(this.password);
  }

  /**
   * Looks up the current user's id through UserService2 and passes it to isControllerUser, so for
   * any pattern other than 3 this is always true.
   */
  public boolean isCurrentUserController() {
    long userId = ServiceManager.getService(UserService2.class).getUserSession().getUserInfo().getUserId();
    return this.isControllerUser(userId);
  }

  /**
   * Treats 0 as unset and stores 1 in its place: 0 becomes 1, while 2 stays 2.
   */
  public void setRoomPattern(int roomPattern) {
    this.roomPattern = roomPattern == 0 ? 1 : roomPattern;
  }

  public boolean isRoomPatternFour() {
    return this.yunRoomPattern == 4;
  }

  /**
   * For any pattern other than 3, every user counts as owner. In pattern 3, a non-zero userId in
   * controller slot 1 decides by equality, e.g. with 42 there, isOwnerUser(42) is true and
   * isOwnerUser(7) false. With no liveRoomData, no map or no slot-1 entry, the room session's
   * roomer info answers, and that answer ignores the userId argument.
   */
  public boolean isOwnerUser(long userId) {
    // controller slot 1 holds the room owner
    Integer ownerKey = 1;
    if (this.yunRoomPattern != 3) {
      return true;
    }
    RoomExt.LiveRoomExtendData liveRoomData = this.liveRoomData;
    if (liveRoomData != null) {
      Map<Integer, RoomExt.Controller> controllers = liveRoomData.controllers;
      // A slot-1 userId of 0 counts as unset, so it falls through to the room-session answer
      // instead of matching a user id of 0.
      if (controllers != null && controllers.get(ownerKey) != null
          && this.liveRoomData.controllers.get(ownerKey).userId != 0L) {
        return this.liveRoomData.controllers.get(ownerKey).userId == userId;
      }
    }
    return ServiceManager.getService(RoomService2.class).getRoomSession().getMyRoomerInfo().isRoomOwner();
  }

  public boolean isRoomPatternThree() {
    return this.yunRoomPattern == 3;
  }

  /** The live-room pattern (3 = live game room) as the room module service reads it. */
  public int getLiveRoomMode() {
    return this.yunRoomPattern;
  }


  /** A live game room (pattern 3). */
  public boolean isLiveRoom() {
    return getLiveRoomMode() == 3;
  }

  /**
   * False when liveRoomData is null; otherwise only liveStatus 2 counts as running.
   */
  public boolean isLiveRunning() {
    RoomExt.LiveRoomExtendData liveRoomData = this.liveRoomData;
    return liveRoomData != null && liveRoomData.liveStatus == 2;
  }


  /**
   * Game session status 1 grants control to anyone; otherwise it falls to isOwnerUser for the
   * current user, which is itself true for any pattern other than 3.
   */
  public boolean canControl() {
    if (ServiceManager.getService(GameService.class).getGameSession().getStatus() == 1) {
      return true;
    }
    return this.isOwnerUser(ServiceManager.getService(UserService2.class).getUserSession().getUserInfo().getUserId());
  }

  public boolean isMobileGame() {
    Common.GameSimpleNode game = this.game;
    return game != null && game.isMobileGame;
  }

  public void setGame(Common.GameSimpleNode game) {
    this.game = game;
  }

  public boolean isOnline() {
    return this.online;
  }

  public boolean isRecommended() {
    return this.recommended;
  }

  /**
   * Compares the current user's id with roomId, so this is true only when the room's id equals
   * that user's id.
   */
  public boolean isSelfRoom() {
    return ServiceManager.getService(UserService2.class).getUserSession().getUserInfo().getUserId() == this.roomId;
  }

  public void setSpecialRoom(boolean specialRoom) {
    this.specialRoom = specialRoom;
  }

  public void setBgImageId(long bgImageId) {
    this.bgImageId = bgImageId;
  }

  public void setBgUrl(String bgUrl) {
    this.bgUrl = bgUrl;
  }

  public void setChatRoom(Common.SimpleChatRoom chatRoom) {
    this.chatRoom = chatRoom;
  }

  public void setRoomMode(int roomMode) {
    this.roomMode = roomMode;
  }

  public void setCommunityId(int communityId) {
    this.communityId = communityId;
  }

  public void setCommunityInfo(RoomExt.CommunityInfo communityInfo) {
    this.communityInfo = communityInfo;
  }

  public int getRoomMode() {
    return this.roomMode;
  }

  public void setGameBeginTime(long gameBeginTime) {
    this.gameBeginTime = gameBeginTime;
  }

  public int getCommunityId() {
    return this.communityId;
  }

  public void setHasDisplayMinorsTips(boolean hasDisplayMinorsTips) {
    this.hasDisplayMinorsTips = hasDisplayMinorsTips;
  }

  public RoomExt.CommunityInfo getCommunityInfo() {
    return this.communityInfo;
  }

  public void setNotifyMyFans(boolean notifyMyFans) {
    this.notifyMyFans = notifyMyFans;
  }

  public Common.GameSimpleNode getGame() {
    return this.game;
  }

  /** The room's game under the name the room screens and the enter flow read it. */
  public Common.GameSimpleNode getGameNode() {
    return getGame();
  }

  /** The pay mode as the enter flow reads it (0 = not set yet). */
  public int getPayMode() {
    return getRoomPayMode();
  }

  /** Whether the current user owns this room, as the enter flow asks it. */
  public boolean isRoomOwner() {
    return isSelfRoom();
  }

  public void setLabelUrl(String labelUrl) {
    this.labelUrl = labelUrl;
  }

  /**
   * Returns 0 when there is no game; the cast to int keeps only the low 32 bits of the long
   * gameId, and getCurrentGameId widens that int back to long.
   */
  public int getGameId() {
    Common.GameSimpleNode game = this.game;
    return game == null ? 0 : (int) game.gameId;
  }

  /** The game now played in the room (set by the enter-game flow). */
  public void setGameId(long gameId) {
    if (this.game == null) {
      this.game = new Common.GameSimpleNode();
    }
    this.game.gameId = gameId;
  }

  public String getGameName() {
    Common.GameSimpleNode game = this.game;
    return game == null ? null : game.name;
  }

  public void setLiveRoomData(RoomExt.LiveRoomExtendData liveRoomData) {
    this.liveRoomData = liveRoomData;
  }

  @Nullable
  public RoomExt.LiveRoomExtendData getLiveRoomData() {
    return this.liveRoomData;
  }

  public void setLivingRoomNotice(RoomExt.LivingRoomNotice livingRoomNotice) {
    this.livingRoomNotice = livingRoomNotice;
  }

  public RoomExt.LivingRoomNotice getLivingRoomNotice() {
    return this.livingRoomNotice;
  }

  public void setOnline(boolean online) {
    this.online = online;
  }

  public int getRoomPattern() {
    return this.roomPattern;
  }

  public void setRecommended(boolean recommended) {
    this.recommended = recommended;
  }

  public String getNotice() {
    return this.notice;
  }

  public void setLiveSdkType(int liveSdkType) {
    this.liveSdkType = liveSdkType;
  }

  public void setNotice(String notice) {
    this.notice = notice;
  }

  public void setReception(String reception) {
    this.reception = reception;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public String getPassword() {
    return this.password;
  }

  public void setRaceRoomSet(RoomExt.RaceRoomSet raceRoomSet) {
    this.raceRoomSet = raceRoomSet;
  }

  public RoomExt.RaceRoomSet getRaceRoomSet() {
    return this.raceRoomSet;
  }

  public String getReception() {
    return this.reception;
  }

  public void setRecreationRoomGameInfo(Common.RecreationRoomGameInfo recreationRoomGameInfo) {
    this.recreationRoomGameInfo = recreationRoomGameInfo;
  }

  public Common.RecreationRoomGameInfo getRecreationRoomGameInfo() {
    return this.recreationRoomGameInfo;
  }


  /**
   * Writes into the elements it is given, so the caller's array sees the new expireTimestamp
   * values too. The array and each element must be non-null; an empty array is stored with no
   * other work.
   */
  public void setRequestStatusData(RoomExt.RequestStatusData[] requestStatusData) {
    // Read once, so every entry in the array shares the same base time.
    long now = System.currentTimeMillis();

    // turn the remaining seconds into an absolute expiry time
    for (int index = 0; index < requestStatusData.length; ++index) {
      RoomExt.RequestStatusData data = requestStatusData[index];
      // With remainingTimeSec 30 and now 1,000,000 ms, expireTimestamp becomes 30 * 1000 +
      // 1,000,000 = 1,030,000; the 1000L literal keeps the product in long.
      data.expireTimestamp = data.remainingTimeSec * 1000L + now;
    }

    this.requestStatusData = requestStatusData;
  }

  /** The pending control requests, as the chair presenters read them. */
  public RoomExt.RequestStatusData[] getRequestStatusList() {
    return getRequestStatusData();
  }

  public RoomExt.RequestStatusData[] getRequestStatusData() {
    return this.requestStatusData;
  }



  public void setActivityInfos(List<RoomExt.RoomActivityInfo> activityInfos) {
    this.activityInfos = activityInfos;
  }

  public List<RoomExt.RoomActivityInfo> getActivityInfos() {
    List<RoomExt.RoomActivityInfo> activityInfos = this.activityInfos;
    // When the field is null this returns Collections.emptyList(), which rejects add, so callers
    // must not try to modify the result.
    return activityInfos == null ? Collections.emptyList() : activityInfos;
  }

  public void setRoomAppId(int roomAppId) {
    this.roomAppId = roomAppId;
  }

  public int getRoomAppId() {
    return this.roomAppId;
  }

  public void setRoomCategory(int roomCategory) {
    this.roomCategory = roomCategory;
  }

  public String getRoomGreeting() {
    return this.roomGreeting;
  }

  public void setRoomGreeting(String roomGreeting) {
    this.roomGreeting = roomGreeting;
  }

  public long getRoomId() {
    return this.roomId;
  }

  /** The room is open (online). */
  public boolean isOpen() {
    return isOnline();
  }

  /** A room is valid once the enter response gave it an id. */
  public boolean isValid() {
    return this.roomId > 0;
  }

  public void setRoomId(long roomId) {
    this.roomId = roomId;
  }

  public int getRoomKind() {
    return this.roomKind;
  }

  public void setSecondaryRoomId(long secondaryRoomId) {
    this.secondaryRoomId = secondaryRoomId;
  }

  public String getRoomName() {
    return this.roomName;
  }

  public void setRoomKind(int roomKind) {
    this.roomKind = roomKind;
  }

  public int getYunRoomPattern() {
    return this.yunRoomPattern;
  }

  public void setRoomName(String roomName) {
    this.roomName = roomName;
  }



  /**
   * getPayMode and getGamePayMode return the same value; setPayMode and setGamePayMode write it
   * through setRoomPayMode.
   */
  public int getRoomPayMode() {
    return this.roomPayMode;
  }

  public void setYunRoomPattern(int yunRoomPattern) {
    this.yunRoomPattern = yunRoomPattern;
  }

  public String getSpaceShipH5Url() {
    return this.spaceShipH5Url;
  }

  public RoomExt.RoomTabConfig[] getTabConfigs() {
    return this.tabConfigs;
  }

  public boolean isHasDisplayMinorsTips() {
    return this.hasDisplayMinorsTips;
  }

  /** The adult-content tip over live was answered (either button); it is not shown again. */
  public void setMinorsTipsConfirmed(boolean confirmed) {
    setHasDisplayMinorsTips(confirmed);
  }

  public boolean hasShownMinorsTips() {
    return isHasDisplayMinorsTips();
  }

  public void setTabConfigs(RoomExt.RoomTabConfig[] tabConfigs) {
    this.tabConfigs = tabConfigs;
  }

  public int getViewerNum() {
    return this.viewerNum;
  }

  /** The viewer count under the name the live views read it by. */
  public int getViewNum() {
    return this.viewerNum;
  }

  /** The viewer count is shown once the server has reported viewers for the room. */
  public boolean isViewNumVisible() {
    return this.viewerNum > 0;
  }

  /** setRoomPayMode under the name the settings dialog calls. */
  public void setPayMode(int payMode) {
    setRoomPayMode(payMode);
  }

  public void setRoomPayMode(int roomPayMode) {
    this.roomPayMode = roomPayMode;
  }

  public void setTeamCommunityId(int teamCommunityId) {
    this.teamCommunityId = teamCommunityId;
  }

  public void setTeamId(long teamId) {
    this.teamId = teamId;
  }


  /**
   * For any pattern other than 3, every user passes. In pattern 3, when liveRoomData carries a
   * controller map, the user passes only if some entry's userId matches, so an empty map gives
   * false and the room session is not consulted. Only when liveRoomData or its map is null does it
   * compare the user id with the room session's roomId.
   */
  public boolean isControllerUser(long userId) {
    if (this.yunRoomPattern != 3) {
      return true;
    }
    RoomExt.LiveRoomExtendData liveRoomData = this.liveRoomData;
    if (liveRoomData != null) {
      Map<Integer, RoomExt.Controller> controllers = liveRoomData.controllers;
      if (controllers != null) {
        for (Map.Entry<Integer, RoomExt.Controller> entry : controllers.entrySet()) {
          if (entry.getValue().userId == userId) {
            return true;
          }
        }
        return false;
      }
    }
    return ServiceManager.getService(RoomService2.class).getRoomSession().getRoomBaseInfo().getRoomId() == userId;
  }



  public int getRoomPatternValue() {
    return this.yunRoomPattern;
  }

  /**
   * Leaves out several fields, such as myRoomId, liveStatusCode, roomMode, controllers and the
   * translation fields, so a log line does not show them.
   */
  public String toString() {
    return "RoomBaseInfo{mRoomId=" + roomId
        + ", mRoomId2=" + secondaryRoomId
        + ", mRoomName='" + roomName + '\''
        + ", mRoomGreeting='" + roomGreeting + '\''
        + ", mViewerNum=" + viewerNum
        + ", mPassword='" + password + '\''
        + ", mRoomPattern=" + roomPattern
        + ", mRoomCategory=" + roomCategory
        + ", mReception='" + reception + '\''
        + ", mIsOnline=" + online
        + ", mNotice='" + notice + '\''
        + ", mLabelUrl='" + labelUrl + '\''
        + ", mBgImageId=" + bgImageId
        + ", mBgUrl='" + bgUrl + '\''
        + ", mYunRoomPattern=" + yunRoomPattern
        + ", mGameBeginTime=" + gameBeginTime
        + ", mRoomAppId=" + roomAppId
        + ", mIsNotifyMyFans=" + notifyMyFans
        + ", mRoomPayMode=" + roomPayMode
        + ", mRoomActivityInfo=" + activityInfos
        + ", mHasDisplayMinorsTips=" + hasDisplayMinorsTips
        + ", mCommunityId=" + communityId
        + ", mGame=" + game
        + ", mLiveRoomData=" + liveRoomData
        + ", mRequestStatusData=" + Arrays.toString(requestStatusData)
        + ", mChatRoom=" + chatRoom
        + ", mRoomActivitiesEnterInfo=" + activitiesEnterInfo
        + ", mCommunityInfo=" + communityInfo
        + ", mLiveSdkType=" + liveSdkType
        + ", mLivingRoomNotice=" + livingRoomNotice
        + ", mRoomKind=" + roomKind
        + ", mTeamId=" + teamId
        + ", mTeamCommunityId=" + teamCommunityId
        + ", mSpaceShipH5Url='" + spaceShipH5Url + '\''
        + ", mRecreationRoomGameInfo=" + recreationRoomGameInfo
        + '}';
  }

  // Filled from the enter-room answer (RoomBasicMgr.initRoomBaseInfo).
  public boolean autoTranslate;
  public int comboTime;
  /**
   * The same count that getTranslateAmount and setTranslateAmount read and write.
   */
  public int translationCardLeft;
  /** Gems one translation costs in this room (shown by the translate dialogs). */
  public int translateCost;
  public long squadId;
  public long mainCommunityId;
  public boolean openSoundStream;

  public void setAutoTranslate(boolean autoTranslate) {
    this.autoTranslate = autoTranslate;
  }

  public boolean isAutoTranslate() {
    return autoTranslate;
  }

  /** The talk list reports the lines on screen (for translation) only while auto-translate is on. */
  public boolean isReportEnabled() {
    return isAutoTranslate();
  }

  public void setComboTime(int comboTime) {
    this.comboTime = comboTime;
  }

  public int getComboTime() {
    return comboTime;
  }

  /** The combo time in seconds, under the name the gift combo button reads it by. */
  public int getComboDuration() {
    return comboTime;
  }

  public void setTranslationCardLeft(int translationCardLeft) {
    this.translationCardLeft = translationCardLeft;
  }

  public int getTranslationCardLeft() {
    return translationCardLeft;
  }

  public void setSquadId(long squadId) {
    this.squadId = squadId;
  }

  public long getSquadId() {
    return squadId;
  }

  public void setMainCommunityId(long mainCommunityId) {
    this.mainCommunityId = mainCommunityId;
  }

  public long getMainCommunityId() {
    return mainCommunityId;
  }

  public void setOpenSoundStream(boolean openSoundStream) {
    this.openSoundStream = openSoundStream;
  }

  public boolean isOpenSoundStream() {
    return openSoundStream;
  }

  // The names the room service uses for the fields above.
  public void setName(String name) {
    setRoomName(name);
  }

  public void setId2(long id2) {
    setSecondaryRoomId(id2);
  }

  public void setGreeting(String greeting) {
    setRoomGreeting(greeting);
  }

  public void setCategory(int category) {
    setRoomCategory(category);
  }

  public void setPattern(int pattern) {
    setRoomPattern(pattern);
  }

  public void setYunPattern(int yunPattern) {
    setYunRoomPattern(yunPattern);
  }

  public void setImageId(long imageId) {
    setBgImageId(imageId);
  }

  public void setNotifyFans(boolean notifyFans) {
    setNotifyMyFans(notifyFans);
  }

  public void setGamePayMode(int gamePayMode) {
    setRoomPayMode(gamePayMode);
  }

  public int getGamePayMode() {
    return getRoomPayMode();
  }

  public void setRoomActivityList(List<RoomExt.RoomActivityInfo> list) {
    setActivityInfos(list);
  }

  public void setGiftLottery(Common.RoomGiftLotteryMsg giftLottery) {
    setActivitiesEnterInfo(giftLottery);
  }

  public Common.RoomGiftLotteryMsg getGiftLotteryMsg() {
    return getActivitiesEnterInfo();
  }

  public void setLiveRoomNotice(RoomExt.LivingRoomNotice notice) {
    setLivingRoomNotice(notice);
  }

  /** The room's announcement (title and content) under the name the announcement dialog reads. */
  public RoomExt.LivingRoomNotice getRoomNotice() {
    return getLivingRoomNotice();
  }

  public void setSpaceshipWarH5Url(String url) {
    setSpaceShipH5Url(url);
  }

  public void setTabConfList(RoomExt.RoomTabConfig[] tabConfList) {
    setTabConfigs(tabConfList);
  }

  public void setGameInfo(Common.GameSimpleNode gameInfo) {
    setGame(gameInfo);
  }

  public void setLiveExtendData(RoomExt.LiveRoomExtendData data) {
    setLiveRoomData(data);
  }

  public void setRequestStatusDataList(RoomExt.RequestStatusData[] list) {
    setRequestStatusData(list);
  }

  public void setRecreationGameInfo(Common.RecreationRoomGameInfo info) {
    setRecreationRoomGameInfo(info);
  }

  public void setRaceInfo(RoomExt.RaceRoomSet raceInfo) {
    setRaceRoomSet(raceInfo);
  }

  public void updateRoomNotice(RoomExt.LivingRoomNotice notice) {
    setLivingRoomNotice(notice);
  }

  public RoomExt.LiveRoomExtendData getLiveExtend() {
    return getLiveRoomData();
  }

  public RoomExt.LiveRoomExtendData getExtendData() {
    return getLiveRoomData();
  }

  // Names the room service's controllers and the voice proxy read these under.
  public int getRoomType() {
    return getRoomKind();
  }

  public int getLiveStatus() {
    return getLiveStatusCode();
  }

  public RoomExt.LiveRoomExtendData getLiveRoomExtendData() {
    return getLiveRoomData();
  }

  public boolean isRoomOpen() {
    return isOnline();
  }

  public int getRoomYunPattern() {
    return getYunRoomPattern();
  }

  public Common.GameSimpleNode getGameInfo() {
    return getGame();
  }

  public void setRequestStatusList(RoomExt.RequestStatusData[] list) {
    setRequestStatusData(list);
  }

  public Map<Integer, RoomExt.Controller> getControllerMap() {
    return getControllers();
  }

  public void setControllerMap(Map<Integer, RoomExt.Controller> controllers) {
    setControllers(controllers);
  }

  public RoomExt.LiveRoomExtendData getLiveExtendData() {
    return getLiveRoomData();
  }

  /** The current user holds the live game's control. */
  public boolean isControlOnSelf() {
    return isCurrentUserController();
  }

  /** The current user owns this room. */
  public boolean isOwner() {
    return isSelfRoom();
  }

  /** Translations left today (the translation cards). */
  public int getTranslateAmount() {
    return getTranslationCardLeft();
  }

  public void setTranslateAmount(int amount) {
    setTranslationCardLeft(amount);
  }

  public int getPatternData() {
    return getRoomPattern();
  }

  /**
   * Writes the same online flag that isOnline, isOpen, isRoomOpen and isOwnerOnline read.
   */
  public void setOwnerOnline(boolean online) {
    setOnline(online);
  }

  public boolean isOwnerOnline() {
    return isOnline();
  }

  /** The id of the game the room plays now. */
  public long getCurrentGameId() {
    return getGameId();
  }

  public int getYunPattern() {
    return getYunRoomPattern();
  }

  /** The enter answer carries the ids as int64; the values fit the int fields. */
  public void setRoomAppId(long roomAppId) {
    // A value of 2^32 + 5 is stored as 5, because the cast drops the high 32 bits. An int argument
    // selects the int overload instead of this one.
    setRoomAppId((int) roomAppId);
  }

  public void setCommunityId(long communityId) {
    // Narrows like setRoomAppId(long): the cast keeps only the low 32 bits.
    setCommunityId((int) communityId);
  }

  /** A room marked for minors: its live stream never shows the adult-content tip. */
  public boolean minorsRoom;

  public boolean isMinorsRoom() {
    return minorsRoom;
  }

  public void setMinorsRoom(boolean minorsRoom) {
    this.minorsRoom = minorsRoom;
  }

  /** The room's pattern under the name the live views read (3 = live room). */
  public int getPattern() {
    return getYunRoomPattern();
  }

  /** Whether the room has advanced traffic saving (the in-game settings tab reads it). */
  private boolean trafficAdvanced;

  /** A room with a password is private (the in-game settings read it). */
  public boolean isPrivateRoom() {
    // Gives the same answer as hasPassword for a non-null password, but checks for null itself
    // rather than relying on StringUtils.
    return password != null && !password.isEmpty();
  }

  /** Whether the room has a game set to play (the in-game settings read it). */
  public boolean isGameStarted() {
    // False when there is no game or when gameId is 0, e.g. right after setGameId(0) has created
    // an empty node.
    return getGame() != null && getGame().gameId != 0;
  }

  public boolean isTrafficAdvanced() {
    return trafficAdvanced;
  }

  public void setTrafficAdvanced(boolean trafficAdvanced) {
    this.trafficAdvanced = trafficAdvanced;
  }
}
