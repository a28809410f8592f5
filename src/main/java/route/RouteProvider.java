/*
 * Contract for a component that is initialised with an Android Context.
 */
package route;

import android.content.Context;

public interface RouteProvider {
    void init(Context context);
}
