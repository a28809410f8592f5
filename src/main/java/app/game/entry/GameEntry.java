/*
 * Carries the state of one game launch request: which game it is, where the request came from,
 * room and player settings, queue and skip-step switches, and the server's queue check reply.
 * Fields are public and mutable, and many have a plain getter and setter. Several accessor pairs
 * are second names for the same field, so writing through either name changes what both read. The
 * constructor sets the launch defaults, and toString prints most fields for logs.
 */
package app.game.entry;

import pelbevio.nano.Common.CloudGameNode;
import pelbevio.nano.WebExt.ClickToQueueCheckInfoRes;
import pelbevio.nano.Common;
import pelbevio.nano.WebExt;

public class GameEntry {
    /**
     * Off by default; setAutoEnterRoom and isAutoEnterRoom are its accessors.
     */
    public boolean autoEnterRoom;
    /**
     * Copied from a simple node by the factory; it has a setter but no getter, so only toString
     * reads it here.
     */
    public int category;
    /**
     * Null until set; GameEntryFactory.createFromCommunity fills it from the community's info.
     */
    public Common.CloudGameNode[] cloudGameList;
    public int communityId;
    /**
     * Defaults to 4 and has no setter in this class, so getCreateRoomEnterFrom returns 4 unless
     * the public field is written directly.
     */
    public int createRoomEnterFrom;
    /**
     * Cleared to null by the constructor; createFromCommunity stores the caller's choice, which
     * may also be null.
     */
    public GameWishChoice gameWish;
    public int gamepadSupportType;
    /**
     * Starts as an empty string rather than null, so getMachineZone returns null only after a
     * setMachineZone(null).
     */
    public String machineZone;
    public long gameId;
    /**
     * Defaults to 1; createFromCommunity overrides it with 5.
     */
    public int gameFrom;
    public String gameName;
    public String icon;

    /**
     * These four flags are copied from a simple game node by fromSimpleNode; apart from toString,
     * only isMobileGame has a getter here.
     */
    public boolean isMobileGame;
    public boolean isOnlineGame;
    public boolean isNetworkGame;
    public boolean isPrivilegeGame;

    public int strategy;
    /**
     * The constructor sets 0, and with no accessor only toString reads it.
     */
    public long roomOwnerId;
    public int gameBarId;
    /**
     * No setter here; getSource returns 0 unless the public field is written directly.
     */
    public int source;
    public boolean isMultiPlayer;
    public boolean isQuickMatchRoom;
    public boolean isCreateMyRoom;
    /**
     * Defaults to 1; the factory copies it from both cloud and simple nodes.
     */
    public int playerNum;
    public boolean isOpenCommunity;
    /**
     * setIsSkipStepLaunchMode and setSkipStepLaunchMode both write this same field.
     */
    public boolean isSkipStepLaunchMode;
    public boolean isSkipStepMatchRoom;
    public boolean isConsumeSpeedStart;
    public boolean isSkipGoogleAd;
    /**
     * 0 until set; createFromCommunity stores 3 only when every cloud node reports 3.
     */
    public int gameStatus;
    /**
     * Null until the queue check reply is stored; getClickToQueueCheckInfoRes and queueCheckInfo
     * both return this same field.
     */
    public WebExt.ClickToQueueCheckInfoRes clickToQueueCheckInfoRes;
    public boolean skipQueueTimeCheckStep;
    /**
     * The constructor sets false and no setter exists here, so isStartGameDirect stays false
     * unless the public field is written.
     */
    public boolean startGameDirect;
    /**
     * The only switch that defaults to true; setQueueEnabled and setIsQueueEnabled both write it.
     */
    public boolean queueEnabled;
    public boolean gamepadSupportMix;
    /**
     * Off by default; fillFromCloudNode copies it from the node, and isNeedSteamAccount and
     * isNeedCheckSteam both read it.
     */
    public boolean needSteamAccount;
    /**
     * No setter here; getSelectedKeyConfigId returns 0 unless the public field is written.
     */
    public long selectedKeyConfigId;
    public boolean roomInfoShown;
    /**
     * Set for joins started by the test broadcast receiver.
     */
    public boolean isTestJoin;
    /**
     * Initialised here and again in the constructor, so it starts non-null, though the setter
     * accepts any value.
     */
    public String gameMaintainTips = "";

