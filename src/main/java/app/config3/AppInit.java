/*
 * Static entry points that forward per-process setup, framework setup and framework release to
 * AppInfo, passing the Application unchanged.
 */
package app.config3;

import android.app.Application;

public class AppInit {

    public static void initProcessInfo(Application application) {
        AppInfo.initProcessInfo(application);
    }

    public static void initFramework(Application application) {
        AppInfo.init(application);
    }

    public static void releaseFramework(Application application) {
        AppInfo.release(application);
    }

}
