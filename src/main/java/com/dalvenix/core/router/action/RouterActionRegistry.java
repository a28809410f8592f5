package com.dalvenix.core.router.action;

import java.util.HashMap;
import java.util.Map;

/**
 * Deep-link action name ({@code dyaction}) -> the action class that handles it. Module inits
 * register their actions here.
 */
public final class RouterActionRegistry {
    private static final Map<String, Class<? extends BaseRoute>> sActions = new HashMap<>();

    private RouterActionRegistry() {
    }

    public static synchronized void register(String action, Class<? extends BaseRoute> actionClass) {
        sActions.put(action, actionClass);
    }

    public static synchronized Class<? extends BaseRoute> get(String action) {
        return action == null ? null : sActions.get(action);
    }
}
