package com.dalvenix.core.service;

/**
 * Static front of the {@link ServiceHub}: the service implementing an interface, created and
 * started on first use.
 */
public final class ServiceManager {
    private ServiceManager() {
    }

    public static <T> T getService(Class<T> api) {
        return ServiceHub.getInstance().getService(api);
    }

    /** Creates and starts the service now rather than on first use (module delayed init). */
    public static void initService(Class<?> api) {
        ServiceHub.getInstance().getService(api);
    }
}
