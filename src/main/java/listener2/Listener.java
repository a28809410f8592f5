/*
 * Callbacks for start, resume, pause and stop, each receiving the RoutePostcard involved.
 */
package listener2;

import app.router.RoutePostcard;

public interface Listener {
    void onPause(RoutePostcard routePostcard);

    void onResume(RoutePostcard routePostcard);

    void onStart(RoutePostcard routePostcard);

    void onStop(RoutePostcard routePostcard);
}
