/*
 * Join step that, when the device is not on wifi, shows a mobile-network toast at most once per
 * date and records when it was shown in a key-value store. Whether or not the toast appears, the
 * step always advances.
 */
package game.join.step;

import app.util2.ResourceUtil;
import app.util2.TimeFormatUtils;
import game.join.JoinGameMgr;
import storage.KeyValueStore;
import app.util.NetworkUtils;

import com.talmero.pcgo.common.ui.widget.ToastUtils;
import com.talmero.pcgo.game.R;
import com.dalvenix.core.app.BaseApp;

public class JoinGameNetTipStep extends JoinGameStep {

  public JoinGameNetTipStep(JoinGameMgr core) {
    super(core);
  }

  @Override
  public void onStepEnter() {
    if (this.shouldShowNetTips()) {
      ToastUtils.showText(ResourceUtil.getString(R.string.game_mobile_network_tips));
      this.saveNetTipsTime();
    }

    this.next();
  }

  @Override
  public void onStepExit() {
  }

  public final boolean shouldShowNetTips() {
    String netType = NetworkUtils.getNetworkType(BaseApp.getContext());
    // Only the exact string "wifi" suppresses the tip; any other type, including an unknown one,
    // counts as mobile.
    if ("wifi".equals(netType)) {
      return false;
    }

    // Show the tips at most once per day
    return !TimeFormatUtils.isSameDate(KeyValueStore.getInstance(BaseApp.getContext())
        .getLong("play_game_net_tips_key", 0L), "yyyy-MM-dd");
  }

  /**
   * Stores the current time in epoch milliseconds under the key that shouldShowNetTips reads; it
   * runs before next(), so the record exists before the join moves on.
   */
  public final void saveNetTipsTime() {
    KeyValueStore.getInstance(BaseApp.getContext())
        .putLong("play_game_net_tips_key", System.currentTimeMillis());
  }
}
