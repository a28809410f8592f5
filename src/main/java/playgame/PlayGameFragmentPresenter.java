/*
 * Runs the in-game play screen by reading room, game, key-mode and user state from ServiceManager
 * on each call and pushing the results into PlayGameView. Greenrobot @Subscribe handlers receive
 * events on the main thread. Dialogs sent during play are built in cltGamingDialog, whose buttons
 * call setupLeftButton or setupRightButton and then route clicks through onDialogButtonClick into
 * clickByType. The only field the class declares is loadArchiveErrorCount, which
 * onDownArchiveResult uses to decide when a failed archive load offers a fallback. Most handlers
 * check getView() first because the view can detach while events are still arriving.
 */
package playgame;

import app.game.event.ArchiveResultEvent;
import im.events.KeyModeChangedEvent;
import gameevent.LoadArchiveFailEvent;
import gameevent.MediaClickEditEvent;
import gameevent.MediaStreamOnEvent;
import gameevent.OpenGameKeyEvent;

import gameaction.ExitGameAction;
import model.flags.FlagHolder;
import model.flags.FlagHolderAlt;
import gameaction.HalfExitGameAction;
import gameaction.InputTextBtnVisibleChangedAction;
import gameaction.ScreenshotBtnVisibleChangedAction;
import gameaction.ShowTimeOutDialogAction;

import gameevent.ExitGameEvent;
import appevent.HalfExitGameEvent;

import app.util2.ActivityUtil2;
import app.util2.DialogFragmentUtils;
import app.util2.ResourceUtil;

import game.presenter.PlayLoadingPresenter;
import game.presenter.GameConfigPresenter;
import game.presenter.CompositePresenter;
import game.presenter.PlayAlertPresenter;

import log.Logger;

import app.navigation.RouterHelper;

import app.game.router.GameEventRegistrar;

import dispatch.EventPoster;

import org.greenrobot.eventbus.Subscribe;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;

import callback.ResultCallback;

import com.talmero.pcgo.common.R.drawable;
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment;
import com.talmero.pcgo.common.ui.widget.ToastUtils;
import com.talmero.pcgo.game.R.string;
import com.talmero.pcgo.game.service.GameSvr;
import com.talmero.pcgo.modules_api.R.color;
import com.talmero.room.api.session.RoomSession;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceManager;

import app.room3.RoomModuleService;
import room.RoomService2;

import event.LiveRoomControlChangeEvent;
import roomevent.RoomGameChangeEvent;
import app.room.model.RoomJoinSuccessEvent;

import app.user.ctrl.UserService2;

import gamekey.GameKeyService;

import app.session.LiveControlUtils;

import app.util2.ScreenUtils;

import storage.KeyValueStore;

import game.session.GameService;

import org.greenrobot.eventbus.ThreadMode;

import pelbevio.nano.NodeExt.ChooseArchiveReq;
import pelbevio.nano.NodeExt.CltGamingDialog;
import pelbevio.nano.NodeExt.GameDialogButton;
import pelbevio.nano.NodeExt.NodeInfo;
import pelbevio.nano.RoomExt.LiveRoomControlChangeNotify;
import pelbevio.nano.NodeExt;
import pelbevio.nano.RoomExt;

/**
 * Extends CompositePresenter, so the child presenters added in the constructor sit under the same
 * PlayGameView as this presenter.
 */
public class PlayGameFragmentPresenter extends CompositePresenter<PlayGameView> {
    /**
     * Counts archive loads in a row that failed with error type 1. A success sets it back to 0,
     * and so does the dialog shown after the fourth failure. It is only changed while a view is
     * attached.
     */
    public int loadArchiveErrorCount;

    /**
     * Adds the loading, alert and game-config child presenters to the composite base.
     */
    public PlayGameFragmentPresenter() {
        addChild(new PlayLoadingPresenter());
        addChild(new PlayAlertPresenter());
        addChild(new GameConfigPresenter());
    }

    private boolean isLandscape() {
        return ScreenUtils.isLandscape();
    }

