/*
 * Declares one request class per chat-agent method, each pairing a request message type with a
 * response type and a function name. The shared base fixes the interface name and defaults
 * isLocal() to true and isSecure() to false; only ChatPromptCall and GetUserDialogInfoCall
 * override both, to false and true. Every subclass builds a new empty response each time
 * createDefaultResponse() runs, and all other behaviour is inherited from CacheableRequest.
 */
package app.rpc

import com.google.protobuf.nano.MessageNano

import pelbevio.nano.ChatAgentExt.ChatAgentAIGCGetRecommendReplyReq
import pelbevio.nano.ChatAgentExt.ChatAgentAIGCGetRecommendReplyRes
import pelbevio.nano.ChatAgentExt.ChatAgentAIGCImagePickReq
import pelbevio.nano.ChatAgentExt.ChatAgentAIGCImagePickRes
import pelbevio.nano.ChatAgentExt.ChatAgentAIGCImageRatingReq
import pelbevio.nano.ChatAgentExt.ChatAgentAIGCImageRatingRes
import pelbevio.nano.ChatAgentExt.ChatAgentChatPromptReq
import pelbevio.nano.ChatAgentExt.ChatAgentChatPromptRes
import pelbevio.nano.ChatAgentExt.ChatAgentContactReq
import pelbevio.nano.ChatAgentExt.ChatAgentContactRes
import pelbevio.nano.ChatAgentExt.ChatAgentDeleteChatHistoryReq
import pelbevio.nano.ChatAgentExt.ChatAgentDeleteChatHistoryRes
import pelbevio.nano.ChatAgentExt.ChatAgentGetCategoryReq
import pelbevio.nano.ChatAgentExt.ChatAgentGetCategoryRes
import pelbevio.nano.ChatAgentExt.ChatAgentGetCharacterListReq
import pelbevio.nano.ChatAgentExt.ChatAgentGetCharacterListRes
import pelbevio.nano.ChatAgentExt.ChatAgentGetChatHistoryReq
import pelbevio.nano.ChatAgentExt.ChatAgentGetChatHistoryRes
import pelbevio.nano.ChatAgentExt.ChatAgentGetUserDialogInfoReq
import pelbevio.nano.ChatAgentExt.ChatAgentGetUserDialogInfoRes
import pelbevio.nano.ChatAgentExt.ChatAgentGetUserDialogsReq
import pelbevio.nano.ChatAgentExt.ChatAgentGetUserDialogsRes
import pelbevio.nano.ChatAgentExt.ChatAgentPullChatPromptResponseReq
import pelbevio.nano.ChatAgentExt.ChatAgentPullChatPromptResponseRes
import pelbevio.nano.ChatAgentExt.ChatAgentReGenerateResponseReq
import pelbevio.nano.ChatAgentExt.ChatAgentRechargeChatQuotaReq
import pelbevio.nano.ChatAgentExt.ChatAgentRechargeChatQuotaRes
import pelbevio.nano.ChatAgentExt.ChatAgentRecommendedPopReq
import pelbevio.nano.ChatAgentExt.ChatAgentRecommendedPopRes
import pelbevio.nano.ChatAgentExt.ChatAgentUnlockImageReq
import pelbevio.nano.ChatAgentExt.ChatAgentUnlockImageRes

/**
 * Subclasses need only supply createDefaultResponse() and getFuncName(); the two flags below are
 * defaults, and none of the sixteen nested calls overrides the interface name.
 */
