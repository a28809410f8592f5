/*
 * Keeps the game queue and session state in step with the server and reacts to room control
 * changes with toasts and dialogs. queryPlayerStatus requests the player status and, unless asked
 * only to update the status, copies the response into the owner session controller and the
 * GameQueueSession before posting a PlayerStatusChangeEvent. It runs on start, through the delayed
 * queryPollTask while the queue index is zero, and on cancel events. Control-change events split
 * by role: the room owner gets toasts from notifyControllerChanged, and other users get the
 * get-control or control-lost dialog from handleControlChangeNotify. A maintenance kick push shows
 * a dialog whose confirm exits the game.
 */
package app.game.control;

import app.util2.ActivityUtil2;
import app.util2.DialogFragmentUtils;
import app.util2.PlayGameActivityChecker;
import app.util2.ResourceUtil;

import gameevent.CancelGameEvent;
import gameevent.GameEnterState;
import gameevent.GameEnterStateChangeEvent;
import gameevent.PlayerStatusChangeEvent;
import gameevent.QueueEvent;

import org.greenrobot.eventbus.Subscribe;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.accounthelper.GamePlayReporter;
import app.game.GameTraceReportUtils;
import app.game.entry.GameEntryFactory;
import app.net.protocol.KeyConfig;
import app.rpc.NodeRequest;
import app.session.GameNodeServerIdUtils;
import app.session.LiveControlUtils;

import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment;
import com.talmero.pcgo.common.ui.widget.ToastUtils;
import com.talmero.pcgo.game.R;
import com.talmero.pcgo.game.dialog.GameMaintainDialogFragment;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.data.exception.DataException;
import com.dalvenix.core.service.ServiceManager;

import core.AppCore;

import game.GameQueueSession;
import game.GameSessionController;

import game.session.GameService;

import log.Logger;

import fenriria.wrapper.FenriRiaApiWrapper;

import model.flags.FlagHolder;

import app.room3.RoomModuleService;
import room.RoomService2;

import roomevent.GameControlChangeEvent;
import app.room.model.RoomControlChangeEvent;

import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import pelbevio.nano.NodeExt.GetPlayerStatusReq;
import pelbevio.nano.NodeExt.GetPlayerStatusRes;
import pelbevio.nano.NodeExt.MaintenanceSvrKickPushMsg;
import pelbevio.nano.RoomExt.Controller;
import pelbevio.nano.RoomExt.LiveRoomControlChangeNotify;
import pelbevio.nano.NodeExt;
import pelbevio.nano.RoomExt;

public class GameStateCtrl extends BaseController implements KeyConfig {

    /**
     * Queue state passed in by the caller; a full status update writes countdown, index, wait time
     * and queue lists into it, and QueueEvent checks its index to decide whether to poll.
     */
    public GameQueueSession gameSessionState;

    public GameStateCtrl(GameQueueSession gameSessionState) {
        super();
        // The controller does not create its queue state; it keeps the instance it was given for
        // all later updates.
        this.gameSessionState = gameSessionState;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The first full status query goes out as soon as the controller starts.
        refreshPlayerStatus();
    }

    /**
     * Single-shot poll that repeats the full status query; onEvent(QueueEvent) schedules it, and
     * it is removed when the enter state moves from queue to can-enter.
     */
    public Runnable queryPollTask = new Runnable() {
        @Override
        public void run() {
            refreshPlayerStatus();
        }
    };

