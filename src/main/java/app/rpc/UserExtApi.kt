/*
 * Builds DynamicCall objects for three functions of the user service. Each call is aimed at the
 * current servantName(), with a reflectively created empty response message as its template, and
 * has resetStrategy applied. Only claimFreeTranslationCard also chains complete().
 */
package app.rpc

import pelbevio.nano.UserExt.ClaimFreeTranslationCardReq
import pelbevio.nano.UserExt.ClaimFreeTranslationCardRes
import pelbevio.nano.UserExt.GetTouchGiftInfoReq
import pelbevio.nano.UserExt.GetTouchGiftInfoRes
import pelbevio.nano.UserExt.TouchGiftReq
import pelbevio.nano.UserExt.TouchGiftRes

object UserExtApi : RpcService() {
    /**
     * Declared as a var and read through servantName() each time a call is built, so reassigning
     * it redirects only the calls built afterwards.
     */
    var serviceName = "user.UserExtObj"

    override fun servantName(): String = serviceName

    fun getTouchGiftInfo(req: GetTouchGiftInfoReq): DynamicCall<GetTouchGiftInfoReq, GetTouchGiftInfoRes> {
        // Class.newInstance needs an accessible no-argument constructor on the response type, or
        // it throws at call time.
        return DynamicCall<GetTouchGiftInfoReq, GetTouchGiftInfoRes>(
                req,
                "GetTouchGiftInfo",
                servantName(),
                GetTouchGiftInfoRes::class.java.newInstance()
        ).apply { resetStrategy() }
    }

    fun touchGift(req:TouchGiftReq):DynamicCall<TouchGiftReq,TouchGiftRes>{
        return DynamicCall<TouchGiftReq, TouchGiftRes>(
            req,
            "TouchGift",
            servantName(),
            TouchGiftRes::class.java.newInstance()
        ).apply { resetStrategy() }
    }



    fun claimFreeTranslationCard(req:ClaimFreeTranslationCardReq):DynamicCall<ClaimFreeTranslationCardReq,ClaimFreeTranslationCardRes>{
        return DynamicCall<ClaimFreeTranslationCardReq, ClaimFreeTranslationCardRes>(
            req,
            "ClaimFreeTranslationCard",
            servantName(),
            ClaimFreeTranslationCardRes::class.java.newInstance()
        ).apply { resetStrategy() }.complete()
    }
}
