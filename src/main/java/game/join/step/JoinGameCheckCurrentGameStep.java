/*
 * Runs as the join step that checks what the owner is already doing before a new game is joined.
 * It first reports the join event and target game id, then reads the owner's session and the game
 * manager's state. With no current session it advances. State 5 shows a toast and fails. State 1
 * takes the queue path and state 4 the in-game path; either one advances at once for the same game
 * id, or else asks the user to confirm the switch. Any other state advances. Each branch ends in
 * next() or fail(), either directly or from a dialog button.
 */
package game.join.step;

import app.game.entry.GameEntry;
import game.session.GameService;
import game.session.GameSession;
import app.report.ReportHub;
import app.util2.ActivityUtil2;
import app.util2.DialogFragmentUtils;
import app.util2.ResourceUtil;
import game.join.JoinGameMgr;
import log.Logger;

import android.app.Activity;

import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment;
import com.talmero.pcgo.common.ui.widget.CommonToast;
import com.talmero.pcgo.game.R;
import com.dalvenix.core.service.ServiceManager;

public class JoinGameCheckCurrentGameStep extends JoinGameStep {

  public JoinGameCheckCurrentGameStep(JoinGameMgr core) {
    super(core);
  }

  @Override
  public void onStepEnter() {
    // Reporting comes before every check, so each entry into the step is counted even when the
    // join later fails.
    ServiceManager.getService(ReportHub.class).getGameUmengReport()
        .reportEvent("JoinGame");
    ServiceManager.getService(ReportHub.class).getGameUmengReport().reportGameId(getGameEntry().getGameId());
    GameEntry target = getGameEntry();
    GameSession gameSession = ServiceManager.getService(GameService.class).getOwnerGameSession();
    // Without a current session or its entry there is nothing to switch away from, so the join
    // continues unprompted.
    if (gameSession == null || gameSession.getGameEntry() == null) {
      Logger.info("JoinGameStepCheckCurrentGame", "gameSession or gameInfo is null", 49,
          "_JoinGameStepCheckCurrentGame.java");
      next();
      return;
    }

    Logger.infoFormat("JoinGameStepCheckCurrentGame", "joinGaming status:%d, BaseGameEntry:%s",
        new Object[]{ServiceManager.getService(GameService.class).getGameMgr().getState(), target.toString()}, 53,
        "_JoinGameStepCheckCurrentGame.java");
    GameEntry current = gameSession.getGameEntry();
    // Only states 5, 1 and 4 get special handling; every other value falls through to next().
    int gameState = ServiceManager.getService(GameService.class).getGameMgr().getState();
    if (gameState == 5) {
      CommonToast.showRes(R.string.game_allocating_tips);
      Logger.info("JoinGameStepCheckCurrentGame", "retry allocate return", 61,
          "_JoinGameStepCheckCurrentGame.java");
      fail();
    } else if (gameState == 1) {
      this.switchGameInQueue(current, target);
    } else if (gameState == 4) {
      this.switchGameInGame(current, target);
    } else {
      next();
    }
  }

  @Override
  public void onStepExit() {
  }

  public final void switchGameInGame(GameEntry current, GameEntry target) {
    Logger.infoFormat("JoinGameStepCheckCurrentGame",
        "changeGameInGame currentGameInfo=%s, targetGameInfo=%s",
        new Object[]{current.toString(), target.toString()}, 125, "_JoinGameStepCheckCurrentGame.java");

    // Same id as the game already held: no switch is needed, so no dialog is shown.
    if (current.getGameId() == target.getGameId()) {
      next();
      return;
    }

    this.confirmSwitchInGame(current.getGameName(), this.getGameEntry());
  }

  public final void switchGameInQueue(GameEntry current, GameEntry target) {
    Logger.infoFormat("JoinGameStepCheckCurrentGame",
        "changeGameInQueue currentGameInfo=%s, targetGameInfo=%s",
        new Object[]{current.toString(), target.toString()}, 86, "_JoinGameStepCheckCurrentGame.java");

    // Same id as the game already queued for: the join continues without leaving the queue.
    if (current.getGameId() == target.getGameId()) {
      next();
      return;
    }

    this.confirmSwitchInQueue(current.getGameName(), this.getGameEntry());
  }

  /**
   * Needs a foreground activity to host the dialog; it fails instead if there is none or if a
   * dialog with the same tag is already showing, so taps never stack a second prompt. The message
   * is formatted with the target's name only.
   */
  public final void confirmSwitchInQueue(String currentName, GameEntry target) {
    Activity activity = ActivityUtil2.getForegroundActivity();
    if (activity == null || DialogFragmentUtils.isShowingInActivity("flag_switch_game_type_in_queue", activity)) {
      Logger.warn("JoinGameStepCheckCurrentGame", "flag_switch_game_type_in_game", 103,
          "_JoinGameStepCheckCurrentGame.java");
      this.fail();
    } else {
      String content = String.format(
          ResourceUtil.getString(com.talmero.pcgo.common.R.string.game_switch_in_queue_content),
          target.getGameName());
      new NormalAlertDialogFragment.Builder().setContent(content)
          .setCancelText(ResourceUtil.getString(com.talmero.pcgo.common.R.string.game_switch_in_queue_cancel))
          .setConfirmText(ResourceUtil.getString(com.talmero.pcgo.common.R.string.game_switch_in_queue_confirm))
          .setConfirmClickListener(new NormalAlertDialogFragment.ConfirmListener() {
            @Override
            public void onConfirmClicked() {
              // The queue is cancelled before next(), so the following steps run with the old
              // queue already left.
              ServiceManager.getService(GameService.class).getGameMgr().getQueueCtrl().cancelQueue(true);
              JoinGameCheckCurrentGameStep.this.next();
            }
          }).setCancelClickListener(new NormalAlertDialogFragment.CancelListener() {
            @Override
            public void onCancelClicked() {
              JoinGameCheckCurrentGameStep.this.fail();
            }
          }).show(activity, "flag_switch_game_type_in_queue");
    }
  }

  /**
   * Same guard as the queue path but with its own tag; the message is formatted with the current
   * name first and the target name second, in that order.
   */
  public final void confirmSwitchInGame(String currentName, GameEntry target) {
    Activity activity = ActivityUtil2.getForegroundActivity();
    if (activity == null || DialogFragmentUtils.isShowingInActivity("flag_switch_game_type_in_game", activity)) {
      Logger.warn("JoinGameStepCheckCurrentGame", "flag_switch_game_type_in_game", 142,
          "_JoinGameStepCheckCurrentGame.java");
      this.fail();
    } else {
      String content = String.format(
          ResourceUtil.getString(com.talmero.pcgo.common.R.string.game_switch_in_game_content),
          currentName, target.getGameName());
      new NormalAlertDialogFragment.Builder().setContent(content)
          .setConfirmClickListener(new NormalAlertDialogFragment.ConfirmListener() {
            @Override
            public void onConfirmClicked() {
              // The current game is exited before next() lets the join carry on.
              ServiceManager.getService(GameService.class).getGameMgr().exitGame();
              JoinGameCheckCurrentGameStep.this.next();
            }
          }).setCancelClickListener(new NormalAlertDialogFragment.CancelListener() {
        @Override
        public void onCancelClicked() {
          JoinGameCheckCurrentGameStep.this.fail();
        }
      }).show(activity, "flag_switch_game_type_in_game");
    }
  }
}