    private boolean isLandscape() {
        // Reads the orientation from the application context's configuration, not from a
        // particular activity.
        return BaseApp.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void refreshPlayerStatus() {
        // Refreshes always do a full update, so the session and queue state are rewritten, not
        // just the status event posted.
        queryPlayerStatus(false);
    }

    /**
     * 房主聚合状态
     */
    public final void notifyControllerChanged(RoomExt.LiveRoomControlChangeNotify changeNotify,
                                              @Nullable Map<Integer, RoomExt.Controller> playerList) {
        Logger.infoFormat("GameStateCtrl", "handleRoomOwnerGameControlChange notify %s", new Object[]{changeNotify}, 183,
                "_GameStateCtrl.java");
        // While the owner plays in landscape no toast appears; after that, only change type 1 with
        // a known player map continues.
        if (isPlayingGameLandscape()) {
            return;
        }
        if (playerList == null) {
            return;
        }
        if (changeNotify.changeType != 1) {
            return;
        }
        // The entry under key 1 is treated as the main controller; without it the change is only
        // logged.
        RoomExt.Controller mainController = playerList.get(1);
        if (mainController == null) {
            Logger.warn("GameStateCtrl", "handleRoomOwnerGameControlChange return, cause mainController == null", 190,
                    "_GameStateCtrl.java");
            return;
        }

        // If the granted user is the one under key 1, the toast uses the main-control text with
        // that user's name; otherwise it names the notify's controller with the general control
        // text.
        if (mainController.userId == changeNotify.controller.userId) {//主控接入
            ToastUtils.show(mainController.userName + ResourceUtil.getString(R.string.game_main_control_granted));
        } else {//高级副控接入
            ToastUtils.show(changeNotify.controller.userName + ResourceUtil.getString(R.string.game_control_granted));
        }
    }

    /**
     * 大屏游戏状态
     */
    public final boolean isPlayingGameLandscape() {
        boolean isLandscape = isLandscape();
        // Playing needs both the play-game activity on top and a positive game id in the session;
        // the method also requires landscape orientation.
        boolean isPlayingGame = PlayGameActivityChecker.isPlayGameActivityOnTop() && ServiceManager.getService(GameService.class).getGameSession().getGameId() > 0L;
        Logger.infoFormat("GameStateCtrl", "isPlayingGameLandscape isLandscape=%b,  isPlayingGame=%b",
                new Object[]{isLandscape, isPlayingGame}, 251, "_GameStateCtrl.java");

        return isLandscape && isPlayingGame;
    }

    /**
     * 查询游戏状态
     *
     * @param onlyUpdatePlayerStatus 为 true 时不更新会话和排队状态
     */
    public final void queryPlayerStatus(final boolean onlyUpdatePlayerStatus) {
        Logger.info("GameStateCtrl", "queryPlayerStatus onlyUpdatePlayerStatus:" + onlyUpdatePlayerStatus, 329, "_GameStateCtrl.java");
        //检查看下media是否处于非初始化状态
        boolean isStreamReady = getOwnerSession().getStreamState().isStreamReady();
        FenriRiaApiWrapper mediaApiWrapper = null;
        if (getOwnerSession().getMediaApi() != null) {
            mediaApiWrapper = ((FenriRiaApiWrapper) getOwnerSession().getMediaApi());
        }
        // A missing media API counts as initialized, so the query goes ahead in that case.
        boolean isNotInitialized = mediaApiWrapper != null ? mediaApiWrapper.isNotInitialized() : false;
        //游戏加载中且media已初始化时，不进行状态的同步
        if (isNotInitialized && isStreamReady) {
            Logger.warn("GameStateCtrl", "queryPlayerStatus return, unable to request because game is loading and media has init.", 340,
                    "_GameStateCtrl.java");
            return;
        }

        // Every request built here sets isNew.
        NodeExt.GetPlayerStatusReq req = new NodeExt.GetPlayerStatusReq();
        req.isNew = true;
        // The request is built and executed in one expression; results come back through
        // onResponse or onFailure below.
        new NodeRequest.GetPlayerStatusRequest(req) {
            @Override
            public void onResponse(NodeExt.GetPlayerStatusRes response, boolean cache) {
                super.onResponse(response, cache);
                Logger.infoFormat("GameStateCtrl", "queryPlayerStatus success , onlyUpdatePlayerStatus=%b response=%s",
                        new Object[]{onlyUpdatePlayerStatus, response}, 350, "_GameStateCtrl.java");

                GameSessionController gameSessionController = GameStateCtrl.this.getOwnerSession();
                // With onlyUpdatePlayerStatus true, only the event at the end is posted, and every
                // session and queue field keeps its previous value.
                if (!onlyUpdatePlayerStatus) {
                    GameNodeServerIdUtils.INSTANCE.saveOwnerServerId(response.node);
                    gameSessionState.setEnterGameCountdown(response.enterGameCountdownTime);
                    gameSessionController.setNodeInfo(response.node);
                    gameSessionController.setQaPop(response.defaultQaPop);
                    // A null gameNode resets the play info to a fresh default entry and clears the
                    // stored game node in place; otherwise both are built from the response's
                    // node.
                    boolean cleanup = response.gameNode == null;
                    gameSessionController.setPlayInfo(cleanup ? GameEntryFactory.create() : GameEntryFactory.fromSimpleNode(response.gameNode));
                    if (cleanup) {
                        gameSessionController.getGameNode().clear();
                    } else {
                        gameSessionController.setGameNode(response.gameNode);
                    }
                    // Queue index, expected wait and the three waiting lists are replaced from
                    // this response, so entries from an earlier response are not merged in.
                    gameSessionState.saveLastIndex(response.queIndex);
                    gameSessionState.setExpectTime(response.waitTime);
                    gameSessionController.setToken(response.token);
                    gameSessionState.setQueueInfo(response.queueInfo);
                    gameSessionState.setNormalQueue(response.normalWaitingNode);
                    gameSessionState.setPayQueue(response.newPayWaitingNode);
                    gameSessionState.setWaitingQueue(response.vipWaitingNode);
                    gameSessionState.setQueueAdditionalStatus(response.queueAdditionalStatus);
                    Logger.infoFormat("GameStateCtrl", "normalWaitingNode %s \npayWaitingNode %s",
                            new Object[]{response.normalWaitingNode, response.newPayWaitingNode}, 377, "_GameStateCtrl.java");
                    gameSessionController.setPaused(response.canRetry);
                    gameSessionController.setPlayTimeConf(response.gameTimeConf);
                    gameSessionController.setPageSource(response.zone);
                    gameSessionController.setRoomCode(response.tag);
                    gameSessionController.setGameSubtitle(response.goodsDeepLink);
                    gameSessionController.setGameTitle(response.buttonContent);
                    gameSessionController.setStage(response.gameGoodsId);
                    // The start time is marked on every full update, whether or not a game node is
                    // present.
                    gameSessionController.markStartTime();
                    gameSessionController.setLocale(response.gameSessionId);
                    gameSessionController.getExtraInfo().setAccelerateJudgmentConfig(response.accelerateJudgmentConfig);
                    gameSessionController.getExtraInfo().setAccelerateIpInfo(response.accelerateIpInfo);

                    // A successful full update is traced with code 0, an empty message and the
                    // returned status.
                    GameTraceReportUtils.INSTANCE.reportGetPlayerStatus(0, "", response.status);
                }

                // Posted for both full and status-only updates, carrying the raw response to
                // subscribers.
                GameStateCtrl.this.postEvent(new PlayerStatusChangeEvent(response));
            }

            @Override
            public void onFailure(DataException dataException, boolean cache) {
                super.onFailure(dataException, cache);
                Logger.infoFormat("GameStateCtrl", "queryPlayerStatus onError , error=%s", new Object[]{dataException.getMessage()}, 399,
                        "_GameStateCtrl.java");
                // Failures only trace the error code and message with status -1; no event is
                // posted and the session keeps its previous state.
                GameTraceReportUtils.INSTANCE.reportGetPlayerStatus(dataException.getCode(), dataException.getMessage(), -1);
            }
        }.execute();
    }

    /**
     * 获取控制权弹窗
     */
    public final void showGetControlDialog(final Activity activity) {
        // Captured once when the dialog is built, so the cancel handler acts on the state at that
        // moment, even if landscape play starts later.
        final boolean isPlayingGame = isPlayingGameLandscape();
        String ownerName = ServiceManager.getService(RoomService2.class).getRoomSession().getRoomOwnerInfo().getName();
        Logger.infoFormat("GameStateCtrl", "showGetControlDialog isPlayingGame=%b, ownerName=%s", new Object[]{isPlayingGame, ownerName}, 285,
                "_GameStateCtrl.java");
        // The dialog cannot be cancelled outside its buttons, and the tag passed to show() must
        // match the one dismissGetControlDialog looks for.
        new NormalAlertDialogFragment.Builder()
                .setTitle(ResourceUtil.getString(R.string.game_get_control_title))
                .setContent(String.format(ResourceUtil.getString(R.string.game_get_control_content), ownerName))
                .setCancelable(false)
                .setConfirmText(ResourceUtil.getString(R.string.game_get_control_confirm))
                .setCancelListener(new NormalAlertDialogFragment.CancelListener() {
                    @Override
                    public void onCancelClicked() {
                        // Cancel leaves the room only when the user was not playing in landscape;
                        // otherwise it just closes the dialog.
                        if (!isPlayingGame) {
                            ServiceManager.getService(RoomService2.class).getRoomBasicMgr().getRoomController().leaveRoom();
                            Logger.info("GameStateCtrl", "showGetControlDialog click quit", 298, "_GameStateCtrl.java");
                        }
                    }
                }).setConfirmListener(new NormalAlertDialogFragment.ConfirmListener() {
            @Override
            public void onConfirmClicked() {
                // Inside the live game room activity, confirm forces sensor landscape on the top
                // activity; elsewhere it enters the current room again by its id. The confirm
                // report is sent in both cases.
                if (ServiceManager.getService(RoomModuleService.class).isInLiveGameRoomActivity()) {
                    BaseApp.gStack.getTopActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    Logger.info("GameStateCtrl", "showGetControlDialog inLiveGameRoomActivity", 308, "_GameStateCtrl.java");
                } else {
                    long roomId = ServiceManager.getService(RoomService2.class).getRoomSession().getRoomBaseInfo().getRoomId();
                    ServiceManager.getService(RoomModuleService.class).enterRoom(roomId, null);
                    Logger.info("GameStateCtrl", "showGetControlDialog not inLiveGameRoomActivity", 313,
                            "_GameStateCtrl.java");
                }

                GamePlayReporter.INSTANCE.reportGetControlConfirm();
            }
        }).show(activity, "GetControlDialog");
    }

    /**
     * 失去控制权弹窗
     */
    public final void showControlLostDialog(Activity activity) {
        // Shown without a tag, so dismissGetControlDialog never closes it; confirm only reports
        // the acknowledgement.
        new NormalAlertDialogFragment.Builder()
                .setTitle(ResourceUtil.getString(R.string.game_control_lost_title))
                .setContent(ResourceUtil.getString(R.string.game_control_lost_content))
                .setConfirmText(ResourceUtil.getString(R.string.game_control_lost_confirm))
                .setCancelable(false)
                .setConfirmListener(new NormalAlertDialogFragment.ConfirmListener() {
                    @Override
                    public void onConfirmClicked() {
                        GamePlayReporter.INSTANCE.reportControlLostConfirm();
                    }
                }).show(activity);
    }

    @Subscribe
    public void onEvent(QueueEvent event) {
        // Polling is armed only while the queue index is zero; removing first keeps at most one
        // pending queryPollTask from this path, and each new event pushes the query 6000 ms into
        // the future.
        if (gameSessionState.isIndexZero()) {
            getConfig().removeCallbacks(queryPollTask);
            getConfig().postDelayed(queryPollTask, 6000L);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameControlChangeEvent(GameControlChangeEvent event) {
        Logger.infoFormat("GameStateCtrl", "onGameControlChangeEvent event %s", new Object[]{event}, 233, "_GameStateCtrl.java");
        // The toast goes only to a room owner who is the event's user, and only when the change is
        // not to main control.
        boolean isMeRoomOwner = ServiceManager.getService(RoomService2.class).getRoomSession().getMyRoomerInfo().isRoomOwner();
        boolean isControl = ServiceManager.getService(RoomService2.class).getRoomSession().getMyRoomerInfo().getUserId() == event.getUserId();
        boolean isMainControlChanged = event.isMainControlChanged();
        Logger.infoFormat("GameStateCtrl", "onGameControlChangeEvent isMeRoomOwner: %b, isControl: %b " +
                ", isMainControlChanged:%b ", new Object[]{isMeRoomOwner, isControl, isMainControlChanged}, 239, "_GameStateCtrl.java");
        // 如果是自己获得的控制权
        if (isMeRoomOwner && isControl && !isMainControlChanged) {
            ToastUtils.show(ResourceUtil.getString(R.string.game_control_granted));
        }
    }

    @Subscribe
    public void onGameEnterStateChangeEvent(GameEnterStateChangeEvent event) {
        Logger.info("GameStateCtrl", "onGameEnterStateChangeEvent:" + event, 98, "_GameStateCtrl.java");
        //如果排队转到可进入游戏，停止轮询
        if (event.getOldState() == GameEnterState.IN_QUEUE && event.getNewState() == GameEnterState.CAN_ENTER) {
            // Only this exact transition cancels the poll; other state changes leave any pending
            // query in place.
            getConfig().removeCallbacks(queryPollTask);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveGameControlChangeEvent(RoomControlChangeEvent event) {
        Logger.info("GameStateCtrl", "onLiveGameControlChangeEvent", 146, "_GameStateCtrl.java");
        // Without a top activity no dialog can be shown, so the event is dropped before any role
        // check.
        Activity activity = BaseApp.gStack.getTopActivity();
        if (activity == null) {
            Logger.warn("GameStateCtrl", "onLiveGameControlChangeEvent showGetControlDialog activity is null", 150,
                    "_GameStateCtrl.java");
            return;
        }
        RoomExt.LiveRoomControlChangeNotify changeNotify = event.getNotify();
        boolean isMyControlChange = LiveControlUtils.INSTANCE.isCurrentUserController(changeNotify);
        Logger.infoFormat("GameStateCtrl", "onLiveGameControlChangeEvent changeNotify %s isMyControlChange %b",
                new Object[]{changeNotify, isMyControlChange}, 156, "_GameStateCtrl.java");
        // Changes that do not concern the current user are ignored.
        if (!isMyControlChange) {
            Logger.warn("GameStateCtrl", "onLiveGameControlChangeEvent is not my control change return", 159,
                    "_GameStateCtrl.java");
            return;
        }
        boolean isMeRoomOwner = ServiceManager.getService(RoomService2.class).getRoomSession().getMyRoomerInfo().isRoomOwner();
        // isMainCtrlChange is only logged; the branch below depends on the owner role alone.
        boolean isMainCtrlChange = LiveControlUtils.INSTANCE.isControlGranted(event.getNotify());
        Logger.infoFormat("GameStateCtrl", "onLiveGameControlChangeEvent isMeRoomOwner: %b " +
                " isMainCtrlChange %b", new Object[]{isMeRoomOwner, isMainCtrlChange}, 169, "_GameStateCtrl.java");
        if (isMeRoomOwner) {// 房主
            notifyControllerChanged(changeNotify, event.getControllers());
        } else {
            // Non-owners get dialogs rather than toasts.
            handleControlChangeNotify(changeNotify);
        }
    }

    public final void handleControlChangeNotify(RoomExt.LiveRoomControlChangeNotify changeNotify) {
        Logger.infoFormat("GameStateCtrl", "handleRoomOwnerGameControlChange notify %s", new Object[]{changeNotify}, 204,
                "_GameStateCtrl.java");
        Activity activity = BaseApp.gStack.getTopActivity();
        if (activity == null) {
            Logger.info("GameStateCtrl", "showGetControlDialog activity is null", 208, "_GameStateCtrl.java");
            return;
        }
        // Any open get-control dialog is closed first, so a new notification replaces it instead
        // of stacking, and a type other than 1 or 2 still leaves it closed.
        dismissGetControlDialog(activity);
        switch (changeNotify.changeType) {
            case 1:
                // 收到授予自己控制权
                if (isLandscape()) return;
                // In landscape a grant shows no dialog, and any earlier one has already been
                // dismissed above.
                showGetControlDialog(activity);
                break;
            case 2:
                // 收到被踢的通知
                boolean isPlayGame = ServiceManager.getService(RoomService2.class).getRoomSession().getMyRoomerInfo().isInControl();
                if (isPlayGame && !changeNotify.initiative) {//主动离开不弹失去控制权弹窗
                    // Shown only to a user who was in control and did not leave on their own.
                    showControlLostDialog(activity);
                }
                break;
            default:
                return;
        }
    }

    public final void dismissGetControlDialog(Activity activity) {
        // Uses the same "GetControlDialog" tag as showGetControlDialog; changing one without the
        // other leaves the dialog undismissable from here.
        boolean isShowingDialog = DialogFragmentUtils.isShowingInActivity("GetControlDialog", activity);
        if (isShowingDialog) {
            DialogFragmentUtils.dismissDialogInActivity("GetControlDialog", activity);
        }
    }

    @Subscribe
    public void onMaintenanceSvrKickPushMsg(NodeExt.MaintenanceSvrKickPushMsg event) {
        Logger.info("GameStateCtrl", "onMaintenanceSvrKickPushMsg event:" + event, 115, "_GameStateCtrl.java");
        // The default text is used when the event is null or its msg is empty.
        String msg = ResourceUtil.getString(R.string.game_maintain_default_msg);
        if (event != null && !TextUtils.isEmpty(event.msg)) {
            msg = event.msg;
        }
        @Nullable Activity activity = ActivityUtil2.getTopActivity();
        // If ActivityUtil2 reports the top activity as destroyed, the push is only logged and no
        // dialog is shown.
        if (ActivityUtil2.isDestroyed(activity)) {
            Logger.warn("_Manitenance", "MaintenanceSvrKickPushMsg return, cause activity is destroyed", 123,
                    "_GameStateCtrl.java");
            return;
        }
        GameMaintainDialogFragment.Companion.show(activity, msg,
                new GameMaintainDialogFragment.ConfirmCallback() {
                    @Override
                    public void onConfirmClicked() {
                        Logger.info("_Manitenance", "onConfirmClicked", 131, "_GameStateCtrl.java");
                        // FlagHolder(false) is posted before the game manager is asked to exit the
                        // game.
                        AppCore.post(new FlagHolder(false));
                        ServiceManager.getService(GameService.class)
                                .getGameMgr()
                                .exitGame();
                    }
                });
    }

    @Subscribe
    public void onEvent(CancelGameEvent event) {
        Logger.info("GameStateCtrl", "OnCancelGameQueueEvent queryPlayerStatus", 107, "_GameStateCtrl.java");
        // The cancel event decides whether the query rewrites the session state or only posts the
        // status event.
        queryPlayerStatus(event.isOnlyUpdatePlayerStatus());
    }


}
