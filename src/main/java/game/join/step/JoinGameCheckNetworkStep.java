/*
 * Join step that gates on connectivity: with no available network it shows a toast and fails,
 * otherwise it passes control straight to the next step.
 */
package game.join.step;

import game.join.JoinGameMgr;
import app.util.NetworkUtils;

import com.talmero.pcgo.common.R;
import com.talmero.pcgo.common.ui.widget.ToastUtils;
import com.dalvenix.core.app.BaseApp;

public class JoinGameCheckNetworkStep extends JoinGameStep {

  public JoinGameCheckNetworkStep(JoinGameMgr core) {
    super(core);
  }

  @Override
  public void onStepEnter() {
    if (!NetworkUtils.isNetworkAvailable(BaseApp.getContext())) {
      ToastUtils.showRes(R.string.network_unavailable_tips);
      this.fail();
    } else {
      this.next();
    }
  }

  @Override
  public void onStepExit() {
  }
}
