/*
 * Contract for filling a map of string keys to RouteGroup classes rather than instances.
 */
package route;

import java.util.Map;

public interface RouteGroupIndex {
    void loadInto(Map<String, Class<? extends RouteGroup>> map);
}
