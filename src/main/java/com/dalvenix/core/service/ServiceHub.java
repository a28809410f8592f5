package com.dalvenix.core.service;

import app.config3.AppLogger;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Service registry: module inits bind each service interface to the class name of its
 * implementation; the implementation is created by reflection on first use, started once and
 * registered on the event bus for its @Subscribe handlers.
 * Started services hear login ({@link #start()}) and logout ({@link #stop()}). The hub also owns the
 * background thread that services and delayed module inits post their work to.
 */
public class ServiceHub {
    private static final String TAG = "ServiceHub";
    private static volatile ServiceHub sInstance;

    /** interface -> implementation class name, as registered */
    private final Map<Class<?>, String> mImplNames = new HashMap<>();
    /** implementation class name -> started instance, in start order */
    private final Map<String, Object> mServices = new LinkedHashMap<>();
    /** implementation class names being started (guards @ServiceDepend cycles) */
    private final List<String> mStarting = new ArrayList<>();
    private boolean mLoggedIn;
    private boolean mDebug;
    private HandlerThread mThread;
    private Handler mHandler;

    public static ServiceHub getInstance() {
        if (sInstance == null) {
            synchronized (ServiceHub.class) {
                if (sInstance == null) {
                    sInstance = new ServiceHub();
                }
            }
        }
        return sInstance;
    }

    public void setDebug(boolean debug) {
        mDebug = debug;
    }

    public synchronized Handler getHandler() {
        if (mHandler == null) {
            mThread = new HandlerThread("ServiceHub");
            mThread.start();
            mHandler = new Handler(mThread.getLooper());
        }
        return mHandler;
    }

    /** Binds {@code api} to the implementation named {@code implClassName}. */
    public synchronized void register(Class<?> api, String implClassName) {
        if (mDebug) {
            Log.d(TAG, "register " + api.getName() + " -> " + implClassName);
        }
        mImplNames.put(api, implClassName);
    }

    /**
     * The started implementation of {@code api}. {@code api} may be a registered interface, an
     * implementation class, or a type that one registered implementation implements. Returns null
     * (and logs) when nothing implements it.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> T getService(Class<T> api) {
        String implName = mImplNames.get(api);
        if (implName == null) {
            implName = findImplName(api);
        }
        if (implName == null) {
            Log.e(TAG, "no implementation registered for " + api.getName());
            return null;
        }
        Object service = mServices.get(implName);
        if (service == null) {
            service = startService(implName);
        }
        return (T) service;
    }

    private String findImplName(Class<?> api) {
        if (mServices.containsKey(api.getName()) || mImplNames.containsValue(api.getName())) {
            return api.getName();
        }
        for (Map.Entry<String, Object> e : mServices.entrySet()) {
            if (api.isInstance(e.getValue())) {
                return e.getKey();
            }
        }
        for (String name : mImplNames.values()) {
            Class<?> impl = loadClass(name);
            if (impl != null && api.isAssignableFrom(impl)) {
                return name;
            }
        }
        if (!api.isInterface() && !java.lang.reflect.Modifier.isAbstract(api.getModifiers())) {
            return api.getName();   // a concrete service class asked for directly
        }
        return null;
    }

    private static Class<?> loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }

    private Object startService(String implName) {
        if (mStarting.contains(implName)) {
            throw new IllegalStateException("service dependency cycle at " + implName);
        }
        Class<?> impl = loadClass(implName);
        if (impl == null) {
            Log.e(TAG, "implementation class not found: " + implName);
            return null;
        }
        mStarting.add(implName);
        try {
            ServiceDepend depend = impl.getAnnotation(ServiceDepend.class);
            if (depend != null) {
                for (Class<?> dep : depend.depend()) {
                    getService(dep);
                }
            }
            Object service = impl.getDeclaredConstructor().newInstance();
            mServices.put(implName, service);
            if (service instanceof ServiceBase) {
                ServiceBase base = (ServiceBase) service;
                base.onStart();
                AppLogger.registerSafely(base);
                if (mLoggedIn) {
                    base.onLogin();
                }
            }
            if (mDebug) {
                Log.d(TAG, "started " + implName);
            }
            return service;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create service " + implName, e);
        } finally {
            mStarting.remove(implName);
        }
    }

    /** The user logged in: every started service hears onLogin, later ones when they start. */
    public void start() {
        List<ServiceBase> services;
        synchronized (this) {
            mLoggedIn = true;
            services = startedServices();
        }
        for (ServiceBase s : services) {
            s.onLogin();
        }
    }

    /** The user logged out: every started service hears onLogout. */
    public void stop() {
        List<ServiceBase> services;
        synchronized (this) {
            mLoggedIn = false;
            services = startedServices();
        }
        for (ServiceBase s : services) {
            s.onLogout();
        }
    }

    /** The app came back to the foreground: every started service hears onForeground. */
    public void onForeground() {
        List<ServiceBase> services;
        synchronized (this) {
            services = startedServices();
        }
        for (ServiceBase s : services) {
            s.onForeground();
        }
    }

    private List<ServiceBase> startedServices() {
        List<ServiceBase> list = new ArrayList<>();
        for (Object o : mServices.values()) {
            if (o instanceof ServiceBase) {
                list.add((ServiceBase) o);
            }
        }
        return list;
    }
}
