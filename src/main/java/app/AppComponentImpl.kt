package app

import app.config.AppComponent
import app.config.AppConfig
import app.config.AppInfoCtrl
import app.config.AppJumpCtrl as JumpCtrl
import app.config.AppSession
import app.config.DyConfigCtrl
import app.config.SwitchCtrl
import app.config.UserInteractPageLiftTimeReport
import app.rpc.WebExtCall
import com.dalvenix.core.service.ServiceBase
import com.dalvenix.core.service.ServiceManager
import com.dalvenix.core.service.ServiceParam
import navigation.IntentNavigator
import pelbevio.nano.WebExt

/**
 * The app-level controllers behind AppComponent (bound by com.talmero.pcgo.app.AppInit). On start
 * the system pushes are watched and the page time report is made the dynamic config's listener
 * (which watches push 700003);
 * the config is queried on each login (the request carries the uid; ServiceHub calls onLogin right
 * after start when the user is already logged in). The client config (AppConfig) and the push
 * intent handler (IntentNavigator) are services of their own.
 */
class AppComponentImpl : ServiceBase(), AppComponent {
    private val countryListCtrl = CountryListCtrl()
    private val dyConfigController = DyConfigController()
    private val pageLifeTimeReport = PageLifeTimeReport()
    private val switchController = SwitchController()
    private val appJumpCtrl = AppJumpCtrl()
    private val appSession = AppSessionCtrl()
    private val appPushManager = AppPushManager()

    override fun onStart(vararg args: ServiceParam?) {
        super.onStart(*args)
        dyConfigController.setListener(pageLifeTimeReport)
        appPushManager.registerPushListeners()
    }

    override fun onLogin() {
        super.onLogin()
        dyConfigController.queryDyConfig()
        // The client configs (the report reasons among them) go to the client config's handler.
        object : WebExtCall.GetClientConfCall(WebExt.GetClientConfReq()) {
            override fun onResponse(response: WebExt.GetClientConfRes?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                (getAppConfig() as AppConfigController).handleClientConfigs(response?.confs)
            }
        }.execute()
    }

    override fun getAppInfoCtrl(): AppInfoCtrl = countryListCtrl

    override fun getDyConfigCtrl(): DyConfigCtrl = dyConfigController

    override fun getUserInteractPageLiftTimeReport(): UserInteractPageLiftTimeReport = pageLifeTimeReport

    override fun getSwitchCtr(): SwitchCtrl = switchController

    override fun getAppJumpCtrl(): JumpCtrl = appJumpCtrl

    override fun getFireBasePushHandle(): IntentNavigator = ServiceManager.getService(IntentNavigator::class.java)

    override fun getAppSession(): AppSession = appSession

    override fun getAppConfig(): AppConfig = ServiceManager.getService(AppConfig::class.java)
}
