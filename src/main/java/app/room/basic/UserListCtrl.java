/*
 * Keeps the room's player list, owner-online flag, viewer count and admin types in the RoomSession
 * in step with enter-room results and player broadcasts, and turns arrivals into welcome and
 * follow lines for the chat. onEnterRoom seeds the list from the enter result and adds the local
 * user, and onReset adds the local user again. The @Subscribe handlers take the enter, leave and
 * admin broadcasts, update the session first and then post change events through EventCenter.
 * Enter and follow lines are built as TalkMessage objects and handed to the TalkCtrl given at
 * construction.
 */
package app.room.basic;

import org.greenrobot.eventbus.Subscribe;

import log.Logger;

import com.talmero.room.api.bean.TalkBean;
import com.talmero.room.api.bean.TalkMessage;
import com.talmero.room.api.session.RoomSession;
import com.talmero.room.service.room.basicmgr.RoomComponent;
import com.talmero.room.service.room.basicmgr.TalkCtrl;
import com.dalvenix.core.service.ServiceManager;

import events.EventCenter;

import roombean.FollowTalkBean;

import roomevents.AdminChangeEvent;
import roomevents.OwnerOnlineChangeEvent;
import roomevents.PlayerEnterEvent;
import roomevents.PlayerLeaveEvent;
import roomevents.PlayerListInitEvent;
import roomevents.RoomPatternEvent;
import roomevents.UserIconChangeEvent;
import roomevents.UserNameChangeEvent;
import roomevents.ViewerNumChangeEvent;

import java.util.Arrays;

import app.user.ctrl.UserService2;

import org.greenrobot.eventbus.ThreadMode;

import user.model.UserBaseInfo;

import pelbevio.nano.RoomExt.BroadcastPlayerEnter;
import pelbevio.nano.RoomExt.BroadcastPlayerLeave;
import pelbevio.nano.RoomExt.BroadcastSetRoomAdmin;
import pelbevio.nano.RoomExt.EnterRoomRes;
import pelbevio.nano.RoomExt.ScenePlayer;
import pelbevio.nano.RoomExt;

/**
 * 玩家列表的业务处理
 */
public class UserListCtrl extends RoomComponent {

    public String TAG ="RoomService_userListLog";

    /**
     * Receives every enter line (type 10) and follow line (type 20) this class builds.
     */
    public TalkCtrl talkReceiver;

    public UserListCtrl(TalkCtrl talkReceiver) {
        this.talkReceiver = talkReceiver;
    }

    /**
     * Stored only by this class's setRoomSession; every method reads it without a null check, so
     * it has to be set before onEnterRoom or any broadcast arrives.
     */
    public RoomSession roomSession2;


    @Override
    public void onEnterRoom(RoomExt.EnterRoomRes res) {
        super.onEnterRoom(res);
        Logger.info("RoomService_enterRoomLog", "onEnterRoom", 48, "_UserListCtrl.java");
        // The owner flag is set before the list is built, so OwnerOnlineChangeEvent is posted
        // ahead of PlayerListInitEvent. Only ownerInRoom == 1 counts as online; 0 or any other
        // value means offline.
        setRoomOwnerOnline(res.ownerInRoom == 1);
        initPlayerList(res);
    }

    /**
     * 房间管理员变化
     */
    @Subscribe
    public void adminChangeEvent(RoomExt.BroadcastSetRoomAdmin event) {
        // Updates the listed player first, then the local user's own record when the id is theirs,
        // so AdminChangeEvent subscribers see both already changed.
        roomSession2.getUserListInfo().setAdminType(event.playerId, event.adminType);
        if (event.playerId == roomSession2.getMyRoomerInfo().getUserId()) {
            roomSession2.getMyRoomerInfo().setAdminType(event.adminType);
        }
        EventCenter.post(new AdminChangeEvent(event.adminType,event.playerId));
    }

    @Override
    public void onExitRoom() {
        super.onExitRoom();
    }

    @Override
    public void onReset() {
        super.onReset();
        // Adds the local user back after the base reset, under the same rejoin and pattern rules
        // as at room entry.
        addSelfPlayer();
    }


    @Override
    public void setRoomSession(RoomSession roomSession) {
        this.roomSession2 = roomSession;
    }

