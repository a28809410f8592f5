/*
 * Maps each panel tab to its radio button id and turns a checked id into that panel's visibility.
 */
package game.inputpanel;

import android.view.View;

import com.talmero.pcgo.game.R;

public enum InputPanelType {
    PANEL_KEYBOARD(R.id.rb_keyboard),
    PANEL_ACCOUNT_HELPER(R.id.rb_account_helper);

    public int viewId;

    InputPanelType(int viewId) {
        this.viewId = viewId;
    }

    public int getVisibility(int checkedId) {
        return viewId == checkedId ? View.VISIBLE : View.GONE;
    }
}
