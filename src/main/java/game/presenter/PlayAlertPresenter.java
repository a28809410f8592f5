/*
 * Turns game connection, authentication and repair events from the event bus into dialogs, loading
 * tips, reconnect toggles and reports for the play screen. Connection failures are not shown at
 * once: onMediaConnectEvent queues message 100 on a main-looper handler with a 4500 ms delay, and
 * a later success for the same session type removes it before the handler picks a network-error or
 * disconnect dialog. Authentication results arrive as MediaAuthEvent and pick a retry or
 * disconnect dialog by session type; these include the events PlayLoadingPresenter posts on
 * loading timeout or when all addresses fail. Dialogs open on the top activity of the global
 * stack, and several handlers do nothing unless the attached view is a PlayGameView.
 */
package game.presenter;

import gameevent.AvatarUpdateEvent;
import gameevent.MediaAuthEvent;
import gameevent.MediaConnectEvent;
import gameevent.MediaStartGameFailEvent;
import gameevent.RepairGameEvent;

import model.flags.ArchiveResetEvent;
import model.flags.FlagHolder;
import gameaction.RepairGameActionEvent;
import gameaction.RetryGameEvent;

import app.util2.ResourceUtil;
import app.util2.DialogFragmentUtils;

import log.Logger;

import app.config3.AppLogger;
import app.game.GameDialogManager;
import app.game.router.GameEventRegistrar;
import app.report.ReportHub;
import app.room3.RoomModuleService;
import room.RoomService2;
import app.event.model.ErrorEvent;
import game.session.GameService;
import playgame.PlayGameView;

import org.greenrobot.eventbus.Subscribe;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;

import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment;
import com.talmero.pcgo.common.ui.widget.LoadingTipDialogFragment;
import com.talmero.pcgo.game.R.string;
import com.talmero.pcgo.game.service.GameSvr;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceManager;

import app.report.ReportParams;

import org.greenrobot.eventbus.ThreadMode;