    /**
     * The null check lets this run before the view is attached. It logs a warning and does nothing
     * in that case.
     */
    private void setKeyboardSelectVisible() {
        if (getView() == null) {
            Logger.warn("PlayGameFragmentPresenter", "setKeyboardSelectVisible return, cause getView() == null", 404, "_PlayGameFragmentPresenter.java");
            return;
        }
        Logger.info("PlayGameFragmentPresenter", "setKeyboardSelectVisible", 407, "_PlayGameFragmentPresenter.java");
        getView().showKeyboardSelect();
    }

    public boolean isControlOnSelf() {
        // Reads the control flag fresh from the current room session on every call, so its answer
        // follows the latest room state.
        return ServiceManager.getService(RoomService2.class).getRoomSession().getRoomBaseInfo().isControlOnSelf();
    }

    /**
     * Returns true only when the room pattern is 3 and the current user owns the room. Both values
     * are read from the same session object.
     */
    public boolean isLiveRoomOwner() {
        RoomSession roomSession = ServiceManager.getService(RoomService2.class).getRoomSession();
        boolean isRoomOwner = roomSession.getMyRoomerInfo().isRoomOwner();
        return roomSession.getRoomBaseInfo().getRoomPattern() == 3 && isRoomOwner;
    }

    /**
     * Returns true only when the game session type is 1. handleMotionEvent and
     * onLiveGameControlChangeEvent read the same session type.
     */
    public boolean isMasterControl() {
        int controlMode = ServiceManager.getService(GameService.class).getGameSession().getSessionType();
        return controlMode == 1;
    }

    /**
     * Returns true only when three checks all pass, in order: the change type is 1, the live game
     * room activity is showing, and the controller's userId equals the signed-in user's id. The
     * first check that fails logs a message and returns false.
     */
    public final boolean isShowNormalUserGetControlBg(RoomExt.LiveRoomControlChangeNotify notify) {
        if (notify.changeType != 1) {
            Logger.info("PlayGameFragmentPresenter", "isShowRoomOwnerGetControlBg is not LRCT_Return return", 183, "_PlayGameFragmentPresenter.java");
            return false;
        }
        if (!ServiceManager.getService(RoomModuleService.class).isInLiveGameRoomActivity()) {
            Logger.info("PlayGameFragmentPresenter", "isShowNormalUserGetControlBg isInLiveGameRoomActivity return", 188, "_PlayGameFragmentPresenter.java");
            return false;
        }
        if (notify.controller.userId != ServiceManager.getService(UserService2.class).getUserSession().getUserInfo().getUserId()) {
            Logger.info("PlayGameFragmentPresenter", "isShowNormalUserGetControlBg isInLiveControl return", 192, "_PlayGameFragmentPresenter.java");
            return false;
        }
        return true;
    }

    /**
     * Same change-type check as for normal users, but here the controller must be the room owner
     * and LiveControlUtils must report that control was granted by this notify.
     */
    public final boolean isShowRoomOwnerGetControlBg(RoomExt.LiveRoomControlChangeNotify notify) {
        if (notify.changeType != 1) {
            Logger.info("PlayGameFragmentPresenter", "isShowRoomOwnerGetControlBg is not LRCT_Return return", 165, "_PlayGameFragmentPresenter.java");
            return false;
        }
        if (notify.controller.userId != ServiceManager.getService(RoomService2.class).getRoomSession().getMyRoomerInfo().getRoomOwnerId()) {
            Logger.info("PlayGameFragmentPresenter", "isShowRoomOwnerGetControlBg  controller is not RoomOwner  return", 169, "_PlayGameFragmentPresenter.java");
            return false;
        }
        if (LiveControlUtils.INSTANCE.isControlGranted(notify)) {
            return true;
        }
        Logger.info("PlayGameFragmentPresenter", "isShowRoomOwnerGetControlBg  controller is not main control change  return", 174, "_PlayGameFragmentPresenter.java");
        return false;
    }

    /**
     * Calls getView() directly with no null check, so every caller must confirm a view is attached
     * first.
     */
    private void setSimpleKeyboardVisible(boolean isVisible) {
        getView().setSimpleKeyboardVisible(isVisible);
    }

    /**
     * Passes both requests to the archive controller's updateArchive. loadArchive below calls
     * chooseArchive with a single request instead.
     */
    public void chooseArchive(NodeExt.ChooseArchiveReq chooseArchiveReq, NodeExt.ChooseArchiveReq req) {
        ServiceManager.getService(GameService.class).getGameMgr().getArchiveCtrl().updateArchive(chooseArchiveReq, req);
    }