    /**
     * Sets the defaults a fresh launch starts from: one player, gameFrom 1, createRoomEnterFrom 4,
     * queue on, no wish or queue reply, and empty zone and tips. Fields it skips keep Java
     * defaults such as 0, false and null.
     */
    public GameEntry() {
        this.gameFrom = 1;
        this.roomOwnerId = 0;
        this.createRoomEnterFrom = 4;
        this.isMultiPlayer = false;
        this.isQuickMatchRoom = false;
        this.isCreateMyRoom = false;
        this.playerNum = 1;
        this.gameWish = null;
        this.gameMaintainTips = "";
        this.clickToQueueCheckInfoRes = null;
        this.machineZone = "";
        this.autoEnterRoom = false;
        this.startGameDirect = false;
        this.queueEnabled = true;
        this.needSteamAccount = false;
        this.roomInfoShown = false;
    }

    /** Whether the mouse mode of this game is fixed (the settings' mouse-mode row then takes no change). */
    public boolean mouseModeLocked;

    public boolean isMouseModeLocked() {
        return mouseModeLocked;
    }

    public boolean isQuickMatchRoom() {
        return this.isQuickMatchRoom;
    }

    public boolean isAutoEnterRoom() {
        return this.autoEnterRoom;
    }

    public boolean isQueueEnabled() {
        return this.queueEnabled;
    }

    public boolean isSkipGoogleAd() {
        return this.isSkipGoogleAd;
    }

    public boolean isSkipQueueTimeCheckStep() {
        return this.skipQueueTimeCheckStep;
    }

    public boolean isSkipStepLaunchMode() {
        return this.isSkipStepLaunchMode;
    }

    public boolean isSkipStepMatchRoom() {
        return this.isSkipStepMatchRoom;
    }

    public boolean isNeedSteamAccount() {
        return this.needSteamAccount;
    }

