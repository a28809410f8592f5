/*
 * Turns a recharge deep link into navigation to the Google Pay activity, forwarding the link's tab
 * and order-source query values.
 */
package com.talmero.pcgo.pay.router

import android.net.Uri
import com.dalvenix.core.router.action.BaseRoute
import log.Logger
import com.alibaba.android.arouter.facade.Postcard
import uriutil.UriParamReader

class RechargeAction : BaseRoute() {

    companion object {
        private val TAG = RechargeAction::class.simpleName
    }

    /**
     * Ignores the link and always returns the route path that gotoPay also opens.
     */
    override fun parseAction(deepLink: String?): String {
        Logger.info(TAG, "parseAction: $deepLink", 16, "_RechargeAction.kt")
        return "/pay/google/PayGoogleActivity"
    }

    /**
     * A null postcard skips every put.
     */
    override fun onTransformParams(postcard: Postcard?, uri: Uri?) {
        Logger.info(TAG, "onTransformParams: $postcard, uri: $uri", 21, "_RechargeAction.kt")
        postcard?.withInt("jump_tab", UriParamReader.getInt(uri, "jump_tab"))
        postcard?.withInt("top_tab", UriParamReader.getInt(uri, "top_tab"))
        postcard?.withString("order_source", UriParamReader.getString(uri, "order_source"))
    }
}