    /**
     * Static bridge used by the anonymous button listeners to reach the private clickByType on a
     * given presenter.
     */
    public static void onDialogButtonClick(PlayGameFragmentPresenter presenter, int type, String deeplink) {
        presenter.clickByType(type, deeplink);
    }

    /**
     * Handles a dialog button click based on its type. Type 1 posts ExitGameAction, which
     * onEvent(ExitGameAction) in this class turns into exitGame2(1). Type 2 calls
     * GameEventRegistrar.registerEvents(). Type 3 sends dialog action 0 to the game dialog
     * controller. Type 4 routes the deeplink from the foreground activity. Any other type is
     * ignored.
     */
    private void clickByType(int type, String deeplink) {
        Logger.infoFormat("PlayGameFragmentPresenter", "clickByType type=%d", new Object[]{Integer.valueOf(type)}, 293, "_PlayGameFragmentPresenter.java");
        if (type != 1) {
            if (type != 2) {
                if (type == 3) {
                    ServiceManager.getService(GameService.class).getGameMgr().getGameDialogCtrl().onDialogAction(0);
                    return;
                } else {
                    if (type != 4) {
                        return;
                    }
                    // A type 4 button with a null or empty deeplink does nothing, so Uri.parse
                    // never sees an empty string.
                    if (TextUtils.isEmpty(deeplink)) {
                        return;
                    }
                    RouterHelper.routeUri(Uri.parse(deeplink), ActivityUtil2.getForegroundActivity(), null);
                    return;
                }
            }
            GameEventRegistrar.registerEvents();
            return;
        }
        EventPoster.post(new ExitGameAction());
    }

    /**
     * Returns true only for a viewer who holds control: the room pattern is 3, the user is not the
     * owner, and control is on self. For example, an owner in a pattern-3 room with control still
     * gets false.
     */
    public boolean isControlOnSelfAsViewer() {
        RoomSession roomSession = ServiceManager.getService(RoomService2.class).getRoomSession();
        boolean isLiveRoom = roomSession.getRoomBaseInfo().getRoomPattern() == 3;
        boolean isRoomOwner = roomSession.getMyRoomerInfo().isRoomOwner();
        boolean isControlOnSelf = roomSession.getRoomBaseInfo().isControlOnSelf();
        Logger.infoFormat("PlayGameFragmentPresenter", "isControlOnSelfAsViewer isLiveRoom:%b, isnt OwnerRoom:%b, isControlOnSelf:%b", new Object[]{Boolean.valueOf(isLiveRoom), Boolean.valueOf(!isRoomOwner), Boolean.valueOf(isControlOnSelf)}, 614, "_PlayGameFragmentPresenter.java");
        return isLiveRoom && !isRoomOwner && isControlOnSelf;
    }

    /**
     * Configures the dialog's cancel slot from the button. A selected button gets the selected
     * background and text colour, otherwise the normal ones. A null button hides the cancel slot
     * entirely.
     */
    private void setupLeftButton(NormalAlertDialogFragment.Builder builder, NodeExt.GameDialogButton dialogButton) {
        if (dialogButton != null) {
            int background = R.drawable.game_dialog_btn_selected_bg;
            // The colour is resolved to a value here and passed to setCancelTextColor.
            // setupRightButton instead passes the resource id to setConfirmTextColorRes.
            int textColor = ResourceUtil.getColor(R.color.game_dialog_btn_selected_text);
            if (!dialogButton.selected) {
                background = R.drawable.game_dialog_btn_normal_bg;
                textColor = ResourceUtil.getColor(com.talmero.pcgo.common.R.color.game_dialog_btn_normal_text);
            }
            // The click listener captures the button, so a click forwards that button's own type
            // and deeplink to clickByType.
            builder.setCancelText(dialogButton.content).setCancelBackground(background).setCancelTextColor(textColor).setCancelClickListener(new NormalAlertDialogFragment.CancelListener() {
                @Override
                public void onCancelClicked() {
                    PlayGameFragmentPresenter.onDialogButtonClick(PlayGameFragmentPresenter.this, dialogButton.type, dialogButton.deeplink);
                }
            });
            return;
        }
        builder.setShowCancel(false);
    }

