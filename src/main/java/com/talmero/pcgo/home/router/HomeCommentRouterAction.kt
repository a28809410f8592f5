/*
 * Route action that opens the dynamic post detail page for any action. It builds a
 * WebExt.DynamicOnlyTag protobuf message from the owner id, event id and event type in the URI,
 * serializes it to bytes for the postcard, and adds a deep-link source label and the show_poster
 * flag read from the URI.
 */
package com.talmero.pcgo.home.router

import log.Logger
import uriutil.UriParamReader
import android.net.Uri
import app.dynamic.compose.DynamicJumpType
import com.alibaba.android.arouter.facade.Postcard
import com.google.protobuf.nano.MessageNano
import com.dalvenix.core.router.action.BaseRoute
import pelbevio.nano.WebExt

class HomeCommentRouterAction : BaseRoute() {

    override fun parseAction(action: String?): String {
        return "/dynamic/post/DynamicDetailActivity"
    }

    override fun onTransformParams(postcard: Postcard?, uri: Uri?) {
        // The target receives the post identity only as these serialized bytes under
        // "dynamic_uni", not as separate extras.
        val dynamicOnlyTag = WebExt.DynamicOnlyTag()
        dynamicOnlyTag.dynamicOwnerId = UriParamReader.getLong(uri, "dynamic_owner_id")
        dynamicOnlyTag.eventId = UriParamReader.getLong(uri, "event_id")
        dynamicOnlyTag.eventType = UriParamReader.getInt(uri, "event_type")
        val showPoster = UriParamReader.getBoolean(uri, "show_poster")
        Logger.i(TAG, "HomeCommentRouterAction onTransformParams dynamicOnlyTag=$dynamicOnlyTag,showPoster=${showPoster}")
        // With a null postcard nothing is added, though the URI is still read and logged above.
        postcard?.apply {
            withByteArray(
                "dynamic_uni",
                MessageNano.toByteArray(dynamicOnlyTag)
            )?.apply {
                // Marks the opening as coming from a deep link using the label of
                // DynamicJumpType.DEEP_LINK.
                withString("from", DynamicJumpType.DEEP_LINK.label)

                withBoolean("show_poster", showPoster)
            }
        }
    }

    companion object {
        private const val TAG = "HomeCommentRouterAction"
    }
}
