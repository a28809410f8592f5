/*
 * Shows the idle-detection dialog for a game session, either as a countdown offering to keep
 * playing or exit, or as a notice that the session was already closed. show() finds the top
 * activity, replaces any instance already shown there and passes the closed flag and control type
 * as arguments. onViewCreated reads them, builds the texts and starts a WeakCountDownTimer. Each
 * tick reads the remaining time from the chosen hangup controller of GameService, not from the
 * timer. Both buttons, the timeout and a plain dismiss feed back into that controller (keepPlaying
 * or exit) and report to GamePlayReporter.
 */
package com.talmero.pcgo.game.dialog;

import app.accounthelper.GamePlayReporter;

import log.Logger;

import app.util2.ResourceUtil;
import app.util2.DialogFragmentUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.talmero.pcgo.common.ui.widget.WeakCountDownTimer;
import com.talmero.pcgo.game.R;
import com.talmero.pcgo.game.databinding.GameDialogHangupDetectionBinding;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceManager;

import game.session.GameService;

public class HangupDialogFragment extends AppCompatDialogFragment implements WeakCountDownTimer.CountdownCallback {
    public GameDialogHangupDetectionBinding binding;
    public int ctrlType;
    public boolean gameClosed;
    /**
     * Set once in onViewCreated from the controller's remaining time. It labels the first
     * countdown text and sets the timer length. Later ticks query the controller directly instead.
     */
    public int remainingSeconds;
    public WeakCountDownTimer countDownTimer;

    /**
     * Static accessor the anonymous click listeners use to read ctrlType.
     */
    public static int getCtrlType(HangupDialogFragment hangupDialogFragment) {
        return hangupDialogFragment.ctrlType;
    }

