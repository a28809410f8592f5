/*
 * Base presenter for room screens. It reads room, chair and user state from the RoomService2
 * session and forwards chair, talk and user-card actions to their controllers. Three flags make
 * first-time work run once: onViewAttached and the join, chair-queue and user-list event handlers
 * each check a flag before calling refreshTalkConfig, onJoinedRoom or onUserListReady, which
 * subclasses can override. resetState clears the flags so the next join repeats that work, and
 * onDestroy releases the talk pattern.
 */
package room;

import app.room.chair.BaseMilaVanPattern;
import app.room.chair.RoomViewPatternFactory;

import storage.KeyValueStore;
import util.StringUtils;

import app.presenter.BaseOuterPresenter;

import app.prefs.LoginService;

import org.greenrobot.eventbus.Subscribe;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.talmero.app.modules.room.R;
import com.talmero.pcgo.common.ui.widget.ToastUtils;
import com.talmero.room.api.bean.TalkBean;
import com.talmero.room.api.bean.TalkMessage;
import com.talmero.room.api.session.RoomSession;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceManager;

import room.RoomService2;

import app.room.model.ChairQueueUpdatedEvent;
import app.room.model.RoomJoinSuccessEvent;
import roomevents.PlayerListInitEvent;

import gift.model.SeatState;

import java.util.List;

import log.Logger;

import app.user.ctrl.UserService2;

import org.greenrobot.eventbus.ThreadMode;

import user.model.UserInfoCard;

import game.session.GameService;

import pelbevio.nano.RoomExt;

public class RoomBasePresenter<IInterface> extends BaseOuterPresenter<IInterface> {

    /**
     * View pattern chosen by room type. It is replaced by refreshTalkConfig and destroyed in
     * onDestroy.
     */
    public BaseMilaVanPattern talkConfig;
    public RoomSession roomSession;
    /**
     * The three flags below guard one-time calls, are set before the call they guard, and are
     * cleared only by resetState.
     */
    public boolean joinedRoom;
    public boolean chairQueued;
    public boolean userListInited;

    public RoomBasePresenter() {
        // The room type is read at construction, so the pattern may not match the room until
        // refreshTalkConfig runs after joining.
        this.talkConfig = RoomViewPatternFactory.getPattern(getRoomType());
        // Captured once. The getters below fetch the session from ServiceManager on each call
        // instead of using this field.
        this.roomSession = ServiceManager.getService(RoomService2.class).getRoomSession();
    }

    public int getChairCount() {
        return ServiceManager.getService(RoomService2.class).getRoomSession().getChairsInfo().getChairItems().size();
    }

    public int getRoomType() {
        return ServiceManager.getService(RoomService2.class).getRoomSession().getRoomBaseInfo().getRoomType();
    }

    public String getRoomName() {
        return ServiceManager.getService(RoomService2.class).getRoomSession().getRoomBaseInfo().getRoomName();
    }

    public long getOwnerUid() {
        return ServiceManager.getService(RoomService2.class).getRoomSession().getRoomOwnerInfo().getUid();
    }

    public long getRoomId() {
        return ServiceManager.getService(RoomService2.class).getRoomSession().getRoomBaseInfo().getRoomId();
    }

    public void gotoLogin() {
        ServiceManager.getService(LoginService.class).gotoLoginActivity();
    }

    /** Leaves the room (the room closed under the user) and tells the user why. */
    public void leaveRoom(String tips) {
        ServiceManager.getService(app.room3.RoomModuleService.class).leaveRoom();
        ToastUtils.showText(tips);
    }

    public boolean isEnterRoom2() {
        return ServiceManager.getService(RoomService2.class).getRoomSession().isEnterRoom();
    }

    public boolean isChairFull() {
        return ServiceManager.getService(RoomService2.class).getRoomSession().getChairsInfo().isChairFull();
    }

    public boolean isLoggedIn() {
        // Logged in means the stored login token is non-empty.
        return !StringUtils.isEmpty(ServiceManager.getService(UserService2.class).getUserSession().getLoginInfo().getToken());
    }

    public boolean isSelf(long uid) {
        return getMyRoomerId() == uid;
    }

