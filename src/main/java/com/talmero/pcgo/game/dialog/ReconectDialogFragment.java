/*
 * Shows a non-cancelable reconnect alert with a 61-second countdown while a game session recovers.
 * It listens on the event bus between attach and detach and closes itself when the game exits or
 * when the game manager reaches state 4 on a queue notification. The cancel button and the
 * countdown ending both exit the game and report the same cancel event. The timer is cancelled on
 * destroy and before any restart, so no tick outlives the fragment.
 */
package com.talmero.pcgo.game.dialog;

import gameevent.GameQueueNotifyEvent;
import gameevent.GameExitEvent;

import app.util2.ResourceUtil;
import app.util2.DialogFragmentUtils;
import app.util2.ViewUtil;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment;
import com.talmero.pcgo.common.ui.widget.WeakCountDownTimer;
import com.talmero.pcgo.game.R;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceManager;

import app.report.ReportHub;

import app.config3.AppLogger;

import log.Logger;

import org.greenrobot.eventbus.Subscribe;

import game.session.GameService;

import org.greenrobot.eventbus.ThreadMode;

public class ReconectDialogFragment extends NormalAlertDialogFragment implements WeakCountDownTimer.CountdownCallback {
    public WeakCountDownTimer countDownTimer;
    public TextView countdownText;

    /**
     * Called from the confirm button's listener set in newInstance, not from the cancel button.
     */
    public interface ExitCallback {
        void onCancel();
    }

    @Override
    public void onConfirmClicked() {
        super.onConfirmClicked();
    }

    public final void cancelTimer() {
        WeakCountDownTimer weakCountDownTimer = this.countDownTimer;
        if (weakCountDownTimer != null) {
            weakCountDownTimer.cancelTimer();
            this.countDownTimer = null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Subscription starts at attach and ends in onDetach, so the @Subscribe handlers only run
        // while the fragment is attached.
        AppLogger.registerSafely(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelTimer();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        AppLogger.unregisterSafely(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameExitEvent(GameExitEvent event) {
        Logger.info("ReconectDialogFragment", "onGameExitEvent, dismissAllowingStateLoss", 139, "_ReconectDialogFragment.java");
        dismissAllowingStateLoss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGalriNoAction(GameQueueNotifyEvent event) {
        int state = ServiceManager.getService(GameService.class).getGameMgr().getState();
        Logger.info("ReconectDialogFragment", "onGalriNoAction queueStatus=" + state, 151, "_ReconectDialogFragment.java");
        // Only state 4 closes the dialog; any other state just logs the value.
        if (state == 4) {
            Logger.info("ReconectDialogFragment", "onGalriNoAction, dismissAllowingStateLoss", 153, "_ReconectDialogFragment.java");
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCountdownTick(int timerId, int remainSec) {
        // Skips the update when the dialog is hidden, paused or the content view is not yet
        // inflated, so setText never runs on a missing view.
        if (!isDialogShowing() || !isResumed() || this.countdownText == null) {
            return;
        }
        // Shows one less than the value passed in, but never below zero. For example, 61 is shown
        // as 60 and 0 stays 0.
        if (remainSec > 0) {
            remainSec--;
        }
        this.countdownText.setText(String.format(BaseApp.getContext().getResources().getString(R.string.game_reconnect_countdown), Integer.valueOf(remainSec)));
    }

    @Override
    public void addContentView(FrameLayout tContent) {
        Logger.info("ReconectDialogFragment", "addContentView", 61, "_ReconectDialogFragment.java");
        View container = ViewUtil.inflateView(BaseApp.getContext(), R.layout.game_dialog_reconnect_content, tContent, true);
        this.countdownText = (TextView) container.findViewById(R.id.tv_countdown);
        // Cancels any earlier timer before starting a new 61000 ms timer with 500 ms ticks, so
        // adding the content view again never leaves two timers running.
        cancelTimer();
        WeakCountDownTimer weakCountDownTimer = new WeakCountDownTimer(61000L, 500L, this);
        this.countDownTimer = weakCountDownTimer;
        weakCountDownTimer.startTimer();
    }

    @Override
    public void onCancelClicked() {
        Logger.info("reconnect_game_dialog", "onCancelClicked exit game", 115, "_ReconectDialogFragment.java");
        // Cancelling has the same effect as the countdown running out: the game is exited and
        // "queue_start_cancel" is reported.
        ServiceManager.getService(GameService.class).getGameMgr().exitGame();
        ServiceManager.getService(ReportHub.class).reportWithFirebase("queue_start_cancel", null);
    }

    @Override
    public void onCountdownFinish(int timerId) {
        Logger.info("reconnect_game_dialog", "onTimerFinish", 88, "_ReconectDialogFragment.java");
        // Stopped before exiting so that no further callbacks follow the exit.
        cancelTimer();
        ServiceManager.getService(GameService.class).getGameMgr().exitGame();
        ServiceManager.getService(ReportHub.class).reportWithFirebase("queue_start_cancel", null);
        // Looks the dialog up by the "reconnect_game_dialog" tag in the host activity rather than
        // dismissing this instance directly.
        DialogFragmentUtils.dismissDialogInActivity("reconnect_game_dialog", getActivity());
    }

    public static ReconectDialogFragment newInstance(Activity activity, String tag, final ExitCallback exitCallback) {
        // Builds the alert with fixed title, content and confirm text and with cancel disabled,
        // then shows it under the given tag as a ReconectDialogFragment. The confirm listener
        // calls exitCallback.onCancel only when a callback was supplied.
        return new NormalAlertDialogFragment.Builder().setTitle(ResourceUtil.getString2(R.string.game_reconnect_title)).setContent(ResourceUtil.getString2(R.string.game_reconnect_content)).setConfirmText(ResourceUtil.getString2(R.string.game_reconnect_confirm)).setCancelable(false).setConfirmListener(new NormalAlertDialogFragment.ConfirmListener() {
            @Override
            public void onConfirmClicked() {
                ExitCallback callback = exitCallback;
                if (callback != null) {
                    callback.onCancel();
                }
            }
        }).show(activity, tag, ReconectDialogFragment.class);
    }
}
