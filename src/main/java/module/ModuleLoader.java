package module;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads module inits by class name and runs their hooks.
 */
public class ModuleLoader {
    private static final String TAG = "ModuleLoader";
    private static final ModuleLoader sInstance = new ModuleLoader();

    private final List<ModuleInit> mModules = new ArrayList<>();

    public static ModuleLoader getInstance() {
        return sInstance;
    }

    /**
     * Creates the module init named {@code className} and runs its immediate hooks: init, then
     * service and router registration. A missing class is logged and skipped.
     */
    public void loadModule(String className) {
        ModuleInit module;
        try {
            module = (ModuleInit) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            Log.e(TAG, "module init not found: " + className);
            return;
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalStateException("cannot create module init " + className, e);
        }
        synchronized (mModules) {
            mModules.add(module);
        }
        module.init();
        module.registerServices();
        module.registerRouterAction();
        module.registerARouter();
    }

    /** Runs the delayed hook of every loaded module, in load order. */
    public void delayInit() {
        List<ModuleInit> modules;
        synchronized (mModules) {
            modules = new ArrayList<>(mModules);
        }
        for (ModuleInit module : modules) {
            module.delayInit();
        }
    }

    /** Runs the after-launch hook of every loaded module, in load order (see base.DelayInitHelper). */
    public void initAfterLaunchCompleted() {
        List<ModuleInit> modules;
        synchronized (mModules) {
            modules = new ArrayList<>(mModules);
        }
        for (ModuleInit module : modules) {
            module.initAfterLaunchCompleted();
        }
    }
}