    public boolean isMyRoomerReady() {
        return ServiceManager.getService(RoomService2.class).getRoomSession().getMyRoomerInfo().isReady();
    }

    public boolean isMyRoomerSeated() {
        return ServiceManager.getService(RoomService2.class).getRoomSession().getMyRoomerInfo().isSeated();
    }

    public boolean isMyRoomerAdmin() {
        return ServiceManager.getService(RoomService2.class).getRoomSession().getMyRoomerInfo().isAdmin();
    }

    public boolean isRejoin2() {
        return ServiceManager.getService(RoomService2.class).getRoomSession().isRejoin();
    }

    public boolean isRoomOpen() {
        return ServiceManager.getService(RoomService2.class).getRoomSession().getRoomBaseInfo().isOpen();
    }

    public void setChairMuted(int index, long uid) {
        // The controller takes uid first and index second, the reverse of this method's
        // parameters.
        ServiceManager.getService(RoomService2.class).getRoomBasicMgr().getChairCtrl().muteChair(uid, index);
    }

    public void increaseRoomClickCount() {
        // A missing key reads as 0, so the first call stores 1. The read and write are separate
        // steps, not one atomic update.
        int clickCount = KeyValueStore.getInstance(BaseApp.getContext()).getInt("roomClick", 0);
        KeyValueStore.getInstance(BaseApp.getContext()).putInt("roomClick", clickCount + 1);
    }

    public void setChairState(int index, int state) {
        // A state of 0 is passed as true, and any other value as false.
        ServiceManager.getService(RoomService2.class).getRoomBasicMgr().getChairCtrl().setChairStatus(index, state == 0);
    }

    public void showChairPlayerCard(RoomExt.Chair chair) {
        if (chair != null && chair.player != null)
            showUserCard(chair.player.id);
    }

    public void sitDown(int index, long chairId) {
        String TAG = "RoomBasePresenter";
        int state = ServiceManager.getService(GameService.class).getGameMgr().getState();
        Logger.infoFormat(TAG, "state =%d", new Object[]{state}, 184, "_RoomBasePresenter.java");
        // Sitting is only allowed while the game manager state is 0 or 1. Any other state shows a
        // toast and returns without asking for a chair.
        if (!(state == 0 || state == 1)) {
            ToastUtils.showToast(R.string.ft_room_no_chair);
            Logger.info(TAG, "sitChair no chair", 187, "_RoomBasePresenter.java");
            return;
        }
        // The controller takes the chair id before the index, the reverse of this method's
        // parameters.
        ServiceManager.getService(RoomService2.class).getRoomBasicMgr().getChairCtrl().sitChair(chairId, index);
    }

