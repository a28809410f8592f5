/*
 * Contract for loading string-keyed BaseRoute entries into a map the caller passes in.
 */
package route;

import routing.BaseRoute;

import java.util.Map;

public interface RouteGroup {
    void loadInto(Map<String, BaseRoute> map);
}
