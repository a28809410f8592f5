/*
 * Stand-in for the Tencent Matrix APM SDK (com.tencent.matrix), which the Maven repository does not
 * serve. Only the members the app's APM code (app.apm, app.trace, app.janky) calls, written from those callers.
 */
package com.tencent.matrix;

import android.app.Application;

import com.tencent.matrix.plugin.Plugin;
import com.tencent.matrix.plugin.PluginListener;

import java.util.ArrayList;
import java.util.List;

/** Holds the installed plugins; init makes the instance that with() returns. */
public class Matrix {
    private static volatile Matrix sInstance;

    private final Application application;
    private final List<Plugin> plugins;

    private Matrix(Application application, PluginListener listener, List<Plugin> plugins) {
        this.application = application;
        this.plugins = plugins;
        for (Plugin plugin : plugins) {
            plugin.init(application, listener);
        }
    }

    public static Matrix init(Matrix matrix) {
        if (matrix == null) {
            throw new RuntimeException("Matrix init, Matrix should not be null.");
        }
        synchronized (Matrix.class) {
            if (sInstance == null) {
                sInstance = matrix;
            }
        }
        return sInstance;
    }

    public static boolean isInstalled() {
        return sInstance != null;
    }

    public static Matrix with() {
        if (sInstance == null) {
            throw new RuntimeException("you must init Matrix sdk first");
        }
        return sInstance;
    }

    public Application getApplication() {
        return application;
    }

    public <T extends Plugin> T getPluginByClass(Class<T> clazz) {
        for (Plugin plugin : plugins) {
            if (clazz.isInstance(plugin)) {
                return clazz.cast(plugin);
            }
        }
        return null;
    }

    public static class Builder {
        private final Application application;
        private PluginListener pluginListener;
        private final List<Plugin> plugins = new ArrayList<>();

        public Builder(Application application) {
            if (application == null) {
                throw new RuntimeException("matrix init, application is null");
            }
            this.application = application;
        }

        public Builder pluginListener(PluginListener pluginListener) {
            this.pluginListener = pluginListener;
            return this;
        }

        /**
         * A plugin that is already in the list is simply added again here, while Matrix throws
         * when a plugin with the same tag was added before.
         */
        public Builder plugin(Plugin plugin) {
            plugins.add(plugin);
            return this;
        }

        /**
         * A listener that was never set stays null in this stub, so plugins report their issues
         * nowhere; Matrix instead builds a default listener for the application.
         */
        public Matrix build() {
            return new Matrix(application, pluginListener, plugins);
        }
    }
}