abstract class ChatAgentCall<Req : MessageNano, Rsp : MessageNano>(req: Req) :
    CacheableRequest<Req, Rsp>(req) {

    override fun isLocal(): Boolean {
        return true
    }

    override fun isSecure(): Boolean {
        return false
    }

    override fun getInterfaceName(): String {
        return "chatAgent.ChatAgentExtObj"
    }

    /**
     * Its response type, ChatAgentChatPromptRes, is shared with ReGenerateResponseCall, which
     * keeps the base flags instead, so the two return the same type while differing in isLocal()
     * and isSecure().
     */
    class ChatPromptCall(req: ChatAgentChatPromptReq) : ChatAgentCall<ChatAgentChatPromptReq, ChatAgentChatPromptRes>(req) {


        /**
         * A new instance on every call, so changes made to one returned response never show up in
         * the next; DynamicCall instead hands back the same object each time.
         */
        override fun createDefaultResponse(): ChatAgentChatPromptRes {
            return ChatAgentChatPromptRes()
        }

        override fun isLocal(): Boolean {
            return false
        }

        override fun isSecure(): Boolean {
            return true
        }

        override fun getFuncName(): String {
            return "ChatAgentChatPrompt"
        }
    }

    /**
     * Keeps the base flags; only the response type and function name differ from the base.
     */
    class GetCharacterListCall(req: ChatAgentGetCharacterListReq) : ChatAgentCall<ChatAgentGetCharacterListReq, ChatAgentGetCharacterListRes>(req) {


        override fun createDefaultResponse(): ChatAgentGetCharacterListRes {
            return ChatAgentGetCharacterListRes()
        }


        override fun getFuncName(): String {
            return "ChatAgentGetCharacterList"
        }
    }

    /**
     * Category lookup, with the same inherited flags as the character list call.
     */
    class GetCategoryCall(req: ChatAgentGetCategoryReq) : ChatAgentCall<ChatAgentGetCategoryReq, ChatAgentGetCategoryRes>(req) {


        override fun createDefaultResponse(): ChatAgentGetCategoryRes {
            return ChatAgentGetCategoryRes()
        }


        override fun getFuncName(): String {
            return "ChatAgentGetCategory"
        }
    }

    /**
     * Inherits the base flags unchanged, like the list and category calls above.
     */
    class RechargeChatQuotaCall(req: ChatAgentRechargeChatQuotaReq) : ChatAgentCall<ChatAgentRechargeChatQuotaReq, ChatAgentRechargeChatQuotaRes>(req) {


        override fun createDefaultResponse(): ChatAgentRechargeChatQuotaRes {
            return ChatAgentRechargeChatQuotaRes()
        }


        override fun getFuncName(): String {
            return "ChatAgentRechargeChatQuota"
        }
    }


    /**
     * Dialog list call with base flags; GetUserDialogInfoCall below overrides them despite the
     * similar name.
     */
    class GetUserDialogsCall(req: ChatAgentGetUserDialogsReq) : ChatAgentCall<ChatAgentGetUserDialogsReq, ChatAgentGetUserDialogsRes>(req) {


        override fun createDefaultResponse(): ChatAgentGetUserDialogsRes {
            return ChatAgentGetUserDialogsRes()
        }


        override fun getFuncName(): String {
            return "ChatAgentGetUserDialogs"
        }
    }

    /**
     * Like ChatPromptCall, it overrides both flags; a new call needing the same handling has to
     * override both methods, since the base supplies only the opposite pair.
     */
    class GetUserDialogInfoCall(req: ChatAgentGetUserDialogInfoReq) : ChatAgentCall<ChatAgentGetUserDialogInfoReq, ChatAgentGetUserDialogInfoRes>(req) {


        override fun createDefaultResponse(): ChatAgentGetUserDialogInfoRes {
            return ChatAgentGetUserDialogInfoRes()
        }

        override fun isLocal(): Boolean {
            return false
        }

        override fun isSecure(): Boolean {
            return true
        }

        override fun getFuncName(): String {
            return "ChatAgentGetUserDialogInfo"
        }
    }

    /**
     * This history read and DeleteChatHistoryCall below both inherit the base flags and differ
     * only in message types and function name.
     */
    class GetChatHistoryCall(req: ChatAgentGetChatHistoryReq) : ChatAgentCall<ChatAgentGetChatHistoryReq, ChatAgentGetChatHistoryRes>(req) {


        override fun createDefaultResponse(): ChatAgentGetChatHistoryRes {
            return ChatAgentGetChatHistoryRes()
        }


        override fun getFuncName(): String {
            return "ChatAgentGetChatHistory"
        }
    }

    /**
     * Uses its own delete request and response types with the inherited flags.
     */
    class DeleteChatHistoryCall(req: ChatAgentDeleteChatHistoryReq) : ChatAgentCall<ChatAgentDeleteChatHistoryReq, ChatAgentDeleteChatHistoryRes>(req) {


        override fun createDefaultResponse(): ChatAgentDeleteChatHistoryRes {
            return ChatAgentDeleteChatHistoryRes()
        }


        override fun getFuncName(): String {
            return "ChatAgentDeleteChatHistory"
        }
    }

    /**
     * Image unlock call; its function name, like its message types, has no AIGC segment.
     */
    class UnlockImageCall(req: ChatAgentUnlockImageReq) : ChatAgentCall<ChatAgentUnlockImageReq, ChatAgentUnlockImageRes>(req) {


        override fun createDefaultResponse(): ChatAgentUnlockImageRes {
            return ChatAgentUnlockImageRes()
        }


        override fun getFuncName(): String {
            return "ChatAgentUnlockImage"
        }
    }

    /**
     * The function name keeps the AIGC segment from the message type names although the class name
     * drops it; the same holds for ImageRatingCall and GetRecommendReplyCall.
     */
    class ImagePickCall(req: ChatAgentAIGCImagePickReq) : ChatAgentCall<ChatAgentAIGCImagePickReq, ChatAgentAIGCImagePickRes>(req) {


        override fun createDefaultResponse(): ChatAgentAIGCImagePickRes {
            return ChatAgentAIGCImagePickRes()
        }


        override fun getFuncName(): String {
            return "ChatAgentAIGCImagePick"
        }
    }

    /**
     * Rating call on the AIGC image messages, base flags unchanged.
     */
    class ImageRatingCall(req: ChatAgentAIGCImageRatingReq) : ChatAgentCall<ChatAgentAIGCImageRatingReq, ChatAgentAIGCImageRatingRes>(req) {


        override fun createDefaultResponse(): ChatAgentAIGCImageRatingRes {
            return ChatAgentAIGCImageRatingRes()
        }


        override fun getFuncName(): String {
            return "ChatAgentAIGCImageRating"
        }
    }

    /**
     * No response type of its own is paired here: the request is ChatAgentReGenerateResponseReq
     * but the default response is a ChatAgentChatPromptRes, and the function name adds an AIGC
     * segment absent from both the class and request names.
     */
    class ReGenerateResponseCall(req: ChatAgentReGenerateResponseReq) : ChatAgentCall<ChatAgentReGenerateResponseReq, ChatAgentChatPromptRes>(req) {


        override fun createDefaultResponse(): ChatAgentChatPromptRes {
            return ChatAgentChatPromptRes()
        }


        override fun getFuncName(): String {
            return "ChatAgentAIGCReGenerateResponse"
        }
    }

    /**
     * Pulls a prompt response with its own response type, separate from ChatAgentChatPromptRes,
     * and base flags.
     */
    class PullChatPromptResponseCall(req: ChatAgentPullChatPromptResponseReq) : ChatAgentCall<ChatAgentPullChatPromptResponseReq, ChatAgentPullChatPromptResponseRes>(req) {


        override fun createDefaultResponse(): ChatAgentPullChatPromptResponseRes {
            return ChatAgentPullChatPromptResponseRes()
        }


        override fun getFuncName(): String {
            return "ChatAgentPullChatPromptResponse"
        }
    }


    /**
     * Recommended-pop call with base flags and matching request and response types.
     */
    class RecommendedPopCall(req: ChatAgentRecommendedPopReq) : ChatAgentCall<ChatAgentRecommendedPopReq, ChatAgentRecommendedPopRes>(req) {


        override fun createDefaultResponse(): ChatAgentRecommendedPopRes {
            return ChatAgentRecommendedPopRes()
        }


        override fun getFuncName(): String {
            return "ChatAgentRecommendedPop"
        }
    }


    /**
     * Recommended-reply call with matching AIGC request and response types and base flags.
     */
    class GetRecommendReplyCall(req: ChatAgentAIGCGetRecommendReplyReq) :
        ChatAgentCall<ChatAgentAIGCGetRecommendReplyReq, ChatAgentAIGCGetRecommendReplyRes>(req) {


        override fun createDefaultResponse(): ChatAgentAIGCGetRecommendReplyRes {
            return ChatAgentAIGCGetRecommendReplyRes()
        }


        override fun getFuncName(): String {
            return "ChatAgentAIGCGetRecommendReply"
        }
    }


    /**
     * Contact call, keeping every base default like most calls here.
     */
    class ContactCall(req: ChatAgentContactReq) :
        ChatAgentCall<ChatAgentContactReq, ChatAgentContactRes>(req) {


        override fun createDefaultResponse(): ChatAgentContactRes {
            return ChatAgentContactRes()
        }


        override fun getFuncName(): String {
            return "ChatAgentContact"
        }
    }
}
