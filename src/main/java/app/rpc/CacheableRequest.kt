/*
 * Wraps a protobuf-nano service request so its result arrives either through callback lambdas or
 * by suspending a coroutine. execute and both enqueue forms store the handlers and start the call
 * under a CachePolicy. awaitExecute and awaitResponse store a Continuation instead, then start the
 * call with the given policy or the default path. When the base class reports onResponse or
 * onFailure, the stored continuation is resumed with a ContinueResult and the stored handler runs,
 * each cleared after one use.
 */
package app.rpc

import android.util.ArrayMap
import androidx.annotation.CallSuper
import cache.CachePolicy
import app.config3.AppInfo
import app.product.AppIdUtil
import app.device.SimCountryHelper
import device2.DeviceIdProvider
import app.locale.LanguageHelper
import app.protocol.result.ContinueResult
import app.protocol.result.ResultModule
import app.registry.ComponentRegistry
import com.google.protobuf.nano.MessageNano
import com.ta.utdid2.device.UTDevice
import com.dalvenix.core.data.exception.DataException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import request.ServiceRequest

/**
 * 支持缓存的Rpc请求接口基类
 * 支持[CachePolicy]的多种读取缓存的策略
 */
abstract class CacheableRequest<Req : MessageNano, Rsp : MessageNano>(req: Req?) : ServiceRequest<Req, Rsp>(req) {
    /**
     * Shared by every subclass: these values are computed once, when the companion is first
     * initialised, and the init block registers a ResultModule with the ComponentRegistry at that
     * same moment.
     */
    companion object {

        var defaultLanguage: String = SimCountryHelper.getDefaultLanguage()
        var timeZone: String = AppIdUtil.getTimeZoneName()
        /**
         * Stays empty until setToken is called; getToken returns it in place of the base token
         * only when the request is local.
         */
        var tokenOverride = ""
        init {
            ComponentRegistry.getInstance().register(ResultModule())
        }

        /**
         * 设置本地请求使用的token
         */
        fun setToken(token: String) {
            tokenOverride = token
        }
    }

    /**
     * Each instance holds one pending continuation and one pair of handlers, so starting a second
     * call before the first finishes overwrites them.
     */
    private var continuation: Continuation<ContinueResult<Rsp>>? = null
    private var onResponse: ((Rsp) -> Unit)? = null
    private var onError: ((DataException) -> Unit)? = null

    fun execute(onResponse: (Rsp) -> Unit, onError: (DataException) -> Unit, cacheType: CachePolicy = CachePolicy.NetOnly) {
        // These policies report a cached result and then a network result, but the handlers are
        // cleared after the first delivery, so the second result would be lost; the call is
        // therefore rejected up front.
        if (cacheType == CachePolicy.CacheThenNet || cacheType == CachePolicy.CacheThenNetV2) {
            throw IllegalArgumentException("CacheThenNet使用原始方法调用否则会丢失部分回调 ")
        }
        this.onResponse = onResponse
        this.onError = onError
        this.executeWithPolicy(cacheType)
    }

    suspend fun awaitExecute(cacheType: CachePolicy): ContinueResult<Rsp> {
        return suspendCoroutine { continuation ->
            if (cacheType == CachePolicy.CacheThenNet || cacheType == CachePolicy.CacheThenNetV2) {
                throw IllegalArgumentException("CacheThenNet使用原始方法调用否则会丢失部分回调 ")
            }
            this.continuation = continuation
            this.executeWithPolicy(cacheType)
        }
    }

    suspend fun awaitResponse(): ContinueResult<Rsp> {
         return suspendCoroutine { continuation ->
             this.continuation = continuation
             executeDefault()
        }
    }

    fun enqueue(onResponse: (Rsp) -> Unit, onError: (DataException) -> Unit, cacheType: CachePolicy = CachePolicy.NetOnly) = execute(onResponse, onError, cacheType)

    /** Two-argument form, so a trailing lambda is the error handler: enqueue({ ok }) { err }. */
    fun enqueue(onResponse: (Rsp) -> Unit, onError: (DataException) -> Unit) = execute(onResponse, onError, CachePolicy.NetOnly)

    suspend fun executeSuspend(): ContinueResult<Rsp> = awaitResponse()

    suspend fun suspendCall(): ContinueResult<Rsp> = awaitResponse()

    /** Cancels the pending call; the same as release. */
    fun cancelRequest() = release()

    override fun release() {
        super.release()
        onResponse = null
        onError = null
    }

    @CallSuper
    override fun onResponse(response: Rsp, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        continuation?.let {
            it.resume(ContinueResult(response))
            // Cleared right after resuming because a Continuation may be resumed only once; a
            // later callback on the same instance then skips this block.
            continuation = null
        }
        onResponse?.invoke(response)
        // Cleared so the handler fires at most once, until a new execute call sets it again.
        onResponse = null
    }

    @CallSuper
    override fun onFailure(dataException: DataException, fromCache: Boolean) {
        super.onFailure(dataException, fromCache)
        continuation?.let {
            it.resume(ContinueResult(null, dataException))
            continuation = null
        }
        onError?.invoke(dataException)
        onError = null
    }

    /**
     * Builds a new map on every call. The language header falls back to defaultLanguage when no
     * app locale is set, and Country-Code falls back to an empty string when the system locale is
     * null.
     */
    override fun getHeaders(): MutableMap<String, String> {
        val headers = ArrayMap<String, String>()
        headers.put("X-Token", token)
        headers.put("client", this.clientType)
        headers.put("version", AppInfo.getVersion())
        headers.put("application", AppInfo.mainProcessName)
        headers.put("no_auth_id", this.uid.toString())
        headers.put("appid", ServiceRequest.getAppId())
        headers.put("lang", ServiceRequest.getLanguage())
        headers.put("channel", AppInfo.getChannel())
        headers.put("appid", "" + AppIdUtil.getProductId())
        headers.put("cpid", DeviceIdProvider.getInstance().getAndroidId(AppInfo.context))
        headers.put("language", LanguageHelper.getAppLocale()?.toLanguageTag() ?: defaultLanguage)
        headers.put("adset_id", AppIdUtil.getAdsetId())
        headers.put("ad_id", AppIdUtil.getAdId())
        headers.put("afMedia", AppIdUtil.getMediaSource())
        headers.put("time_zone",timeZone)
        headers.put("utdid",UTDevice.getUtdid(AppInfo.context))
        headers.put("Country-Code",LanguageHelper.getSystemLocale()?.country ?: "")
        headers.put("pkg",  "2")
        headers.put("simOPName",SimCountryHelper.getSimOperatorName(true))
        headers.put("simCountry",SimCountryHelper.getSimCountry())
        return headers as MutableMap<String, String>
    }

    override fun getServantName(): String {
        return "chikii"
    }

    override fun getToken(): String {
        return if(isLocal()) tokenOverride else super.getToken()
    }

    override fun getSource(): String {
        return "/proxyyun"
    }
}
