/*
 * The IM layer's entry: login, messages, message conversion, conversations, the chat-room group
 * proxy and the current user's id, each as one controller.
 */
package imservice

import app.im2.ImMsgConverterProxy
import imapi.ImLoginCtrlApi
import imbridge.UserInfoProvider
import service.ImMessageCtrl

interface ImServiceProvider {
    fun imLoginCtrl(): ImLoginCtrlApi

    fun imMessageCtrl(): ImMessageCtrl

    fun imMsgConverterCtrl(): ImMsgConverterProxy

    fun imConversationCtrl(): ConversationCtrl

    fun imGroupProxyCtrl(): ImCallbackRegistry

    fun imBaseProxyCtrl(): UserInfoProvider
}