    public void setRoomInfoShown(boolean roomInfoShown) {
        this.roomInfoShown = roomInfoShown;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setClickToQueueCheckInfoRes(WebExt.ClickToQueueCheckInfoRes clickToQueueCheckInfoRes) {
        this.clickToQueueCheckInfoRes = clickToQueueCheckInfoRes;
    }

    public void setCloudGameList(Common.CloudGameNode[] cloudGameList) {
        this.cloudGameList = cloudGameList;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public void setConsumeSpeedStart(boolean consumeSpeedStart) {
        this.isConsumeSpeedStart = consumeSpeedStart;
    }

    public void setCreateMyRoom(boolean createMyRoom) {
        this.isCreateMyRoom = createMyRoom;
    }

    public void setGameFrom(int gameFrom) {
        this.gameFrom = gameFrom;
    }

    public void setGameBarId(int gameBarId) {
        this.gameBarId = gameBarId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public void setTestJoin(boolean testJoin) {
        this.isTestJoin = testJoin;
    }

    public void setGameMaintainTips(String gameMaintainTips) {
        this.gameMaintainTips = gameMaintainTips;
    }

    public void setGameStatus(int gameStatus) {
        this.gameStatus = gameStatus;
    }

    public void setGameWish(GameWishChoice gameWish) {
        this.gameWish = gameWish;
    }

    public void setGamepadSupportMix(boolean gamepadSupportMix) {
        this.gamepadSupportMix = gamepadSupportMix;
    }

    public void setGamepadSupportType(int gamepadSupportType) {
        this.gamepadSupportType = gamepadSupportType;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIsMobileGame(boolean mobileGame) {
        this.isMobileGame = mobileGame;
    }

    public void setIsNetworkGame(boolean networkGame) {
        this.isNetworkGame = networkGame;
    }

    public void setIsOnlineGame(boolean onlineGame) {
        this.isOnlineGame = onlineGame;
    }

    public void setIsPrivilegeGame(boolean privilegeGame) {
        this.isPrivilegeGame = privilegeGame;
    }

    public void setIsQueueEnabled(boolean queueEnabled) {
        this.queueEnabled = queueEnabled;
    }

    public void setIsMultiPlayer(boolean multiPlayer) {
        this.isMultiPlayer = multiPlayer;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setIsOpenCommunity(boolean openCommunity) {
        this.isOpenCommunity = openCommunity;
    }

    public void setPlayerNum(int playerNum) {
        this.playerNum = playerNum;
    }

    public void setAutoEnterRoom(boolean autoEnterRoom) {
        this.autoEnterRoom = autoEnterRoom;
    }

    public void setSkipQueueTimeCheckStep(boolean skipQueueTimeCheckStep) {
        this.skipQueueTimeCheckStep = skipQueueTimeCheckStep;
    }

    public void setIsSkipStepLaunchMode(boolean skipStepLaunchMode) {
        this.isSkipStepLaunchMode = skipStepLaunchMode;
    }

    /**
     * Delegates so both setter names change the same launch-mode field.
     */
    public void setSkipStepLaunchMode(boolean skipStepLaunchMode) {
        setIsSkipStepLaunchMode(skipStepLaunchMode);
    }

    public void setIsSkipStepMatchRoom(boolean skipStepMatchRoom) {
        this.isSkipStepMatchRoom = skipStepMatchRoom;
    }

    public void setNeedSteamAccount(boolean needSteamAccount) {
        this.needSteamAccount = needSteamAccount;
    }

    public void setStrategy(int strategy) {
        this.strategy = strategy;
    }

    public void setMachineZone(String machineZone) {
        this.machineZone = machineZone;
    }

    public WebExt.ClickToQueueCheckInfoRes getClickToQueueCheckInfoRes() {
        return this.clickToQueueCheckInfoRes;
    }

    public Common.CloudGameNode[] getCloudGameList() {
        return this.cloudGameList;
    }

    /**
     * Second name for getCommunityId, returning the same field.
     */
    public int communityId() {
        return getCommunityId();
    }

    public int getCommunityId() {
        return this.communityId;
    }

    public boolean isConsumeSpeedStart() {
        return this.isConsumeSpeedStart;
    }

    public boolean isCreateMyRoom() {
        return this.isCreateMyRoom;
    }

    public int getGameFrom() {
        return this.gameFrom;
    }

    public long getGameId() {
        return this.gameId;
    }

    public int getGameStatus() {
        return this.gameStatus;
    }

    public GameWishChoice getGameWish() {
        return this.gameWish;
    }

    public boolean isGamepadSupportMix() {
        return this.gamepadSupportMix;
    }

    public int getGamepadSupportType() {
        return this.gamepadSupportType;
    }

    public String getIcon() {
        return this.icon;
    }

    /** The game's feature flags (bit 0x1000: its keys fall back to the feature config); 0 until set. */
    public long flags;

    /** The game's account kind: the type id its saved game logins are kept under; 0 until set. */
    public int gameKind;

    public long getFlags() {
        return flags;
    }

    public void setFlags(long flags) {
        this.flags = flags;
    }

    public boolean isMobileGame() {
        return this.isMobileGame;
    }

    public boolean isMultiPlayer() {
        return this.isMultiPlayer;
    }

    public boolean isOpenCommunity() {
        return this.isOpenCommunity;
    }

    public int getPlayerNum() {
        return this.playerNum;
    }

    public boolean isStartGameDirect() {
        return this.startGameDirect;
    }

    public boolean isRoomInfoShown() {
        return this.roomInfoShown;
    }

    public String getGameName() {
        return this.gameName;
    }

    public int getStrategy() {
        return this.strategy;
    }

    public String getMachineZone() {
        return this.machineZone;
    }

    public long getSelectedKeyConfigId() {
        return this.selectedKeyConfigId;
    }

    public int getGameBarId() {
        return this.gameBarId;
    }

    public int getSource() {
        return this.source;
    }

    public int getCreateRoomEnterFrom() {
        return this.createRoomEnterFrom;
    }

    public String getGameMaintainTips() {
        return this.gameMaintainTips;
    }

    @Override
    public String toString() {
        // Labels carry an m prefix and do not all match the field names. The output leaves out
        // cloudGameList, autoEnterRoom, startGameDirect, queueEnabled, needSteamAccount,
        // roomInfoShown, isTestJoin, mouseModeLocked, flags and gameKind, so a log line cannot
        // show them; null fields print as "null".
        return "BaseGameEntry{" + "mGameId=" + this.gameId + ", mName='" + this.gameName + '\'' + ", mIcon='" + this.icon + '\'' + ", isMobileGame=" + this.isMobileGame + ", mIsOnlineGame=" + this.isOnlineGame + ", mIsNetworkGame=" + this.isNetworkGame + ", mIsPrivilegeGame=" + this.isPrivilegeGame + ", mCategory=" + this.category + ", mStrategy=" + this.strategy + ", mFrom=" + this.gameFrom + ", mRoomOwnerId=" + this.roomOwnerId + ", mGameBarId=" + this.gameBarId + ", mSource=" + this.source + ", mCommunityId=" + this.communityId + ", mCreateRoomEnterFrom=" + this.createRoomEnterFrom + ", mIsMultiPlayer=" + this.isMultiPlayer + ", mIsQuickMatchRoom=" + this.isQuickMatchRoom + ", mIsCreateMyRoom=" + this.isCreateMyRoom + ", mPlayerNum=" + this.playerNum + ", mGameWishChoise=" + this.gameWish + ", mIsOpenCommunity=" + this.isOpenCommunity + ", mIsSkipStepLaunchMode=" + this.isSkipStepLaunchMode + ", mIsSkipStepMatchRoom=" + this.isSkipStepMatchRoom + ", mIsConsumeSpeedStart=" + this.isConsumeSpeedStart + ", mIsSkpiGoogleAd=" + this.isSkipGoogleAd + ", mGameStatus=" + this.gameStatus + ", mGameMaintainTips=" + this.gameMaintainTips + ", mClickToQueueCheckInfoRes=" + this.clickToQueueCheckInfoRes + ", mSkipQueueTimeCheckStep=" + this.skipQueueTimeCheckStep + ", mMachineZone=" + this.machineZone + ", isGamepadSupportMix=" + this.gamepadSupportMix + ", gamepadSupportType=" + this.gamepadSupportType + ", mSelectedKeyConfigId=" + this.selectedKeyConfigId + '}';
    }

    // Other names the join steps use for the fields above.
    public void setQueueEnabled(boolean queueEnabled) {
        // Delegates to setIsQueueEnabled so both names change the same queueEnabled field.
        setIsQueueEnabled(queueEnabled);
    }

    /**
     * Same value as getGameName.
     */
    public String getName() {
        return this.gameName;
    }

    /**
     * Reads needSteamAccount, the same value isNeedSteamAccount returns.
     */
    public boolean isNeedCheckSteam() {
        return this.needSteamAccount;
    }

    /**
     * Reads skipQueueTimeCheckStep, the same value isSkipQueueTimeCheckStep returns.
     */
    public boolean isSkipQueueTimeCheck() {
        return this.skipQueueTimeCheckStep;
    }

    /**
     * Same field as getClickToQueueCheckInfoRes; null until a reply is stored.
     */
    public WebExt.ClickToQueueCheckInfoRes queueCheckInfo() {
        return this.clickToQueueCheckInfoRes;
    }
}
