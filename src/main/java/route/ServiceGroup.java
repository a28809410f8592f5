/*
 * Contract for adding string-keyed BaseRoute entries into a map the caller supplies.
 */
package route;

import routing.BaseRoute;

import java.util.Map;

public interface ServiceGroup {
    void loadInto(Map<String, BaseRoute> providers);
}
