/*
 * The calls the account-helper presenter makes on the input panel view.
 */
package game.inputpanel;

import com.talmero.pcgo.user.api.bean.GameLoginAccount;

public interface InputPanelView {

    void onAccountLoaded(GameLoginAccount gameLoginAccount);

    void selectKeyboardTab();

    void selectAccountTab();

    void clearAccountInput();
}
