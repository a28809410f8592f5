package app.registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide components, one per type; registering a second one of a type replaces the first.
 */
public class ComponentRegistry {
    private static final ComponentRegistry INSTANCE = new ComponentRegistry();

    public final Map<Class<?>, Object> components = new ConcurrentHashMap<>();

    public static ComponentRegistry getInstance() {
        return INSTANCE;
    }

    public void register(Object component) {
        components.put(component.getClass(), component);
    }
}