    /**
     * Mirrors setupLeftButton for the confirm slot. A null button hides confirm.
     */
    private void setupRightButton(NormalAlertDialogFragment.Builder builder, NodeExt.GameDialogButton dialogButton) {
        if (dialogButton != null) {
            int background = R.drawable.game_dialog_btn_selected_bg;
            int textColorRes = R.color.game_dialog_btn_selected_text;
            if (!dialogButton.selected) {
                background = R.drawable.game_dialog_btn_normal_bg;
                textColorRes = com.talmero.pcgo.common.R.color.game_dialog_btn_normal_text;
            }
            builder.setConfirmText(dialogButton.content).setConfirmTextColorRes(textColorRes).setConfirmBackground(background).setConfirmClickListener(new NormalAlertDialogFragment.ConfirmListener() {
                @Override
                public void onConfirmClicked() {
                    PlayGameFragmentPresenter.onDialogButtonClick(PlayGameFragmentPresenter.this, dialogButton.type, dialogButton.deeplink);
                }
            });
            return;
        }
        builder.setShowConfirm(false);
    }

    /**
     * Tells the game manager to exit first, then finishes the view with finishType only if one is
     * still attached. The game session therefore ends even when no screen is left to close.
     */
    public void exitGame2(int finishType) {
        Logger.infoFormat("PlayGameFragmentPresenter", "exitGame finishType=%d", new Object[]{Integer.valueOf(finishType)}, 342, "_PlayGameFragmentPresenter.java");
        getGameMgr().exitGame();
        if (getView() != null) {
            getView().finishGame(finishType);
        }
    }

    public void loadArchive(NodeExt.ChooseArchiveReq req) {
        ServiceManager.getService(GameService.class).getGameMgr().getArchiveCtrl().chooseArchive(req);
    }

