/*
 * Reacts to game and queue events delivered through EventBus subscribe methods. While the app is
 * in the background it posts one notification when the queue index reaches 50 or less; it shows
 * kick-out, trial or no-coin screens; it routes a voice-seat request into a room, directly in the
 * foreground or by launching a deep link; and it offers a dialog for leaving the queue. The
 * constructor registers two inner handler objects with AppLogger.registerSafely, and as inner
 * classes they share the router's fields. The queueNotified flag gates the queue notification and
 * is cleared when the game can be entered or is free, and when the game activity is created.
 */
package app.game.router;

import gameevent.ChairSeatRequest;
import gameevent.CancelGameEvent;
import gameevent.GameActivityCreateEvent;
import gameevent.GameEnterState;
import gameevent.GameEnterStateChangeEvent;
import gameevent.GameExitEvent;
import gameevent.QueueEvent;
import gameevent.QueuePayEvent;

import app.config.WebUrls;
import app.config3.AppLogger;
import app.game.GameDialogManager;
import app.report.ReportHub;
import app.report.ReportParams;
import app.util2.DialogFragmentUtils;
import app.util2.NotificationUtil;
import app.util2.QueueNotifyHelper;
import app.util2.ResourceUtil;
import app.util2.SpanUtils;
import app.util2.ThreadUtil;

import log.Logger;

import org.greenrobot.eventbus.Subscribe;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.talmero.pcgo.common.deeprouter.RouterActivity;
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment;
import com.talmero.pcgo.common.ui.widget.ToastUtils;
import com.talmero.pcgo.game.PlayGameActivity;
import com.talmero.pcgo.game.R;
import com.talmero.pcgo.game.dialog.GameTryPlayDialogFragment;
import com.talmero.room.api.session.RoomTicket;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceManager;

import appstate.AppState;

import model.flags.KickOutConfirmEvent;

import org.greenrobot.eventbus.ThreadMode;

import game.session.GameService;
import game.session.QueueSession;

import pelbevio.nano.UserExt;

import app.home.ActivityService;
import app.room3.RoomModuleService;
import room.RoomService2;

public class GameRouter {

    /**
     * Looked up once when the router is built and reused by the queue handler.
     */
    public GameService queueService = ServiceManager.getService(GameService.class);
    /**
     * Set after a queue notification is posted; blocks further ones until resetQueueNotify clears
     * it.
     */
    public boolean queueNotified = false;
    public boolean active = true;

    /**
     * Non-static, so its handlers read and write the enclosing router's queue fields.
     */
    public class GameEventHandler {

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onQueueEvent(QueueEvent queueEvent) {
            long index = queueService.getQueueSession().getIndex();
            // Returns when the app is in the foreground; only a backgrounded app gets the
            // notification.
            if (!AppState.isBackground()) {
                Logger.warn("GameRouter", "onQueueEvent sendInQueueNotify return, cause isBackground", 109, "_GameRouter.java");
                return;
            }

            Logger.infoFormat("GameRouter", "onQueueEvent sendInQueueNotify %d, mShowedQueueNotify=%b", new Object[]{Long.valueOf(index), Boolean.valueOf(queueNotified)}, 113, "_GameRouter.java");
            // Example: index 50 posts once and sets the flag, so index 49 afterwards posts
            // nothing; index 51 posts nothing and waits for a later event.
            if (index <= 50 && !queueNotified) {
                queueNotified = true;
                sendInQueueNotify(index);
                QueueNotifyHelper.notifyQueue();
            }
        }

        public final void sendInQueueNotify(long index) {
            Logger.infoFormat("GameRouter", "sendInQueueNotify index=%d", new Object[]{Long.valueOf(index)}, 129, "_GameRouter.java");
            String title = ResourceUtil.getString(R.string.M1);
            // The text shows index + 1, so index 0 is displayed as 1.
            String content = String.format(ResourceUtil.getString(R.string.L1), Long.valueOf(index + 1));
            // Posts with the fixed id 10001, and tapping it opens the app's launch intent.
            NotificationUtil.showNotification(BaseApp.gContext, 10001, title, content, title, buildNotifyIntent());
        }

        public final PendingIntent buildNotifyIntent() {
            Application application = BaseApp.gContext;
            Intent launchIntent = application.getPackageManager().getLaunchIntentForPackage(BaseApp.getContext().getPackageName());
            // From API 31 a PendingIntent must declare its mutability, so FLAG_MUTABLE is passed
            // there and no flags below it.
            return PendingIntent.getActivity(application, 0, launchIntent, (Build.VERSION.SDK_INT >= 31) ? PendingIntent.FLAG_MUTABLE : 0);
        }

