/*
 * The IM service (ImServiceProvider, bound by ImModuleInit): owns one of each IM controller. The
 * message controller, which registers the SDK listeners, is made on first use.
 */
package app.im2

import app.im.converter.ImMessageConverter
import com.dalvenix.core.service.ServiceBase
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

    override fun imLoginCtrl(): ImLoginCtrlApi = loginCtrl

    override fun imMessageCtrl(): ImMessageCtrlApi = messageCtrl

    override fun imMsgConverterCtrl(): ImMsgConverterProxy = msgConverter

    override fun imConversationCtrl(): ConversationCtrl = conversationCtrl

    override fun imGroupProxyCtrl(): ImCallbackRegistry = groupProxy

    override fun imBaseProxyCtrl(): UserInfoProvider = userProvider
}
