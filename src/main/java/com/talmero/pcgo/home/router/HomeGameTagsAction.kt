/*
 * Route action that opens the game tag page, copying the label id and label name from the URI
 * under the same keys.
 */
package com.talmero.pcgo.home.router

import log.Logger
import uriutil.UriParamReader
import android.net.Uri
import com.alibaba.android.arouter.facade.Postcard
import com.dalvenix.core.router.action.BaseRoute

class HomeGameTagsAction : BaseRoute() {

    init {
        Logger.i(TAG, "HomeGameTagsAction init")
    }

    override fun parseAction(action: String?): String {
        return "/home/HomeGameTagActivity"
    }

    /**
     * Values returned by UriParamReader for missing parameters are passed on unchanged.
     */
    override fun onTransformParams(postcard: Postcard, uri: Uri?) {
        val tabId = UriParamReader.getInt(uri, "label_id")
        val tabName = UriParamReader.getString(uri, "label_name")
        Logger.i(TAG, "onTransformParams tabId=$tabId tabName:$tabName")
        postcard.apply {
            withInt("label_id", tabId)
            withString("label_name", tabName)
        }
    }

    companion object {
        const val TAG = "HomeGameTagsAction"
    }
}