        @Subscribe(threadMode = ThreadMode.BACKGROUND)
        public void onGameEnterStateChangeEvent(GameEnterStateChangeEvent event) {
            // Runs on a background thread; clearing the flag lets a later queue notify again.
            if (event.getState() == GameEnterState.CAN_ENTER || event.getState() == GameEnterState.FREE) {
                resetQueueNotify();
            }
        }

        /**
         * Priority 2 runs this before lower-priority ChairSeatRequest subscribers, and POSTING
         * mode is what lets it call cancelEventDelivery, which EventBus allows only from the
         * posting thread.
         */
        @Subscribe(priority = 2, threadMode = ThreadMode.POSTING)
        public void onClickVoice(ChairSeatRequest req) {
            boolean showing = DialogFragmentUtils.isShowingInActivity("EnterGameDialogFragment", BaseApp.gStack.getTopActivity());
            long roomId = ServiceManager.getService(RoomService2.class).getRoomSession().getRoomBaseInfo().getRoomId();
            int roomAppId = ServiceManager.getService(RoomService2.class).getRoomSession().getRoomBaseInfo().getRoomAppId();
            Logger.infoFormat("GameRouter", "ClickVoiceIconAction isShowingEnterGameDialog = %b, roomId=%d, roomAppId=%d", new Object[]{Boolean.valueOf(showing), Long.valueOf(roomId), Integer.valueOf(roomAppId)}, 156, "_GameRouter.java");
            // Proceeds only if no enter-game dialog is showing and the room session holds a
            // positive room id.
            if (!showing && roomId > 0) {
                dismissCancelQueueDialogs();
                // In the foreground the room is entered directly with a ticket carrying id and
                // kind; in the background the deep-link route brings the app up instead.
                if (!AppState.isBackground()) {
                    RoomTicket roomTicket = new RoomTicket();
                    roomTicket.setRoomId(roomId);
                    roomTicket.setRoomKind(ServiceManager.getService(RoomService2.class).getRoomSession().getRoomBaseInfo().getRoomKind());
                    ServiceManager.getService(RoomModuleService.class).enterRoom(roomTicket, null);
                } else {
                    pullUpRoomActivity(roomId, roomAppId);
                }
            } else {
                Logger.debug("GameRouter", "ClickVoiceIconAction isShowingEnterGameDialog cancelEventDelivery", 160, "_GameRouter.java");
                // Stops lower-priority subscribers from receiving this request when the dialog is
                // showing or there is no room.
                AppLogger.getEventBus().cancelEventDelivery(req);
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onCancelGameEvent(CancelGameEvent cancelGameEvent) {
            // Silent cancels show no toast.
            if (!cancelGameEvent.isSilent()) {
                ToastUtils.show(cancelGameEvent.getMsg());
            }
        }

    }

    public class KickOutHandler {

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onKickedOutEvent(GameExitEvent gamePodKickOutEvent) {
            // Passes code, message and trial goods id on to the delayed dialog logic.
            showKickOutDialog(gamePodKickOutEvent.getCode(), gamePodKickOutEvent.getMsg(), gamePodKickOutEvent.getTryPlayGoodsId());
        }

        public final void showKickOutDialog(final int code, final String msg, final int tryPlayGoodsId) {
            // The check below runs 1000 ms later on the thread ThreadUtil selects for 1.
            ThreadUtil.postDelayed(1, new Runnable() {
                @Override
                public void run() {
                    // An empty message shows nothing and is not retried.
                    if (TextUtils.isEmpty(msg)) {
                        Logger.warn("GameRouter", "showKickOutDialog return, cause msg:" + msg, 226, "_GameRouter.java");
                        return;
                    }
                    Activity activity = BaseApp.gStack.getTopActivity();
                    // A dialog is shown only over a non-null top activity that is not
                    // PlayGameActivity; otherwise the whole check is rescheduled below.
                    if (activity != null && !(activity instanceof PlayGameActivity)) {
                        Logger.infoFormat("GameRouter", "showKickOutDialog errorCode:%d, msg:%s, tryPlayGoodsId:%d", new Object[]{Integer.valueOf(code), msg, Integer.valueOf(tryPlayGoodsId)}, 237, "_GameRouter.java");
                        // Code 42050 with a positive goods id opens the trial dialog; code 42001
                        // shows the touch gift if one exists, else the no-coin handling; anything
                        // else, 42050 with goods id 0 included, gets the generic kick-out dialog.
                        if (code == 42050 && tryPlayGoodsId > 0) {
                            GameTryPlayDialogFragment.show(tryPlayGoodsId);
                        } else if (code == 42001) {
                            UserExt.TouchGiftInfo giftInfo = ServiceManager.getService(ActivityService.class).getGiftCtrl().getTouchGiftInfo();
                            if (giftInfo != null) {
                                ServiceManager.getService(ActivityService.class).getGiftCtrl().showTouchGift(giftInfo.giftType, "push_no_coin_exit_game");
                            } else {
                                ServiceManager.getService(GameService.class).getGameMgr().getCoinCtrl().handleNoCoin(null);
                            }
                        } else {
                            GameDialogManager.showKickOutDialog(activity, code, msg, new GameDialogManager.ConfirmCallback() {
                                @Override
                                public void invoke() {
                                    KickOutConfirmEvent event = new KickOutConfirmEvent();
                                    // Confirming the generic dialog posts a KickOutConfirmEvent
                                    // for other subscribers.
                                    AppLogger.postCallback(event);
                                }
                            });
                        }
                    } else {
                        Logger.warn("GameRouter", "showKickOutDialog return, cause activity:" + activity, 232, "_GameRouter.java");
                        // Reschedules itself, so the check repeats every second for as long as
                        // there is no top activity or the game screen stays on top.
                        KickOutHandler.this.showKickOutDialog(code, msg, tryPlayGoodsId);
                    }
                }
            }, 1000);
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onGameActivityCreate(GameActivityCreateEvent gameActivityOnCreateEvent) {
            // A new game activity re-arms the queue notification; the game id is only logged.
            resetQueueNotify();
            long gameId = ServiceManager.getService(GameService.class).getGameSession().getGameId();
            Logger.infoFormat("GameRouter", "OnGameActivityCreatedAction gameId = %d", new Object[]{Long.valueOf(gameId)}, 266, "_GameRouter.java");
        }
    }

    public final void resetQueueNotify() {
        Logger.info("GameRouter", "resetQueueNotify", 296, "_GameRouter.java");
        queueNotified = false;
    }

    public final void pullUpRoomActivity(long roomId, int roomAppId) {
        try {
            // The scheme is WebUrls.appName; e.g. room 42 with app id 7 yields
            // ...?dyaction=room&room_id=42&room_app_id=7.
            Uri.Builder builder = Uri.parse(WebUrls.appName + "://www.app.example?dyaction=room").buildUpon();
            builder.appendQueryParameter("room_id", String.valueOf(roomId));
            builder.appendQueryParameter("room_app_id", String.valueOf(roomAppId));
            Logger.infoFormat("GameRouter", "pullUpRoomActivity roomId=%d, roomAppId=%d, uri=%s", new Object[]{Long.valueOf(roomId), Integer.valueOf(roomAppId), builder.toString()}, 191, "_GameRouter.java");
            Intent intent = new Intent();
            intent.setClass(BaseApp.getContext(), RouterActivity.class);
            intent.setData(Uri.parse(builder.toString()));
            Application application = BaseApp.gContext;
            // Any exception here, including a failed send, falls through to pullUpApp, which opens
            // the launcher activity instead.
            PendingIntent.getActivity(application, 0, intent, (Build.VERSION.SDK_INT >= 31) ? PendingIntent.FLAG_MUTABLE : 0).send();
        } catch (Exception e) {
            Logger.errorFormat("GameRouter", "pullUpRoomActivity roomId=%d, roomAppId=%d, error=%s", new Object[]{Long.valueOf(roomId), Integer.valueOf(roomAppId), e.getMessage()}, 204, "_GameRouter.java");
            pullUpApp();
        }
    }

    public static void pullUpApp() {
        Logger.info("GameRouter", "pullUpApp", 274, "_GameRouter.java");
        Application application = BaseApp.gContext;
        Intent launchIntent = application.getPackageManager().getLaunchIntentForPackage(BaseApp.gContext.getPackageName());
        // Without a launch intent nothing is started.
        if (launchIntent == null) {
            Logger.warn("GameRouter", "pullUpApp error, intent is null, return", 278, "_GameRouter.java");
            return;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(application, 0, launchIntent, (Build.VERSION.SDK_INT >= 31) ? PendingIntent.FLAG_MUTABLE : 0);
        try {
            pendingIntent.send();
        } catch (Exception e) {
            Logger.errorFormat("GameRouter", "pullUpApp error %s", new Object[]{e.getMessage()}, 289, "_GameRouter.java");
            // If sending the PendingIntent fails, the same launch intent is started directly from
            // the application context.
            application.startActivity(launchIntent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAskCancelGameQueueDialog(QueuePayEvent queuePayEvent) {
        boolean showing = DialogFragmentUtils.isShowingInActivity("EnterGameDialogFragment", BaseApp.gStack.getTopActivity());
        Logger.infoFormat("GameRouter", "isShowEnterGameDialog =%b", new Object[]{Boolean.valueOf(showing)}, 309, "_GameRouter.java");
        if (!showing) {
            showCancelQueueDialogFragment();
        }
    }

    public final void showCancelQueueDialogFragment() {
        Logger.debug("GameRouter", "showCancelQueueDialogFragment", 317, "_GameRouter.java");
        Activity topActivity = BaseApp.gStack.getTopActivity();
        QueueSession queueSession = ServiceManager.getService(GameService.class).getQueueSession();
        // The dialog tag prevents a second copy while one is already showing in the top activity.
        if (topActivity != null && queueSession != null && !DialogFragmentUtils.isShowingInActivity("ask_cancel_game_queue_dialog", topActivity)) {
            long index;

            // The count shown depends on the queue level: 0, 1 or 2 use that level's count, any
            // other level shows 0.
            switch (queueSession.getQueueInfo().queueLevel) {
                case 0:
                    index = queueSession.getLevel0Count();
                    break;
                case 1:
                    index = queueSession.getLevel1Count();
                    break;
                case 2:
                    index = queueSession.getLevel2Count();
                    break;
                default:
                    index = 0;
                    break;
            }
            String message = String.format(BaseApp.getContext().getResources().getString(R.string.T1), Long.valueOf(index));
            // The tip appears as sub-content only when the count is 1000 or more; e.g. a count of
            // 120 shows the highlighted "120" and an empty sub-content.
            String tip = ResourceUtil.getString(R.string.Q1);
            // These strings come from the common module's R class, distinct from the game
            // R.string.T1 used above.
            String cancelText = BaseApp.getContext().getResources().getString(com.talmero.pcgo.common.R.string.T1);
            String confirmText = BaseApp.getContext().getResources().getString(com.talmero.pcgo.common.R.string.U1);


            (new NormalAlertDialogFragment.Builder()).setContent(SpanUtils.highlightLinks(message, new String[]{index + ""})).setSubContent(index < 1000L ? "" : tip).setCancelText(cancelText).setConfirmText(confirmText).setConfirmListener(new NormalAlertDialogFragment.ConfirmListener() {
                @Override
                public void onConfirmClicked() {
                    // Confirming exits the queue and sends two reports, the second carrying the
                    // owner session's game id; cancel has no listener and only closes the dialog.
                    ServiceManager.getService(GameService.class).getGameMgr().getQueueCtrl().exitQueue(false);
                    ServiceManager.getService(ReportHub.class).getGameUmengReport().reportCancelQueue();
                    long gameId = ServiceManager.getService(GameService.class).getOwnerGameSession().getGameId();
                    ReportParams reportLogParams = new ReportParams("dy_game_float_close_dialog_in_queue");
                    reportLogParams.putParam("game_id", String.valueOf(gameId));
                    ServiceManager.getService(ReportHub.class).reportEntryEventValueWithFirebase(reportLogParams);
                }
            }).show(topActivity, "ask_cancel_game_queue_dialog");
        }

    }

    /** Closes the queue dialogs of the router (the "cancel the queue?" question). */
    public static void close() {
        dismissCancelQueueDialogs();
    }

    public static void dismissCancelQueueDialogs() {
        // Posted through ThreadUtil.post, so the top activity is read and the dialog dismissed
        // when the runnable runs, not at call time.
        ThreadUtil.post(new Runnable() {
            @Override
            public void run() {
                Activity activity = BaseApp.gStack.getTopActivity();
                if (DialogFragmentUtils.isShowingInActivity("ask_cancel_game_queue_dialog", activity)) {
                    DialogFragmentUtils.dismissDialogInActivity("ask_cancel_game_queue_dialog", activity);
                }
            }
        });
    }


    /**
     * Each construction registers a fresh pair of handler objects with AppLogger.registerSafely.
     */
    public GameRouter() {
        AppLogger.registerSafely((new GameEventHandler()));
        AppLogger.registerSafely((new KickOutHandler()));
    }
}