    private void setupViews() {
        // In closed mode the exit button is hidden and the continue button becomes a plain
        // confirm. Its click still runs the keepPlaying handler set up below.
        if (this.gameClosed) {
            if (this.ctrlType == 2) {
                this.binding.fourthTextView.setText(R.string.game_hangup_closed_title_secondary);
                this.binding.thirdTextView.setText(R.string.game_hangup_closed_content_secondary);
            } else {
                this.binding.fourthTextView.setText(R.string.game_hangup_closed_title);
                this.binding.thirdTextView.setText(R.string.game_hangup_closed_content);
            }
            this.binding.secondTextView.setText(com.talmero.pcgo.common.R.string.common_confirm);
            // GONE rather than INVISIBLE, so the exit button takes no space in the layout.
            this.binding.firstTextView.setVisibility(View.GONE);
        } else {
            this.binding.fourthTextView.setText(R.string.game_hangup_title);
            if (this.ctrlType == 2) {
                this.binding.thirdTextView.setText(R.string.game_hangup_content_secondary);
                this.binding.firstTextView.setText(getResources().getString(R.string.game_hangup_exit_secondary));
            } else {
                this.binding.thirdTextView.setText(R.string.game_hangup_content);
                this.binding.firstTextView.setText(getResources().getString(R.string.game_hangup_exit));
            }
            this.binding.secondTextView.setText(getResources().getString(R.string.game_hangup_continue_countdown, String.valueOf(this.remainingSeconds / 1000)));
        }
        this.binding.secondTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ctrlType 2 selects the secondary hangup controller; any other value selects the
                // primary one.
                if (HangupDialogFragment.getCtrlType(HangupDialogFragment.this) == 2) {
                    ServiceManager.getService(GameService.class).getGameMgr().getSecondaryHangupCtrl().keepPlaying();
                } else {
                    ServiceManager.getService(GameService.class).getGameMgr().getPrimaryHangupCtrl().keepPlaying();
                }
                HangupDialogFragment.this.dismissAllowingStateLoss();
                // Report code 1 is used for continue, 2 for exit and 3 for auto-exit or closed
                // display.
                GamePlayReporter.instance.reportHangupDialogClick(1);
            }
        });
        this.binding.firstTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (HangupDialogFragment.getCtrlType(HangupDialogFragment.this) == 2) {
                    ServiceManager.getService(GameService.class).getGameMgr().getSecondaryHangupCtrl().exit();
                } else {
                    ServiceManager.getService(GameService.class).getGameMgr().getPrimaryHangupCtrl().exit();
                }
                HangupDialogFragment.this.dismissAllowingStateLoss();
                GamePlayReporter.instance.reportHangupDialogClick(2);
            }
        });
    }

    /**
     * Does nothing, apart from a warning, when no activity is on the stack. A fresh fragment
     * always replaces any one already showing under the same tag, so at most one is visible per
     * activity.
     */
    /** The dialog manager's name for show(). */
    public static void showHangup(int type, boolean isClose) {
        show(type, isClose);
    }

    public static void show(int type, boolean isClose) {
        Activity currentActivity = BaseApp.gStack.getTopActivity();
        if (currentActivity == null) {
            Logger.warn("HangupDialogFragment", "HangupDialogFragment show activity is null", 54, "_HangupDialogFragment.java");
            return;
        }
        Bundle args = new Bundle();
        args.putInt("dialog_show_time", 60);
        args.putBoolean("key_game_closed", isClose);
        args.putInt("key_ctrl_type", type);
        if (DialogFragmentUtils.isShowingInActivity("HangupDialogFragment", currentActivity)) {
            DialogFragmentUtils.dismissDialogInActivity("HangupDialogFragment", currentActivity);
        }
        DialogFragmentUtils.showDialog("HangupDialogFragment", currentActivity, new HangupDialogFragment(), args, false);
    }

    /**
     * Reached only from the countdown paths. It reports code 3 and dismisses without calling
     * exit() on the controller. onDismiss then sees zero seconds left and skips keepPlaying.
     */
    public final void autoExit() {
        Logger.info("HangupDialogFragment", "autoExitDialog", 207, "_HangupDialogFragment.java");
        GamePlayReporter.instance.reportHangupDialogClick(3);
        dismissAllowingStateLoss();
    }

    @Override
    public void onCountdownTick(int timerId, int remainSec) {
        // A closed session has nothing to count down, so ticks neither update the label nor
        // auto-exit.
        if (this.gameClosed) {
            return;
        }
        // Whole seconds, truncated, from the controller. For example 1999 ms gives 1 and 999 ms
        // gives 0, which triggers the auto-exit below.
        long second = getRemainingTime() / 1000;
        if (second >= 0 && !isDetached()) {
            this.binding.secondTextView.setText(getResources().getString(R.string.game_hangup_continue_countdown, String.valueOf(second)));
        }
        // Cancelling first stops further ticks or the finish callback from calling autoExit again.
        if (second == 0) {
            cancelTimer();
            autoExit();
        }
    }

    @Override
    public void onCountdownFinish(int timerId) {
        Logger.info("HangupDialogFragment", "onTimerFinish", 199, "_HangupDialogFragment.java");
        // Backstop for when the timer ends before any tick has seen zero seconds. The timer runs
        // 2000 ms longer than the remaining time.
        if (this.gameClosed) {
            return;
        }
        autoExit();
    }

    private void cancelTimer() {
        Logger.info("HangupDialogFragment", "cancelTimer", 235, "_HangupDialogFragment.java");
        // Nulling the field makes repeated calls harmless, and both dismiss paths call this.
        WeakCountDownTimer weakCountDownTimer = this.countDownTimer;
        if (weakCountDownTimer != null) {
            weakCountDownTimer.cancelTimer();
            this.countDownTimer = null;
        }
    }

    @Override
    public void dismiss() {
        Logger.debug("HangupDialogFragment", "dismiss", 214, "_HangupDialogFragment.java");
        // Only the dismiss() entry point passes through here. The dismissAllowingStateLoss() calls
        // rely on onDismiss to stop the timer.
        cancelTimer();
        super.dismiss();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(ResourceUtil.getDrawable2(com.talmero.pcgo.modules_api.R.drawable.dialog_background));
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Touching outside dismisses the dialog. onDismiss then counts that as keep playing if
        // time remains.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        GameDialogHangupDetectionBinding inflatedBinding = GameDialogHangupDetectionBinding.inflate(inflater, container, false);
        this.binding = inflatedBinding;
        return inflatedBinding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        Logger.info("HangupDialogFragment", "onDismiss", 222, "_HangupDialogFragment.java");
        // Any dismissal with at least one whole second left, such as a tap outside, tells the
        // controller to keep playing. Here ctrlType 2 picks the secondary controller and anything
        // else the primary.
        if (getRemainingTime() / 1000 > 0) {
            if (this.ctrlType == 2) {
                ServiceManager.getService(GameService.class).getGameMgr().getSecondaryHangupCtrl().keepPlaying();
            } else {
                ServiceManager.getService(GameService.class).getGameMgr().getPrimaryHangupCtrl().keepPlaying();
            }
        }
        cancelTimer();
    }

    public final long getRemainingTime() {
        // Shared by the initial setup, every tick and onDismiss, so all of them agree on which
        // controller's clock they read.
        if (this.ctrlType == 2) {
            return ServiceManager.getService(GameService.class).getGameMgr().getSecondaryHangupCtrl().getRemainingMillis();
        }
        return ServiceManager.getService(GameService.class).getGameMgr().getPrimaryHangupCtrl().getRemainingMillis();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Falls back to the fragment arguments when there is no saved state. Without either, the
        // flags keep their defaults and ctrlType 0 reads the primary controller.
        if (savedInstanceState == null || !savedInstanceState.containsKey("key_ctrl_type")) {
            savedInstanceState = bundle;
        }
        if (savedInstanceState != null) {
            this.gameClosed = savedInstanceState.getBoolean("key_game_closed", false);
            this.ctrlType = savedInstanceState.getInt("key_ctrl_type");
            // Remaining time in milliseconds
            this.remainingSeconds = (int) getRemainingTime();
            Logger.infoFormat("HangupDialogFragment", "onViewCreated params: %s %s %s", new Object[]{Integer.valueOf(this.ctrlType), Integer.valueOf(this.remainingSeconds), Boolean.valueOf(this.gameClosed)}, 105, "_HangupDialogFragment.java");
        }
        setupViews();
        // Stops any timer left over from an earlier view before a new one is created, so two
        // timers never tick into the same callbacks.
        cancelTimer();
        // Runs 2000 ms past the controller's remaining time, ticking every 500 ms. For example,
        // 30000 ms remaining gives a 32000 ms timer, so ticks reach the zero-second check before
        // the timer itself finishes.
        WeakCountDownTimer weakCountDownTimer = new WeakCountDownTimer(this.remainingSeconds + 2000, 500L, this);
        this.countDownTimer = weakCountDownTimer;
        weakCountDownTimer.startTimer();
        GamePlayReporter.instance.reportHangupDialogShow();
        // A closed session is reported as shown and also as auto-handled (code 3), because it has
        // no countdown that would report later.
        if (this.gameClosed) {
            GamePlayReporter.instance.reportHangupDialogClick(3);
        }
    }
}
