/*
 * Forwards a deep link to any ARouter page named by its "page_path" query parameter. invoke keeps
 * the caller's callback, and onTransformParams reports arrival on it. It then builds a new
 * Postcard for that page and copies the other query parameters onto it as typed extras, with the
 * type chosen by a one-letter key prefix. "need_login" can switch on ARouter's green channel
 * before navigation.
 */
package com.talmero.pcgo.common.router

import android.net.Uri
import com.dalvenix.core.router.action.BaseRoute
import com.alibaba.android.arouter.launcher.ARouter
import log.Logger
import com.alibaba.android.arouter.facade.Postcard
import deeplink.RouterCallback

class JumpPageAction : BaseRoute() {
    private var mRequest: RouterCallback? = null

    companion object {
        const val TAG = "JumpPageAction"
        /**
         * Prefixes are tested in the order s, l, i, b, and the first match wins. "page_path" and
         * "need_login" match none of them, so they are never copied. For example, "sname=Tom"
         * gives withString("name","Tom"), and "lid=42" gives withLong("id",42).
         */
        const val STRING_KEY_PREFIX = "s"
        const val LONG_KEY_PREFIX = "l"
        const val INT_KEY_PREFIX = "i"
        const val BOOL_KEY_PREFIX = "b"
        const val PAGE_PATH_KEY = "page_path"
        const val NEED_LOGIN_KEY = "need_login"
    }

    override fun parseAction(s: String): String {
        return "/home/HomeActivity"
    }

    override fun shouldDirectJump(): Boolean {
        return false
    }

    override fun invoke(request: RouterCallback) {
        mRequest = request
        super.invoke(request)
    }

    override fun onTransformParams(postcard: Postcard?, uri: Uri) {
        // Arrival is reported, and mRequest cleared, only when both the request and its
        // navigationCallback are non-null.
        mRequest?.navigationCallback?.let {
            it.onArrival(postcard)
            mRequest = null
        }
        val pagePath = uri.getQueryParameter(PAGE_PATH_KEY)
        // This local Postcard shadows the parameter. The incoming postcard is used only for
        // onArrival, and the one that navigates is built from page_path.
        var postcard: Postcard = ARouter.getInstance().build(pagePath)
        Logger.info(TAG, "onTransformParams uri pagePath $pagePath  postcard ${postcard.path}", 52, "_JumpPageAction.kt")
        setParams(uri, postcard)
        val needLogin = uri.getQueryParameter(NEED_LOGIN_KEY)
        // An absent parameter keeps interceptors. Any present value other than "true" (in any
        // case), such as "false" or "0", calls greenChannel, which makes ARouter skip its
        // interceptors.
        if (needLogin != null && !needLogin.toBoolean()) {
            postcard.greenChannel()
        }
        postcard.navigation()
    }

    private fun setParams(uri: Uri, postcard: Postcard?) {
        val keys = uri.queryParameterNames
        val it = keys.iterator()
        postcard?.let { _ ->
            while (it.hasNext()) {
                val key = it.next()
                val value = uri.getQueryParameter(key)
                // Keys without a known prefix are skipped silently. A key such as "size" also
                // matches "s" and becomes the string extra "ize".
                when {
                    key.startsWith(STRING_KEY_PREFIX) -> {
                        postcard.withString(getKey(key, STRING_KEY_PREFIX), value)
                    }
                    key.startsWith(LONG_KEY_PREFIX) -> {
                        postcard.withLong(getKey(key, LONG_KEY_PREFIX), getLongValue(value))
                    }
                    key.startsWith(INT_KEY_PREFIX) -> {
                        postcard.withInt(getKey(key, INT_KEY_PREFIX), getIntValue(value))
                    }
                    key.startsWith(BOOL_KEY_PREFIX) -> {
                        // Only "true" in any letter case gives true; a missing or other value
                        // gives false.
                        postcard.withBoolean(getKey(key, BOOL_KEY_PREFIX), value?.toBoolean() ?: false)
                    }
                }
            }
        }
    }

    private fun getKey(key: String, prefix: String): String {
        // Only one leading prefix is removed, so "ssx" becomes "sx".
        return key.removePrefix(prefix)
    }

    private fun getIntValue(param: String?): Int {
        // A null value or one that fails to parse, such as "12a" or "2147483648" (too big for
        // Int), is logged and yields 0.
        var result = 0
        param?.let {
            try {
                result = param.toInt()
            } catch (e: NumberFormatException) {
                Logger.error(TAG, "getIntValue error", e, 89, "_JumpPageAction.kt")
            }
        }
        return result
    }

    private fun getLongValue(param: String?): Long {
        // Same rule for Long: null or an unparsable value yields 0L.
        var result = 0L
        param?.let {
            try {
                result = param.toLong()
            } catch (e: NumberFormatException) {
                Logger.error(TAG, "getLongValue error", e, 99, "_JumpPageAction.kt")
            }
        }
        return result
    }
}
