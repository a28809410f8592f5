/*
 * Holds process-wide static caches for routing: route groups and routes by string key, provider
 * instances by class along with provider routes, and interceptor classes by integer priority plus
 * interceptor instances. It has no methods, so other code fills and reads these maps directly.
 */
package router;

import com.alibaba.android.arouter.facade.template.IInterceptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import route.BaseRoute;
import routetemplate.CommunityUnReadState;
import routetemplate.RouteProvider;

public class RouteWarehouse {

    // Cache route and metas
    public static Map<String, Class<? extends CommunityUnReadState>> groupIndex = new HashMap<>();
    public static Map<String, BaseRoute> routes = new HashMap<>();

    // Cache provider
    public static Map<Class, RouteProvider> providers = new HashMap<>();
    public static Map<String, BaseRoute> providerRoutes = new HashMap<>();


    // Cache interceptor
    public static Map<Integer, Class<? extends IInterceptor>> interceptorIndex = new routerutil.UniqueKeyMap<>("More than one interceptors use same priority [%s]");
    public static List<IInterceptor> interceptors = new ArrayList<>();

}
