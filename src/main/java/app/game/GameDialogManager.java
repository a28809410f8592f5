/*
 * Shows the game's modal alert dialogs for kick-out, network error, reconnect failure, account
 * error and disconnect, plus the hang-up dialog. Each of the five Activity-taking methods returns
 * early on a null activity. Each then checks DialogFragmentUtils for a fragment already showing
 * under its tag, so repeated calls do not stack copies, and passes the same tag to show. Button
 * presses go to optional caller callbacks, which are null-checked before use, or to services
 * looked up from ServiceManager for reporting and logout.
 */
package app.game;

import android.app.Activity;
import android.text.TextUtils;

import app.prefs.LoginService;
import app.report.ReportHub;
import app.util2.DialogFragmentUtils;
import app.util2.ErrorUtils;
import app.util2.ThreadUtil;
import app.util2.ResourceUtil;
import log.Logger;

import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment;
import com.talmero.pcgo.game.R;
import com.talmero.pcgo.game.dialog.HangupDialogFragment;
import com.dalvenix.core.service.ServiceManager;

import game.session.GameService;

public class GameDialogManager {
	/**
	 * The three callback types are identical single-method hooks and differ only in which dialog
	 * event the methods below wire them to.
	 */
	public interface DismissCallback {
		void invoke();
	}

	public interface ConfirmCallback {
		void invoke();
	}

	public interface CancelCallback {
		void invoke();
	}

	/**
	 * Shows a single-button, non-cancelable kick-out notice whose title combines message and
	 * errCode; a null activity or an empty message shows nothing.
	 */
	public static void showKickOutDialog(Activity activity, int errCode, String message, ConfirmCallback confirm) {
		if (activity == null || TextUtils.isEmpty(message)) {
			return;
		}

		String msg = ErrorUtils.buildErrorMessage(message, errCode);
		// showReconnectFailedDialog also checks this tag, so an open kick-out notice suppresses a
		// reconnect-failed dialog.
		if (DialogFragmentUtils.isShowingInActivity("flag_show_kick_out", activity)) {
			return;
		}

		new NormalAlertDialogFragment.Builder()
				.setTitle(msg)
				.setCancelable(false)
				.setShowCancelButton(false)
				.setConfirmText(ResourceUtil.getString(activity, com.talmero.pcgo.common.R.string.common_dialog_confirm))
				.setConfirmClickListener(new NormalAlertDialogFragment.ConfirmListener() {
					@Override
					public void onConfirmClicked() {
						if (confirm != null) {
							confirm.invoke();
						}
					}
				})
				.show(activity, "flag_show_kick_out");
	}

	/**
	 * Offers cancel and confirm buttons for a network error and reports the chosen action as 0 for
	 * cancel and 1 for confirm; only cancel reaches the caller's callback.
	 */
	public static void showNetworkExceptionDialog(Activity activity, int errorCode, CancelCallback cancel) {
		if (activity == null) {
			return;
		}

		String errorMessage = ErrorUtils.buildErrorMessage(ResourceUtil.getString(com.talmero.pcgo.common.R.string.common_network_exception_message), errorCode);
		if (!DialogFragmentUtils.isShowingInActivity("flag_show_network_exception", activity)) {
			new NormalAlertDialogFragment.Builder()
					.setTitle(errorMessage)
					.setCancelText(ResourceUtil.getString(activity, R.string.game_dialog_negative))
					.setConfirmText(ResourceUtil.getString(activity, R.string.game_network_exception_confirm))
					.setCancelClickListener(new NormalAlertDialogFragment.CancelListener() {
						@Override
						public void onCancelClicked() {
							ReportHub reportHub = ServiceManager.getService(ReportHub.class);
							reportHub.getGameUmengReport().reportNetworkExceptionAction(0);

							if (cancel != null)
								cancel.invoke();
						}
					}).setConfirmClickListener(new NormalAlertDialogFragment.ConfirmListener() {
						@Override
						public void onConfirmClicked() {
							ReportHub reportHub = ServiceManager.getService(ReportHub.class);
							reportHub.getGameUmengReport().reportNetworkExceptionAction(1);
						}
					}).show(activity, "flag_show_network_exception");
		}
	}

	/**
	 * Shows a non-cancelable reconnect-failure dialog. The error code picks the wording of the
	 * body and of the left button, and the code is appended to the body text.
	 */
	public static void showReconnectFailedDialog(Activity activity, int errorCode, ConfirmCallback confirm, CancelCallback cancel) {
		if (activity == null) {
			return;
		}

		String leftButtonText = ResourceUtil.getString(R.string.game_reconnect_failed_negative);
		String errorMessage = ResourceUtil.getString(R.string.game_reconnect_failed_message);

		// For example, errorCode 21002 keeps the default left button but swaps in the alternate
		// message, while 90101 keeps the default message and swaps the button text; no code listed
		// here changes both.
		if (errorCode == 21002 || errorCode == 21003) {
			errorMessage = ResourceUtil.getString(R.string.game_reconnect_failed_message_alternate);
		}

		if (errorCode == 90101 || errorCode == 90107 || errorCode == 6) {
			leftButtonText = ResourceUtil.getString(R.string.game_reconnect_failed_negative_alternate);
		}

		String message = ErrorUtils.buildErrorMessageWithDetail(errorMessage, errorCode, "");
		// Any of four open dialogs blocks this one: another reconnect-failed, a
		// change-game-failed, an account-exception or a kick-out dialog.
		if (DialogFragmentUtils.isShowingInActivity("game_dialog_reconnect_failed", activity) || DialogFragmentUtils.isShowingInActivity("game_dialog_change_game_failed", activity) || DialogFragmentUtils.isShowingInActivity("flag_show_account_exception", activity) || DialogFragmentUtils.isShowingInActivity("flag_show_kick_out", activity)) {
			return;
		}

		new NormalAlertDialogFragment.Builder()
				.setCancelable(false)
				.setTitle(ResourceUtil.getString(R.string.game_reconnect_failed_title))
				.setContent(message)
				.setCancelText(leftButtonText)
				.setConfirmText(ResourceUtil.getString(R.string.game_reconnect_failed_confirm))
				.setConfirmClickListener(new NormalAlertDialogFragment.ConfirmListener() {
					@Override
					public void onConfirmClicked() {
						if (confirm != null) {
							confirm.invoke();
						}
					}
				})
				.setCancelClickListener(new NormalAlertDialogFragment.CancelListener() {
					@Override
					public void onCancelClicked() {
						if (cancel != null) {
							cancel.invoke();
						}
					}
				}).show(activity, "game_dialog_reconnect_failed");
	}

