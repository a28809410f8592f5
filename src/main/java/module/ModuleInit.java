package module;

/**
 * Start-up hooks of one module. {@link ModuleLoader} creates the init by class name, calls
 * {@link #init}, {@link #registerServices}, {@link #registerRouterAction} and {@link #registerARouter}
 * at once, {@link #delayInit} later on the service thread.
 */
public interface ModuleInit {
    void init();

    void registerServices();

    void registerRouterAction();

    void registerARouter();

    void delayInit();

    void initAfterLaunchCompleted();
}
