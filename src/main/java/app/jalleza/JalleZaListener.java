/*
 * Keeps a JalleZaActivity for use as a NormalBottomDialog view callback. It declares no callback
 * methods of its own.
 */
package app.jalleza;

import com.talmero.pcgo.user.loginchoise.JalleZaActivity;
import com.talmero.pcgo.user.loginchoise.widget.NormalBottomDialog;

public final class JalleZaListener implements NormalBottomDialog.ViewCallback {

    public final JalleZaActivity activity;

    public JalleZaListener(JalleZaActivity activity) {
        this.activity = activity;
    }
}