	/**
	 * Handles an account error by logging the player out: both buttons call logoutToLoginActivity,
	 * and the game manager's onLogout runs from the create listener before any button is pressed.
	 */
	public static void showAccountExceptionDialog(Activity activity, String message) {
		Logger.infoFormat("GameDialogManager", "showAccountExceptionDialog message=%s", new Object[]{message}, 129, "_GameDialogManager.java");

		// A null activity and an already-showing account dialog both take this branch and log the
		// same warning.
		if (activity == null || DialogFragmentUtils.isShowingInActivity("flag_show_account_exception", activity)) {
			Logger.warn("GameDialogManager", "flag_show_account_exception", 131, "_GameDialogManager.java");
			return;
		}

		new NormalAlertDialogFragment.Builder()
				.setTitle(message)
				.setCancelable(false)
				.setCancelText(ResourceUtil.getString(activity, R.string.game_dialog_negative))
				.setConfirmText(ResourceUtil.getString(activity, R.string.game_account_exception_confirm))
				.setCancelClickListener(new NormalAlertDialogFragment.CancelListener() {
					@Override
					public void onCancelClicked() {
						LoginService loginService = ServiceManager.getService(LoginService.class);
						loginService.logoutToLoginActivity();
					}
				}).setConfirmClickListener(new NormalAlertDialogFragment.ConfirmListener() {
					@Override
					public void onConfirmClicked() {
						LoginService loginService = ServiceManager.getService(LoginService.class);
						loginService.logoutToLoginActivity();
					}
				}).setCreateListener(new NormalAlertDialogFragment.CreateListener() {
					@Override
					public void onCreate() {
						GameService gameService = ServiceManager.getService(GameService.class);
						gameService.getGameMgr().onLogout();
					}
				}).show(activity, "flag_show_account_exception");
	}

	/**
	 * Shows a non-cancelable disconnect dialog whose confirm and cancel buttons go to the given
	 * callbacks; any of the three callbacks may be null.
	 */
	public static void showDisconnectDialog(Activity activity,
	                                        int errCode,
	                                        DismissCallback dismiss,
	                                        ConfirmCallback confirm,
	                                        CancelCallback cancel) {
		if (activity == null) {
			Logger.warn("GameDialogManager", "showDisconnectDialog activity==null", 368, "_GameDialogManager.java");
			return;
		}

		// The text read from game_disconnect_title becomes the dialog title, and
		// game_disconnect_message, extended with errCode, becomes the body.
		String title = ResourceUtil.getString(R.string.game_disconnect_message);
		String content = ResourceUtil.getString(R.string.game_disconnect_title);
		String errorMessage = ErrorUtils.buildErrorMessageWithDetail(title, errCode, "");

		if (DialogFragmentUtils.isShowingInActivity("game_dialog_disconnect", activity)) {
			return;
		}

		new NormalAlertDialogFragment.Builder()
				.setCancelable(false)
				.setTitle(content)
				.setContent(errorMessage)
				.setCancelText(ResourceUtil.getString(R.string.game_disconnect_negative))
				.setConfirmText(ResourceUtil.getString(R.string.game_disconnect_confirm))
				.setConfirmClickListener(new NormalAlertDialogFragment.ConfirmListener() {
					@Override
					public void onConfirmClicked() {
						if (confirm != null) {
							confirm.invoke();
						}
					}
				})
				.setCancelClickListener(new NormalAlertDialogFragment.CancelListener() {
					@Override
					public void onCancelClicked() {
						if (cancel != null) {
							cancel.invoke();
						}
					}
				})
				.setCreateListener(new NormalAlertDialogFragment.CreateListener() {
					// The dismiss callback runs from the create listener, so it fires when the
					// dialog is created.
					@Override
					public void onCreate() {
						if (dismiss != null) {
							dismiss.invoke();
						}
					}
				}).show(activity, "game_dialog_disconnect");
	}

	/**
	 * Wraps the call in a Runnable passed to ThreadUtil.runOnUiThread; progress and show are final
	 * so the Runnable can capture them.
	 */
	public static void showHangupDialog(final int progress, final boolean show) {
		ThreadUtil.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				HangupDialogFragment.showHangup(progress, show);
			}
		});
	}
}
