/*
 * Interface that hands out the app-wide controllers, session, config and push navigator through
 * one getter each.
 */
package app.config;

import navigation.IntentNavigator;

public interface AppComponent {
    AppInfoCtrl getAppInfoCtrl();

    DyConfigCtrl getDyConfigCtrl();

    UserInteractPageLiftTimeReport getUserInteractPageLiftTimeReport();

    SwitchCtrl getSwitchCtr();

    AppJumpCtrl getAppJumpCtrl();

    IntentNavigator getFireBasePushHandle();

    AppSession getAppSession();

    AppConfig getAppConfig();
}
