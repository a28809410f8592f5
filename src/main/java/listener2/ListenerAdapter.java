/*
 * Empty defaults for onStart, onPause and onResume; onStop stays abstract, so each concrete
 * subclass must implement it.
 */
package listener2;

import app.router.RoutePostcard;

public abstract class ListenerAdapter implements Listener {
    @Override // listener2.Listener
    public void onStart(RoutePostcard card) {
    }

    @Override // listener2.Listener
    public void onPause(RoutePostcard card) {
    }

    @Override // listener2.Listener
    public void onResume(RoutePostcard card) {
    }
}