    /**
     * 添加自己
     */
    public final void addSelfPlayer() {
        // On a rejoin no enter line is ever made; the pattern event is posted again only when the
        // user is not in the list and the room pattern is 2.
        if (roomSession2.isRejoin()) {
            if ((!roomSession2.getMyRoomerInfo().isInList()) && roomSession2.getRoomBaseInfo().getRoomPattern() == 2) {
                EventCenter.post(new RoomPatternEvent(roomSession2.getRoomBaseInfo().getPatternData()));
            }
            return;
        }
        if (roomSession2.getMyRoomerInfo().isInList()) {
            return;
        }

        // In pattern 2 the pattern event takes the place of the local enter line; in any other
        // pattern the line is built from local user data.
        if (roomSession2.getRoomBaseInfo().getRoomPattern() == 2) {
            EventCenter.post(new RoomPatternEvent(roomSession2.getRoomBaseInfo().getPatternData()));
        } else {

            //用本地用户信息构造自己的进房消息
            UserBaseInfo user = ServiceManager.getService(UserService2.class).getUserSession().getUserInfo();

            // Only id, nameplateUrl, name and vipShowInfo are filled; wealth, charm, createAt,
            // flags and effect keep the values a new ScenePlayer has, and sendEnterMessage copies
            // them as they are. The player id is the roomer id, not the user id.
            RoomExt.ScenePlayer myPlayer = new RoomExt.ScenePlayer();
            myPlayer.id = roomSession2.getMyRoomerInfo().getRoomerId();
            myPlayer.nameplateUrl = user.getIcon();
            myPlayer.name = user.getNickname();
            myPlayer.vipShowInfo = user.getVipInfo();
            sendEnterMessage(myPlayer);
        }
    }

    public void addEnteredPlayer(RoomExt.BroadcastPlayerEnter broadcast) {
        RoomExt.ScenePlayer broadcastPlayer = broadcast.player;

        Logger.debug("addPlayer, player = " + broadcastPlayer, 216, "_UserListCtrl.java");

        // The enter line is queued before any follow line, so the talk receiver gets them in that
        // order.
        sendEnterMessage(broadcastPlayer);

        long followId = broadcast.followId;
        // A followId of 0 or less means no follow line. followType 1 is passed on as 1; any other
        // value, e.g. 2, becomes 0.
        if (followId > 0) {
            if (broadcast.followType == 1) {
                sendFollowMessage(broadcastPlayer, followId, broadcast.followName, 1);

            } else {
                sendFollowMessage(broadcastPlayer, followId, broadcast.followName, 0);
            }

        }
    }


    /**
     * 设置房主是否在房间
     */
    public void setRoomOwnerOnline(boolean roomOwnerOnline) {
        if (roomOwnerOnline) {
            Logger.info("RoomService_userListLog", " roomOwner is online ", 282, "_UserListCtrl.java");
            roomSession2.getRoomBaseInfo().setOwnerOnline(true);
        } else {
            Logger.info("RoomService_userListLog", " roomOwner is not  online ", 285, "_UserListCtrl.java");
            roomSession2.getRoomBaseInfo().setOwnerOnline(false);
        }

        // Posted on every call, even when the flag keeps its previous value.
        EventCenter.post(new OwnerOnlineChangeEvent());
    }

    public void sendEnterMessage(RoomExt.ScenePlayer myPlayer) {
        TalkMessage message = new TalkMessage(myPlayer.id);
        message.setContent("");
        message.setIntoType(getIntoType(myPlayer.id));

        TalkBean messageBean = new TalkBean();
        messageBean.setName(myPlayer.name);
        messageBean.setWealthLevel(myPlayer.wealthLevel2);
        messageBean.setCharmLevel(myPlayer.charmLevel);
        messageBean.setNameplate(myPlayer.nameplateUrl);
        messageBean.setCreateAt(myPlayer.createAt);
        messageBean.setVipInfo(myPlayer.vipShowInfo);

        message.setData(messageBean);
        message.setType(10);
        message.setFlags(myPlayer.flags);
        // Effects are attached only for a non-null, non-empty array; the bean was already set on
        // message, and since it is the same object the list still reaches it.
        if (myPlayer.effect != null && myPlayer.effect.length > 0) {
            messageBean.setEffects(Arrays.asList(myPlayer.effect));
        }
        talkReceiver.addEnterTalk(message);
    }

    public void sendFollowMessage(RoomExt.ScenePlayer broadcastPlayer, long followId, String followName, int followType) {
        TalkMessage followMsg = new TalkMessage(broadcastPlayer.id);
        followMsg.setContent("");
        TalkBean messageBean = new FollowTalkBean(followId, followName, followType);
        messageBean.setName(broadcastPlayer.name);
        messageBean.setWealthLevel(broadcastPlayer.wealthLevel2);
        messageBean.setCharmLevel(broadcastPlayer.charmLevel);
        messageBean.setNameplate(broadcastPlayer.nameplateUrl);
        messageBean.setVipInfo(broadcastPlayer.vipShowInfo);

        followMsg.setData(messageBean);
        followMsg.setFlags(broadcastPlayer.flags);
        // Unlike the enter line, the follow line also copies flags2 and leaves createAt unset.
        followMsg.setFlags2(broadcastPlayer.flags2);
        followMsg.setType(20);

        talkReceiver.addFollowTalk(followMsg);
    }