    /**
     * Reads whether the gamepad is enabled from the game manager's gamepad controller.
     * onViewAttached passes the result to the view.
     */
    public boolean isGamepadEnabled() {
        return ServiceManager.getService(GameService.class).getGameMgr().getGamepadCtrl().isEnabled();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cltGamingDialog(NodeExt.CltGamingDialog dialog) {
        Activity foregroundActivity = ActivityUtil2.getForegroundActivity();
        // If a dialog with this tag is already showing in the foreground activity, the new one is
        // dropped rather than stacked on top of it.
        if (DialogFragmentUtils.isShowingInActivity("GamingDialog", foregroundActivity)) {
            Logger.info("PlayGameFragmentPresenter", "onGamePopupNotifyEvent dialog has shown", 224, "_PlayGameFragmentPresenter.java");
            return;
        }
        NormalAlertDialogFragment.Builder builder = new NormalAlertDialogFragment.Builder().setTitle(dialog.title).setContent(dialog.content).setCancelable(false);
        setupLeftButton(builder, dialog.leftButton);
        setupRightButton(builder, dialog.rightButton);
        // With both buttons null, the two setup calls have hidden both slots. This turns confirm
        // back on so the dialog still shows a button. It must come after setupRightButton, which
        // would otherwise hide it again.
        if (dialog.leftButton == null && dialog.rightButton == null) {
            builder.setShowConfirm(true);
        }
        builder.show(foregroundActivity, "GamingDialog");
    }

    /**
     * On every motion event, calls onGamePause on a hangup controller: the secondary one when the
     * session type is 2, the primary one otherwise. It then may switch key mode. For example, mode
     * 1 gives 1 & 2 = 0, so the mode is not virtual and the code goes on. Mode 3 gives 3 & 2 = 2
     * and returns early.
     */
    public void handleMotionEvent(MotionEvent event) {
        int controlMode = ServiceManager.getService(GameService.class).getGameSession().getSessionType();
        if (controlMode == 2) {
            ServiceManager.getService(GameService.class).getGameMgr().getSecondaryHangupCtrl().onGamePause();
        } else {
            ServiceManager.getService(GameService.class).getGameMgr().getPrimaryHangupCtrl().onGamePause();
        }
        // bit 2 of the key mode marks the virtual mode; source 8194 is a mouse
        boolean isVirtualMode = (ServiceManager.getService(GameKeyService.class).getGameKeySession().getMode() & 2) == 2;
        boolean isMouseTool = event.getSource() == 8194;
        boolean isNormalMode = ServiceManager.getService(GameKeyService.class).isGameKeyNormalMode();
        // The mode check is skipped when the key mode is already virtual or when the event comes
        // from source 8194.
        if (isVirtualMode || isMouseTool) {
            return;
        }
        Logger.infoFormat("GameKey_BluetoothResult", "opt mode swtich to Virtual. isVirtualMode=%b, isMouseTool=%b, isNormalMode=%b", new Object[]{Boolean.valueOf(isVirtualMode), Boolean.valueOf(isMouseTool), Boolean.valueOf(isNormalMode)}, 433, "_PlayGameFragmentPresenter.java");
        // Only normal mode is switched, by setting mode 2 and refreshing the gamepad for the
        // current session type. Other modes are left as they are and only logged.
        if (isNormalMode) {
            ServiceManager.getService(GameKeyService.class).getGameKeySession().setMode(2);
            ServiceManager.getService(GameKeyService.class).refreshGamepad(controlMode);
        }
        Logger.info("PlayGameFragmentPresenter", "opt mode swtich to Virtual. isVirtualMode=$isVirtualMode, isMouseTool=$isMouseTool, isNormalMode=$isNormalMode", 438, "_PlayGameFragmentPresenter.java");
    }

    /**
     * Posts OpenGameKeyEvent through EventPoster.
     */
    public void postEventBusEvent() {
        EventPoster.post(new OpenGameKeyEvent());
    }

    /**
     * Counterpart of the startListening call in onViewAttached.
     */
    public void stopKeyModeListening() {
        ServiceManager.getService(GameService.class).getGameMgr().getGamepadCtrl().stopListening();
    }

    /**
     * Viewer mode is set to true only for a user who has entered the room and is not its owner.
     * The ternary equals !isRoomOwner && isEnterRoom.
     */
    public final void updateRoomControlState() {
        RoomSession roomSession = ServiceManager.getService(RoomService2.class).getRoomSession();
        boolean isRoomOwner = roomSession.getMyRoomerInfo().isRoomOwner();
        boolean isEnterRoom = roomSession.isEnterRoom();
        if (getView() != null) {
            getView().setViewerMode((isRoomOwner || !isEnterRoom) ? false : true);
        }
    }

    @Override
    public void onViewAttached() {
        // The base is attached first. Then viewer mode and gamepad state are pushed to the view
        // before listening starts.
        super.onViewAttached();
        updateRoomControlState();
        if (getView() != null) {
            getView().setGamepadEnabled(isGamepadEnabled());
        }
        // Listens for a Bluetooth gamepad until the screen ends (stopKeyModeListening).
        ServiceManager.getService(GameService.class).getGameMgr().getGamepadCtrl().startListening();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownArchiveResult(ArchiveResultEvent event) {
        Logger.infoFormat("PlayGameFragmentPresenter", "onDownArchiveResult OnDownloadArchiveEvent=%s", new Object[]{event}, 485, "_PlayGameFragmentPresenter.java");
        NodeExt.ChooseArchiveReq archiveReq = event.getReq();
        if (event.isSuccess()) {
            if (getView() != null) {
                getView().onArchiveResult(true);
            }
            this.loadArchiveErrorCount = 0;
            return;
        }
        ToastUtils.show(ResourceUtil.getString(R.string.game_load_archive_fail));
        if (getView() == null) {
            Logger.info("PlayGameFragmentPresenter", "has detach view", 496, "_PlayGameFragmentPresenter.java");
            return;
        }
        // Failures with any other error type keep the count unchanged and show no dialog.
        if (event.getErrorType() != 1) {
            return;
        }
        int errorCount = this.loadArchiveErrorCount + 1;
        this.loadArchiveErrorCount = errorCount;
        Logger.infoFormat("PlayGameFragmentPresenter", "onDownArchiveResult loadArchiveErrorCount=%d", new Object[]{Integer.valueOf(errorCount)}, 504, "_PlayGameFragmentPresenter.java");
        NodeExt.ChooseArchiveReq req = event.getAlternativeReq();
        // Failures 1 to 3 show dialog mode 2 with both the original and the alternative request.
        // For example, the third failure calls showArchiveErrorDialog(3, 2, archiveReq, req).
        if (this.loadArchiveErrorCount <= 3) {
            getView().showArchiveErrorDialog(this.loadArchiveErrorCount, 2, archiveReq, req);
            return;
        }
        // From the fourth failure on, mode 1 offers only the alternative request if there is one.
        // Otherwise mode 3 offers only the original request.
        if (req != null) {
            getView().showArchiveErrorDialog(this.loadArchiveErrorCount, 1, null, req);
        } else {
            getView().showArchiveErrorDialog(this.loadArchiveErrorCount, 3, archiveReq, null);
        }
        // Resetting after the fallback dialog makes the next failure count as 1 again, so the
        // cycle restarts.
        this.loadArchiveErrorCount = 0;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExitGameEvent event) {
        Logger.info("PlayGameFragmentPresenter", "AppEvent.OnExitGameEvent exitGame()", 323, "_PlayGameFragmentPresenter.java");
        exitGame2(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitGameToDetailPageAction(FlagHolder action) {
        if (getView() == null) {
            Logger.warn("PlayGameFragmentPresenter", "onExitGameToDetailPageAction getView() == null", 366, "_PlayGameFragmentPresenter.java");
            return;
        }
        Logger.info("PlayGameFragmentPresenter", "onExitGameToDetailPageAction action:" + action, 370, "_PlayGameFragmentPresenter.java");
        getView().exitToDetailPage(1, action.getEnabled());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameInputtextBtnVisibleChanged(InputTextBtnVisibleChangedAction event) {
        if (getView() != null) {
            boolean isVisible = KeyValueStore.getInstance(BaseApp.getContext()).getBoolean("key_btn_visible_input_text", true);
            getView().setInputTextBtnVisible(isVisible);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameScreenshotBtnVisibleChanged(ScreenshotBtnVisibleChangedAction event) {
        if (getView() != null) {
            boolean isVisible = KeyValueStore.getInstance(BaseApp.getContext()).getBoolean("key_btn_visible_screen_shot", true);
            getView().setScreenshotBtnVisible(isVisible);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHalfExitGame(HalfExitGameEvent event) {
        if (getView() != null) {
            getView().finishGame(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKeyModeChangedInternalAction(KeyModeChangedEvent event) {
        if (getView() != null) {
            getView().onKeyModeChanged(event.getKeyMode() == 1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveGameControlChangeEvent(LiveRoomControlChangeEvent event) {
        boolean isControlOnSelfAsViewer;
        if (getView() == null) {
            Logger.warn("PlayGameFragmentPresenter", "onLiveGameControlChangeEvent return, cause view is null", 114, "_PlayGameFragmentPresenter.java");
            return;
        }
        Activity hostActivity = getView().getHostActivity();
        if (hostActivity != BaseApp.gStack.getTopActivity()) {
            Logger.warnFormat("PlayGameFragmentPresenter", "onLiveGameControlChangeEvent return, cause %s is not TopActivity return", new Object[]{hostActivity == null ? "null" : hostActivity.getClass().getSimpleName()}, 121, "_PlayGameFragmentPresenter.java");
            return;
        }
        RoomExt.LiveRoomControlChangeNotify notify = event.getNotify();
        boolean isCurrentUserController = LiveControlUtils.INSTANCE.isCurrentUserController(notify);
        if (!isCurrentUserController) {
            Logger.warnFormat("PlayGameFragmentPresenter", "onLiveGameControlChangeEvent return, cause isMyControlChange:%b", new Object[]{Boolean.valueOf(isCurrentUserController)}, 128, "_PlayGameFragmentPresenter.java");
            return;
        }
        // Control counts if it is on self in the room or the game session type is 1. In portrait,
        // setHasControl always receives false.
        boolean hasControl = isControlOnSelf() || isMasterControl();
        boolean isLandscape = isLandscape();
        boolean isRoomOwner = ServiceManager.getService(RoomService2.class).getRoomSession().getMyRoomerInfo().isRoomOwner();
        Logger.infoFormat("PlayGameFragmentPresenter", "onLiveGameControlChangeEvent hasControl: %b(isInLiveControl:%b || isMasterControl:%b), isLandscape:%b, isMeRoomOwner:%b", new Object[]{Boolean.valueOf(hasControl), Boolean.valueOf(isControlOnSelf()), Boolean.valueOf(isMasterControl()), Boolean.valueOf(isLandscape), Boolean.valueOf(isRoomOwner)}, 136, "_PlayGameFragmentPresenter.java");
        getView().setHasControl(isLandscape && hasControl);
        // All later view updates, except updateRoomControlState, happen only in landscape. Live
        // control is enabled for a live-room owner or a viewer holding control.
        if (isLandscape) {
            if (isLiveRoomOwner() || isControlOnSelfAsViewer()) {
                isControlOnSelfAsViewer = true;
            } else {
                isControlOnSelfAsViewer = false;
            }
            getView().setLiveControlEnabled(isControlOnSelfAsViewer);
            // Owners and other users use different checks before showing the get-control
            // background with the controller's user name.
            if (isRoomOwner) {
                if (isShowRoomOwnerGetControlBg(notify)) {
                    Logger.info("PlayGameFragmentPresenter", "onLiveGameControlChangeEvent isShowRoomOwnerGetControlBg", 149, "_PlayGameFragmentPresenter.java");
                    getView().showGetControlBg(true, notify.controller.userName);
                }
            } else if (isShowNormalUserGetControlBg(notify)) {
                Logger.info("PlayGameFragmentPresenter", "onLiveGameControlChangeEvent isShowNormalUserGetControlBg", 154, "_PlayGameFragmentPresenter.java");
                getView().showGetControlBg(true, notify.controller.userName);
            }
        }
        // Runs in both orientations, so viewer mode follows the new control state even when the
        // landscape block was skipped.
        updateRoomControlState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadArchiveFailEvent(LoadArchiveFailEvent event) {
        ToastUtils.show(ResourceUtil.getString(R.string.game_load_archive_fail));
        boolean isLandscape = isLandscape();
        Logger.debugFormat("PlayGameFragmentPresenter", "onLoadArchiveFailEvent isLandscape=%b", new Object[]{Boolean.valueOf(isLandscape)}, 474, "_PlayGameFragmentPresenter.java");
        if (getView() == null || !isLandscape) {
            return;
        }
        getView().onArchiveResult(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMediaClickEditEvent(MediaClickEditEvent event) {
        Logger.info("PlayGameFragmentPresenter", "onMediaClickEditEvent", 413, "_PlayGameFragmentPresenter.java");
        // This check is needed because setSimpleKeyboardVisible does not check the view itself.
        if (getView() != null) {
            setSimpleKeyboardVisible(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMediaStreamOnEvent(MediaStreamOnEvent event) {
        Logger.info("PlayGameFragmentPresenter", "onMediaStreamOnEvent", 392, "_PlayGameFragmentPresenter.java");
        if (getView() != null) {
            getView().onMediaStreamOn();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomGameChangeAndShowOnPlayGame(RoomGameChangeEvent event) {
        long roomGameId = ServiceManager.getService(RoomService2.class).getRoomSession().getRoomBaseInfo().getGameId();
        long gameId = ServiceManager.getService(GameService.class).getGameSession().getGameId();
        if (gameId <= 0 || roomGameId <= 0 || roomGameId == gameId) {
            return;
        }
        String gameName = ServiceManager.getService(RoomService2.class).getRoomSession().getRoomBaseInfo().getGameName();
        if (TextUtils.isEmpty(gameName)) {
            return;
        }
        ToastUtils.show(String.format(ResourceUtil.getString(R.string.game_room_game_changed), gameName));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomJoinSuccess(RoomJoinSuccessEvent event) {
        if (getView() == null) {
            Logger.warn("PlayGameFragmentPresenter", "onRoomJoinSuccess return, cause getView() == null", 574, "_PlayGameFragmentPresenter.java");
            return;
        }
        if (!isLandscape()) {
            Logger.warn("PlayGameFragmentPresenter", "onRoomJoinSuccess return, cause isn't landscape", 579, "_PlayGameFragmentPresenter.java");
            return;
        }
        boolean isLiveControlEnabled = false;
        NodeExt.NodeInfo nodeInfo = ServiceManager.getService(GameService.class).getGameSession().getNodeInfo();
        Logger.infoFormat("PlayGameFragmentPresenter", "onRoomJoinSuccess iNodeExt.NodeInfo:%s", new Object[]{nodeInfo}, 584, "_PlayGameFragmentPresenter.java");
        // A missing NodeInfo counts as not multiplayer.
        boolean isMultiPlay = nodeInfo != null ? nodeInfo.isMultiPlay : false;
        Logger.infoFormat("PlayGameFragmentPresenter", "onRoomJoinSuccess isLiveRoomOwner:%b, isInLiveControl:%b , isMultiPlay: %b", new Object[]{Boolean.valueOf(isLiveRoomOwner()), Boolean.valueOf(isControlOnSelfAsViewer()), Boolean.valueOf(isMultiPlay)}, 590, "_PlayGameFragmentPresenter.java");
        // A live-room owner without multiplayer gets the entry hidden. This method never shows the
        // entry again.
        if (isLiveRoomOwner() && !isMultiPlay) {
            getView().setMultiPlayEntryVisible(false);
        }
        // Uses the same live-control rule as onLiveGameControlChangeEvent: the owner or a viewer
        // holding control.
        if (isLiveRoomOwner() || isControlOnSelfAsViewer()) {
            isLiveControlEnabled = true;
        }
        getView().setLiveControlEnabled(isLiveControlEnabled);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowSimpleKeyboard(FlagHolderAlt action) {
        Logger.info("PlayGameFragmentPresenter", "onShowSimpleKeyboard", 376, "_PlayGameFragmentPresenter.java");
        if (action == null || getView() == null) {
            return;
        }
        setSimpleKeyboardVisible(action.getEnabled());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowTimeOutDialog(ShowTimeOutDialogAction event) {
        Logger.info("PlayGameFragmentPresenter", "onShowTimeOutDialog", 384, "_PlayGameFragmentPresenter.java");
        getView();
    }

    /**
     * A null activity, or no dialog tagged "game_dialog_reconnect_failed" showing in it, makes
     * this a no-op.
     */
    public void dismissRetryDialog(Activity activity) {
        if (activity == null || !DialogFragmentUtils.isShowingInActivity("game_dialog_reconnect_failed", activity)) {
            return;
        }
        Logger.info("PlayGameFragmentPresenter", "dismissRetryDialog", 562, "_PlayGameFragmentPresenter.java");
        DialogFragmentUtils.dismissDialogInActivity("game_dialog_reconnect_failed", activity);
    }

    public void captureScreenshot() {
        // The capture finishes asynchronously. The bitmap reaches the view only if a view is still
        // attached when onSuccess runs.
        ServiceManager.getService(GameSvr.class).getGameSession().getMediaCtrl().captureScreenshot(new ResultCallback<Bitmap>() {
            @Override
            public void onSuccess(Bitmap response) {
                if (PlayGameFragmentPresenter.this.getView() != null) {
                    PlayGameFragmentPresenter.this.getView().onScreenshot(response);
                }
            }

            // Errors leave the view unchanged.
            @Override
            public void onError(int code, String message) {
            }
        });
    }

    /**
     * The order is keyboard select, then button visibility, then viewer mode. updateButtonsVisible
     * calls getView() without a null check, so this needs an attached view.
     */
    public void initView() {
        setKeyboardSelectVisible();
        updateButtonsVisible();
        updateRoomControlState();
    }

    /**
     * Both buttons default to visible when no preference has been stored.
     */
    public final void updateButtonsVisible() {
        boolean isScreenshotVisible = KeyValueStore.getInstance(BaseApp.getContext()).getBoolean("key_btn_visible_screen_shot", true);
        getView().setScreenshotBtnVisible(isScreenshotVisible);
        boolean isInputTextVisible = KeyValueStore.getInstance(BaseApp.getContext()).getBoolean("key_btn_visible_input_text", true);
        getView().setInputTextBtnVisible(isInputTextVisible);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExitGameAction event) {
        Logger.info("PlayGameFragmentPresenter", "GameAction.OnExitGameAction exitGame()", 334, "_PlayGameFragmentPresenter.java");
        exitGame2(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHalfExitGame(HalfExitGameAction event) {
        if (getView() != null) {
            getView().finishGame(1);
        }
    }
}