    public void onUserListReady() {

    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        // Handles the case where joining or chair data arrived before the view attached. The flags
        // keep the event handlers from repeating the same work.
        if (!joinedRoom && isEnterRoom2()) {
            joinedRoom = true;
            refreshTalkConfig();
        }
        if (!chairQueued && getChairCount() > 0) {
            chairQueued = true;
            onJoinedRoom();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void joinRoomSuccessEvent(RoomJoinSuccessEvent successEvent) {
        // A rejoin refreshes the talk config even when joinedRoom is already set, since the room
        // type may differ after rejoining.
        if (!joinedRoom || isRejoin2()) {
            joinedRoom = true;
            refreshTalkConfig();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a factory that returned no pattern. The shared factory cache is
        // cleared afterwards, so later screens build fresh patterns.
        if (this.talkConfig != null) this.talkConfig.destroy();
        RoomViewPatternFactory.clearCache();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChairQueueSuccess(ChairQueueUpdatedEvent event) {
        // Only the first chair-queue update after a reset triggers onJoinedRoom. Later updates are
        // ignored here.
        if (!chairQueued) {
            chairQueued = true;
            onJoinedRoom();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserListInitEvent(PlayerListInitEvent event) {
        // Only the first player-list event after a reset reaches onUserListReady.
        if (!userListInited) {
            userListInited = true;
            onUserListReady();
        }
    }

    public void sendTextMessage(String message) {
        // The message is sent as the local user's roomer id, with fixed flag and type values set
        // below.
        TalkMessage talkMessage = new TalkMessage(getMyRoomerId());
        talkMessage.setContent(message);
        TalkBean data = new TalkBean();
        data.setFreeFlag(1);
        talkMessage.setData(data);
        talkMessage.setType(1);
        sendMessage(talkMessage);
    }

    public void sendMessage(TalkMessage message) {
        ServiceManager.getService(RoomService2.class).getRoomBasicMgr().getTalkCtrl().sendMessage(message);
    }

    public void onJoinedRoom() {

    }

    @CallSuper
    public void refreshTalkConfig() {
        // The pattern is fetched before refresh so the view redraw uses the current room type.
        this.talkConfig = RoomViewPatternFactory.getPattern(getRoomType());
        refresh();
    }

    public int getChairIndex(long chairId) {
        return ServiceManager.getService(RoomService2.class).getRoomSession().getChairsInfo().getChairIndex(chairId);
    }

    @Nullable
    public SeatState getChairInfo(int index) {
        return ServiceManager.getService(RoomService2.class).getRoomSession().getChairsInfo().getChair(index);
    }

    public List<SeatState> getChairs() {
        return ServiceManager.getService(RoomService2.class).getRoomSession().getChairsInfo().getChairList();
    }

    public long getMyRoomerId() {
        return ServiceManager.getService(RoomService2.class).getRoomSession().getMyRoomerInfo().getUid();
    }

    public String getOwnerName() {
        return ServiceManager.getService(RoomService2.class).getRoomSession().getRoomOwnerInfo().getName();
    }

    /** The room kind of the current room (2 hides the owner/admin controls of the live toolbar). */
    public int getRoomKind() {
        return ServiceManager.getService(RoomService2.class).getRoomSession().getRoomBaseInfo().getRoomKind();
    }

    /** The viewer count the server last reported for the room. */
    public int getViewNum() {
        return ServiceManager.getService(RoomService2.class).getRoomSession().getRoomBaseInfo().getViewerNum();
    }

    public boolean isOwner() {
        return ServiceManager.getService(RoomService2.class).getRoomSession().getMyRoomerInfo().isRoomOwner();
    }

    public boolean isAdmin() {
        return isMyRoomerAdmin();
    }

    public boolean hasPassword() {
        return ServiceManager.getService(RoomService2.class).getRoomSession().getRoomBaseInfo().hasPassword();
    }

    /** The room's icon: its owner's avatar. */
    public String getRoomIcon() {
        return ServiceManager.getService(RoomService2.class).getRoomSession().getRoomOwnerInfo().getIcon();
    }

    /**
     * Asks the presenter to push the room state to its view again; run whenever the talk config is
     * refreshed (room joined or rejoined).
     */
    public void refresh() {
    }

    /** Clears the join/chair/user-list flags so the next join runs its first-time steps again. */
    public void resetState() {
        joinedRoom = false;
        chairQueued = false;
        userListInited = false;
    }

    /**
     * The callback of the given type that serves this presenter's screen: the screen activity's
     * presenter if it implements it, else the activity itself; null when neither does.
     */
    @Nullable
    public <T> T getCallback(Class<T> clazz) {
        // No activity for the view means no callback can be found, so null is returned.
        android.app.Activity activity = app.util2.ActivityUtil2.getActivity(getView());
        if (activity == null) {
            return null;
        }
        if (activity instanceof com.dalvenix.core.ui.mvp.MVPBaseActivity) {
            Object presenter = ((com.dalvenix.core.ui.mvp.MVPBaseActivity<?, ?>) activity).mPresenter;
            // The activity's presenter is checked before the activity itself, so it wins when both
            // match clazz.
            if (clazz.isInstance(presenter)) {
                return clazz.cast(presenter);
            }
        }
        return clazz.isInstance(activity) ? clazz.cast(activity) : null;
    }

    public void showUserCard(long uid) {
        UserInfoCard card = new UserInfoCard(uid, 6, null);
        ServiceManager.getService(UserService2.class).getUserCardCtrl().showUserCard(card);
    }
}