    /**
     * Yields 0 whether or not id is the local user's, so every enter line gets into type 0.
     */
    public final int getIntoType(long id) {
        long selfId = roomSession2.getMyRoomerInfo().getUserId();
        if (selfId == id) {
            return 0;
        } else {
            return 0;
        }
    }


    /**
     * 初始化房间玩家列表
     */
    public final void initPlayerList(RoomExt.EnterRoomRes enterRoom) {
        // Returns early on a rejoin, leaving the list as it is and posting no PlayerListInitEvent;
        // otherwise the recent players are loaded, then the local user is added, and only then is
        // the init event posted.
        Logger.info(TAG, "start initPlayerList", 98, "_UserListCtrl.java");
        // 重连情况下不需要初始化
        if (roomSession2.isRejoin()) {
            Logger.info(TAG, "start initPlayerList, is rejoin, return", 100, "_UserListCtrl.java");
            return;
        }

        // 初始化玩家列表
        roomSession2.getUserListInfo().initLastPlayers(enterRoom.recentPlayers);
        // 添加自己
        addSelfPlayer();

        EventCenter.post(new PlayerListInitEvent());
    }

    @Subscribe
    public void onUserInRoomIconChange(UserIconChangeEvent event){
        throw null;
    }

    @Subscribe
    public void onUserInRoomNameChange(UserNameChangeEvent event){
        throw null;
    }




    /**
     * 用户进入房间
     */
    @Subscribe
    public void onPlayerEnter(RoomExt.BroadcastPlayerEnter broadcast) {

        // The viewer count is stored for every broadcast, including the local user's own, but only
        // broadcasts about other players post ViewerNumChangeEvent, so the count set on the local
        // user's enter goes unannounced.
        Logger.infoFormat(TAG, " onPlayerEnter BroadcastPlayerEnter: %s ", new Object[]{broadcast}, 138, "_UserListCtrl.java");

        //设置房间观看人数
        roomSession2.getRoomBaseInfo().setViewerNum(broadcast.viewerNum);
        // 添加玩家，并作欢迎词
        RoomExt.ScenePlayer player = broadcast.player;

        // 是否是自己
        boolean selfPlayer = roomSession2.getMyRoomerInfo().isSelf(player.id);
        if (!selfPlayer) {

            Logger.info(TAG, " onPlayerEnter is not self, show effect", 144, "_UserListCtrl.java");

            // An id already in the list gets no enter line, no PlayerEnterEvent and no owner
            // update, but still triggers the viewer count event below.
            if (roomSession2.getUserListInfo().getPlayer(player.id) == null) {
                // 加入新玩家
                roomSession2.getUserListInfo().addPlayer(player);

                // The owner is recognised by a player id equal to the room id.
                if (broadcast.player.id == roomSession2.getRoomBaseInfo().getRoomId()) {
                    setRoomOwnerOnline(true);
                }

                // Players with an id of 0 or less are still added and announced by
                // PlayerEnterEvent but get no chat line.
                if (player.id > 0) {
                    addEnteredPlayer(broadcast);
                }

                EventCenter.post(new PlayerEnterEvent(broadcast));
            }


            //更新在线人数
            EventCenter.post(new ViewerNumChangeEvent(broadcast.viewerNum));
        } else {
            Logger.info(TAG, " onPlayerEnter is self not show effect", 158, "_UserListCtrl.java");
        }
    }

    /**
     * 用户离开房间
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onPlayerLeave(RoomExt.BroadcastPlayerLeave broadcast) {

        // Declared with ThreadMode.BACKGROUND, so under EventBus it may run on a different thread
        // from onPlayerEnter while both write the same session list and counts. There is no self
        // check: the local user's own leave also removes them and posts both events.
        Logger.infoFormat(TAG, " onPlayerLeave uid: %d ", new Object[]{broadcast.playerId}, 166, "_UserListCtrl.java");

        //设置房间观看人数
        roomSession2.getRoomBaseInfo().setViewerNum(broadcast.viewerNum);
        //移除玩家
        roomSession2.getUserListInfo().removePlayer(broadcast.playerId);
        //设置房主离线
        if (broadcast.playerId == roomSession2.getRoomBaseInfo().getRoomId()) {
            // Owner offline is matched the same way as online in onPlayerEnter, by a player id
            // equal to the room id.
            setRoomOwnerOnline(false);
        }
        EventCenter.post(new PlayerLeaveEvent(broadcast.playerId, broadcast.name, broadcast.viewerNum));

        //更新在线人数
        EventCenter.post(new ViewerNumChangeEvent(broadcast.viewerNum));
    }
}