public class PlayAlertPresenter
        extends CompositePresenter {
    /**
     * Incremented on every delayed failure the handler checks for a session type other than 1. The
     * disconnect dialog waits until it reaches 5.
     */
    public int mReconnectCount = 0;
    public Handler mReconnectWaitHandler = new Handler(Looper.getMainLooper()) {
        public final boolean isShowDisconnectDialog() {
            // The count rises before the seat and room checks, so failures while off the chair or
            // outside the live room still count. Example: on the chair in the live room, the first
            // four delayed failures show nothing and the fifth shows the disconnect dialog.
            mReconnectCount = (mReconnectCount + 1);

            boolean isOnChair = ServiceManager.getService(RoomService2.class)
                    .getRoomSession()
                    .getMyRoomerInfo()
                    .isOnChair();

            boolean inLiveRoom = ServiceManager.getService(RoomModuleService.class).isInLiveGameRoomActivity();
            Logger.infoFormat("PlayAlertPresenter", "isShowDisconnectDialog inLiveRoom:%b, isOnChair:%b, mReconnectCount:%d", new Object[]{Boolean.valueOf(inLiveRoom), Boolean.valueOf(isOnChair), Integer.valueOf(PlayAlertPresenter.this.mReconnectCount)}, 101, "_PlayAlertPresenter.java");
            return (isOnChair)
                    && (inLiveRoom)
                    && (PlayAlertPresenter.this.mReconnectCount >= 5);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                default:
                    return;

                case 100:
                    // onMediaConnectEvent posts message 100 with the event as obj. The type check
                    // drops any other payload.
                    Object object = msg.obj;
                    if (!(object instanceof MediaConnectEvent)) {
                        return;
                    }

                    MediaConnectEvent mediaConnectEvent = (MediaConnectEvent) msg.obj;
                    // Session type 1 shows the network-error dialog with no count gate. Any other
                    // type needs isShowDisconnectDialog to pass.
                    if (mediaConnectEvent.getSessionType() == 1) {
                        showNetworkExceptionDialog(mediaConnectEvent.getErrorCode());
                    } else if (isShowDisconnectDialog()) {
                        showDisconnectDialog(mediaConnectEvent.getErrorCode());
                    }
                    break;
            }
            return;
        }
    };

    public PlayAlertPresenter() {
        Logger.debug("PlayAlertPresenter", "PlayAlertPresenter create", 64, "_PlayAlertPresenter.java");
    }

    @Nullable
    public PlayGameView getPlayView()
    {
        // Returns null unless the attached view is a PlayGameView, which lets the event handlers
        // skip work when no play screen is attached.
        if ((super.getView() != null) && ((super.getView() instanceof PlayGameView)))
            return (PlayGameView)super.getView();
        return null;
    }

    public final void showLoadingTip()
    {
        Bundle bundle = new Bundle();
        // The tip runs a countdown of 3000 ms.
        bundle.putString("common_loding_content", ResourceUtil.getString2(R.string.j2));
        bundle.putBoolean("common_loding_is_countdown", true);
        bundle.putLong("common_loding_countdown", 3000L);
        LoadingTipDialogFragment.showLoading(getActivity(), bundle);
    }

    public final void showMessageDialog(String text)
    {
        GameDialogManager.showAccountExceptionDialog(getActivity(), text);
    }

    public final void showDisconnectDialog(int error)
    {
        // The first callback turns the media controller's auto-reconnect off, confirm turns it
        // back on, and cancel leaves the room through the room module service.
        GameDialogManager.showDisconnectDialog(getActivity(), error, new GameDialogManager.DismissCallback()
        {
            @Override
            public void invoke()
            {
                Logger.info("PlayAlertPresenter", "showDisconnectDialog create, stop connect", 362, "_PlayAlertPresenter.java");
                ServiceManager.getService(GameSvr.class).getLiveGameSession().getMediaController().setAutoReconnect(false);
            }
        }, new GameDialogManager.ConfirmCallback()
        {
            @Override
            public void invoke()
            {
                Logger.info("PlayAlertPresenter", "showDisconnectDialog confirm, restart connect", 368, "_PlayAlertPresenter.java");
                ServiceManager.getService(GameSvr.class).getLiveGameSession().getMediaController().setAutoReconnect(true);
            }
        }, new GameDialogManager.CancelCallback()
        {
            @Override
            public void invoke()
            {
                Logger.info("PlayAlertPresenter", "showDisconnectDialog cancel, leave room", 375, "_PlayAlertPresenter.java");
                ServiceManager.getService(RoomModuleService.class).leaveRoom();
            }
        });
    }

    public final void showNetworkExceptionDialog(final int errorCode)
    {
        // The top activity can be missing, in which case no dialog is attempted.
        if (getActivity() == null)
        {
            Logger.error("PlayAlertPresenter", "showNetworkExceptionDialog activity is null", 278, "_PlayAlertPresenter.java");
            return;
        }
        // The dialog appears only while the game session is running. Its cancel callback posts a
        // RetryGameEvent.
        if (ServiceManager.getService(GameService.class).getGameSession().isRunning())
            GameDialogManager.showNetworkExceptionDialog(getActivity(), errorCode, new GameDialogManager.CancelCallback()
            {
                @Override
                public void invoke()
                {
                    PlayAlertPresenter.this.postRetryEvent();
                }
            });
    }

    public final void showRetryDialog(final int errorCode)
    {
        Logger.info("PlayAlertPresenter", "showRetryDialog errorCode:" + errorCode, 316, "_PlayAlertPresenter.java");
        GameDialogManager.showReconnectFailedDialog(getActivity(), errorCode, new GameDialogManager.ConfirmCallback()
        {
            @Override
            public void invoke()
            {
                Logger.info("PlayAlertPresenter", "showRetryDialog confirm", 322, "_PlayAlertPresenter.java");
                // Confirm stops the game and reports the cut-line entry. Cancel branches on the
                // error code and reports the switch-game entry.
                PlayAlertPresenter.this.stopGame();

                PlayAlertPresenter.this.reportEntry("dy_game_repair_cut_line");
            }
        }, new GameDialogManager.CancelCallback()
        {
            @Override
            public void invoke()
            {
                Logger.info("PlayAlertPresenter", "showRetryDialog cancel", 330, "_PlayAlertPresenter.java");
                // Codes 90101, 90107 and 6 post FlagHolder(true), and any other code registers the
                // game events. Code 6 is the one PlayLoadingPresenter posts when all node
                // addresses fail to connect.
                if ((errorCode == 90101) || (errorCode == 90107) || (errorCode == 6))
                {
                    AppLogger.postCallback(new FlagHolder(true));
                } else {
                    GameEventRegistrar.registerEvents();
                }

                PlayAlertPresenter.this.reportEntry("dy_game_repair_switch_game");
            }
        });
    }

    private void repairGame()
    {
        showLoadingTip();
        // Repair shows the loading tip first and then restarts the game on its node (type 0).
        this.gameService.getGameMgr().getGameStatus().restartWithType(0);
    }

    public final void stopGame()
    {
        // FlagHolder(false) is posted before the exit; the owner session's start time is read
        // (from the owner session rather than the cached gameSession field) but not passed on.
        AppLogger.postCallback(new FlagHolder(false));
        long startTime = this.gameService.getOwnerGameSession().getStartTime();
        this.gameService.getGameMgr().exitGame();
    }

    private Activity getActivity()
    {
        // Resolved on each call from the app's activity stack, not from the attached view, so it
        // can be null or a different screen.
        return BaseApp.gStack.getTopActivity();
    }

    private void postRetryEvent()
    {
        AppLogger.postCallback(new RetryGameEvent());
    }

    public final void reportEntry(String eventId)
    {
        ReportParams reportParams = new ReportParams(eventId);
        // The game id comes from the cached session's join info and is sent as a string.
        reportParams.putParam("game_id", "" + this.gameSession.getJoinInfo().getGameId());
        ServiceManager.getService(ReportHub.class).reportEntryWithFirebase(reportParams);
    }

    @Subscribe(threadMode=ThreadMode.MAIN)
    public void onLoginOutInGameEvent(ErrorEvent errorEvent)
    {
        // Error messages are shown only while a play view is attached.
        if (getPlayView() == null)
            return;
        showMessageDialog(errorEvent.getErrorMessage());
    }

    @Subscribe(threadMode=ThreadMode.MAIN)
    public void onMediaAuthEvent(MediaAuthEvent mediaAuthEvent)
    {
        if (getPlayView() == null)
        {
            Logger.warn("PlayAlertPresenter", "onMediaAuthEvent view is null", 152, "_PlayAlertPresenter.java");
            return;
        }
        Logger.info("PlayAlertPresenter", "onMediaAuthEvent errorCode:" + mediaAuthEvent.getErrorCode(), 155, "_PlayAlertPresenter.java");
        // Code 0 tells the media controller that authentication succeeded and passes the session
        // start time. A nonzero code shows the retry dialog for session type 1 and the disconnect
        // dialog otherwise. PlayLoadingPresenter posts nonzero codes here on timeout (21002 or
        // 21003) and on address failure (6).
        if (mediaAuthEvent.getErrorCode() == 0)
        {
            long startTime = ServiceManager.getService(GameSvr.class).getGameSession().getStartTime();
            ServiceManager.getService(GameSvr.class).getGameSession().getMediaController().onAuthSuccess(startTime);
        }
        else
        {
            if (mediaAuthEvent.getSessionType() == 1)
                showRetryDialog(mediaAuthEvent.getErrorCode());
            else
                showDisconnectDialog(mediaAuthEvent.getErrorCode());
        }
    }

    @Subscribe(threadMode=ThreadMode.MAIN)
    public void onMediaConnectEvent(MediaConnectEvent mediaConnectEvent)
    {
        // Both values are read before any filtering, so the log line records them for every event.
        boolean isLoading = ServiceManager.getService(GameService.class).getGameSession().getGameSettings().isEnabled();
        int eventType = ServiceManager.getService(GameService.class).getGameSession().getType();
        Logger.infoFormat("PlayAlertPresenter", "onMediaConnectEvent isLoading:%b, sessionType:%d, eventType:%d, errorCode=%d", new Object[] { Boolean.valueOf(isLoading), Integer.valueOf(eventType), Integer.valueOf(mediaConnectEvent.getSessionType()), Integer.valueOf(mediaConnectEvent.getErrorCode()) }, 116, "_PlayAlertPresenter.java");
        // Events whose session type differs from the current session's type are ignored.
        if (eventType != mediaConnectEvent.getSessionType())
            return;
        if (mediaConnectEvent.getErrorCode() == 0)
        {
            // Success cancels any pending failure message. Example: a failure followed by a
            // success 2000 ms later shows no dialog, because the 4500 ms delay has not run out.
            this.mReconnectWaitHandler.removeMessages(100);
            return;
        }
        this.gameService.getGameMgr().getAccidentHelper().onError(mediaConnectEvent.getErrorCode());
        if (getPlayView() == null)
        {
            Logger.warn("PlayAlertPresenter", "onMediaConnectEvent getView() == null", 131, "_PlayAlertPresenter.java");
            return;
        }
        // While the loading flag is set, only session type 2 failures are queued.
        // PlayLoadingPresenter sets this flag when it starts its countdown.
        if ((isLoading) && (mediaConnectEvent.getSessionType() != 2))
        {
            return;
        }
        // Each failure queues its own message, so two failures inside the window each reach the
        // handler and each raise mReconnectCount.
        Message message = Message.obtain();
        message.what = 100;
        message.obj = mediaConnectEvent;
        this.mReconnectWaitHandler.sendMessageDelayed(message, 4500L);
    }

    @Subscribe(threadMode=ThreadMode.MAIN)
    public void onMediaStartGameFail(MediaStartGameFailEvent mediaStartGameFailEvent)
    {
        Logger.info("PlayAlertPresenter", "onMediaStartGameFail show", 174, "_PlayAlertPresenter.java");
        getActivity();
        throw null;
    }

    @Subscribe(threadMode=ThreadMode.MAIN)
    public void onRepairGameAction(RepairGameActionEvent repairGameActionEvent)
    {
        Logger.info("PlayAlertPresenter", "onRepairGameAction", 234, "_PlayAlertPresenter.java");
        // Both repair events take the same path: the loading tip plus a reset of the loading
        // state.
        repairGame();
    }

    @Subscribe(threadMode=ThreadMode.MAIN)
    public void onRepairGameEvent(RepairGameEvent repairGameEvent)
    {
        Logger.info("PlayAlertPresenter", "onRepairGameEvent", 240, "_PlayAlertPresenter.java");
        repairGame();
    }

    @Subscribe(threadMode=ThreadMode.MAIN)
    public void onShowBlankScreenAccidentDialogEvent(AvatarUpdateEvent avatarUpdateEvent)
    {
        // The tag check keeps a second blank-screen dialog from stacking. The dialog has no cancel
        // button and cannot be dismissed, and its confirm posts a RetryGameEvent.
        if (!DialogFragmentUtils.isShowingInActivity("game_dialog_blank_screen", getActivity()))
            new NormalAlertDialogFragment.Builder().setShowCancel(false)
                    .setContent(ResourceUtil.getString2(R.string.k2))
                    .setCancelable(false)
                    .setConfirmClickListener(new NormalAlertDialogFragment.ConfirmListener() {
                        @Override
                        public void onConfirmClicked() {
                            PlayAlertPresenter.this.postRetryEvent();
                        }
                    }).show(getActivity(), "game_dialog_blank_screen");
    }

    @Subscribe(threadMode=ThreadMode.MAIN)
    public void onShowRepairGameDialogAction(ArchiveResetEvent archiveResetEvent)
    {
        Logger.info("PlayAlertPresenter", "onShowRepairGameDialogAction", 246, "_PlayAlertPresenter.java");
        // This event only shows the loading tip. It does not reset the loading state as repairGame
        // does.
        showLoadingTip();
    }
}
