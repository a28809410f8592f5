package deeplink;

import android.text.TextUtils;
import android.util.Log;

import com.dalvenix.core.router.action.BaseRoute;
import com.dalvenix.core.router.action.RouterActionRegistry;

import uriutil.UriParamReader;

/**
 * Dispatches a deep link to the action registered for its {@code dyaction}.
 */
public final class RouterManager {
    private static final String TAG = "RouterManager";

    private RouterManager() {
    }

    /** App deep links use the app's own scheme; web and file links are not deep links. */
    public static boolean supportsScheme(String scheme) {
        return !TextUtils.isEmpty(scheme) && !"http".equalsIgnoreCase(scheme)
                && !"https".equalsIgnoreCase(scheme) && !"file".equalsIgnoreCase(scheme);
    }

    /** True when an action took the link. */
    public static boolean dispatch(RouterCallback request) {
        String action = UriParamReader.parseAction(request.getUri());
        Class<? extends BaseRoute> actionClass = RouterActionRegistry.get(action);
        if (actionClass == null) {
            Log.w(TAG, "no action for " + action + " in " + request.getUri());
            return false;
        }
        BaseRoute route;
        try {
            route = actionClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create router action " + actionClass.getName(), e);
        }
        route.invoke(request);
        return true;
    }
}
