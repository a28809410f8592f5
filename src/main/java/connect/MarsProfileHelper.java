/*
 * Holds the app-wide transport profile and stamps it with the build's debug and test flags before
 * storing it. getProfile returns null until setProfile has run.
 */
package connect;

import app.config3.AppInfo;
import log.Logger;

import com.dalvenix.core.connect.mars.service.IMarsProfile;

public class MarsProfileHelper {
    private static IMarsProfile profile;

    public static IMarsProfile getProfile() {
        return profile;
    }

    public static void setProfile(IMarsProfile marsProfile) {
        profile = applyEnvironment(marsProfile);
    }

    private static IMarsProfile applyEnvironment(IMarsProfile marsProfile) {
        boolean test = false;
        boolean debug = false;
        debug = AppInfo.isDebug();
        // Only the Test environment sets the test flag; every other environment leaves it false.
        switch (AppInfo.getEnv()) {
            case Test:
                test = true;
                break;
        }
        Logger.infoFormat("MarsServiceProfile", "setMarsProfile test:%b debug:%b marsProfile:%s", new Object[]{Boolean.valueOf(test), Boolean.valueOf(debug), marsProfile}, 43, "_MarsServiceProfileHelper.java");
        // The passed profile itself is changed and stored.
        marsProfile.setDebug(debug);
        marsProfile.setTest(test);
        return marsProfile;
    }
}
