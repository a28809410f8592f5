package base;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * The application's lifecycle delegate: DefaultApp hands each Application callback to it.
 */
public interface BaseViewProvider {
    void init(Application app);

    void onBaseContextAttached(Context base);

    void onCreate();

    void onConfigurationChanged(Configuration newConfig);

    void onLowMemory();

    void onTerminate();

    void onTrimMemory(int level);
}
