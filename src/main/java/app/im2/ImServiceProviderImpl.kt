/*
 * The IM service (ImServiceProvider, bound by ImModuleInit): owns one of each IM controller. The
 * message controller, which registers the SDK listeners, is made on first use. Starting the
 * service sets up the IM SDK (ImLoginCtrl.init).
 */
package app.im2

import app.im.converter.ImMessageConverter
import app.config3.AppInfo
import com.dalvenix.core.service.ServiceBase
import com.dalvenix.core.service.ServiceParam
import com.talmero.component.dyim.R
import imapi.ImLoginCtrlApi
import imbridge.UserInfoProvider
import imservice.ConversationCtrl
import imservice.ImCallbackRegistry
import imservice.ImServiceProvider
import service.ImMessageCtrl as ImMessageCtrlApi

class ImServiceProviderImpl : ServiceBase(), ImServiceProvider {
    private val loginCtrl = ImLoginCtrl()
    private val msgConverter = ImMsgConverterProxy().apply { setConverter(ImMessageConverter()) }
    private val messageCtrl by lazy { ImMessageCtrl(msgConverter) }
    private val conversationCtrl = ImConversationDataSource()
    private val groupProxy = ImCallbackProxy()
    private val userProvider = DelegatingUserProvider()

    /** The SDK is set up once the service starts; its login asks ImLoginLife for the signature. */
    override fun onStart(vararg args: ServiceParam?) {
        loginCtrl.init(AppInfo.context.resources.getInteger(R.integer.im_sdk_app_id), ImLoginLife())
    }

    override fun imLoginCtrl(): ImLoginCtrlApi = loginCtrl

    override fun imMessageCtrl(): ImMessageCtrlApi = messageCtrl

    override fun imMsgConverterCtrl(): ImMsgConverterProxy = msgConverter

    override fun imConversationCtrl(): ConversationCtrl = conversationCtrl

    override fun imGroupProxyCtrl(): ImCallbackRegistry = groupProxy

    override fun imBaseProxyCtrl(): UserInfoProvider = userProvider
}
