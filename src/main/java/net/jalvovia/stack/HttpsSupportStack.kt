/*
 * Builds and caches OkHttp clients on top of HurlStack. Two lazy holders each call createClient
 * once, on first access: the default one with strategy 0, the other with the constructor's
 * quicStrategyType. createClient applies the shared companion pin list, QUIC setup for strategy 1
 * or 2, a direct connection without proxy, and the inherited DNS. getClientByType then picks
 * between the two cached clients.
 */
package net.jalvovia.stack

import okhttp3.Dns
import okhttp3.OkHttpClient
import okhttp3.CertificatePinner
import log.Logger
import quic.QuicSupport
import android.content.Context
import java.net.Proxy

class HttpsSupportStack
/**
 * HttpsSupportStack默认构造函数.
 */
    (
    context: Context,
    dns: Dns? = null,
    performListener: HurlStack.PerformListener? = null,
    quicStrategyType: Int,
) : HurlStack(dns, performListener, quicStrategyType) {
    // Kotlin's lazy is synchronized by default, so concurrent first calls still build one client.
    private val defaultClient: Lazy<OkHttpClient> =
        lazy {
            createClient(context)
        }

    private val quicClient: Lazy<OkHttpClient> =
        lazy {
            createClient(context, quicStrategyType)
        }

    fun createClient(
        context: Context?,
        strategyType: Int = 0,
    ): OkHttpClient {
        Logger.warn("HttpsSupportStack", "getUnsafeOkHttpClient sCertificatePinners: $certificatePinners,strategyType=$strategyType")
        val builder = OkHttpClient.Builder()

        // Key Pinning
        try {
            // If CertificatePinner.Builder.add rejects a pair, the exception is caught below; the
            // remaining pairs are skipped, but the QUIC, proxy and DNS setup still run.
            if (certificatePinners.size > 0) {
                for (pair in certificatePinners) {
                    builder.certificatePinner(
                        CertificatePinner.Builder()
                            .add(pair.first, pair.second)
                            .build(),
                    )
                }
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }

        // Quic Support
        if (strategyType == 1 || strategyType == 2) {
            QuicSupport.configure(context, builder, strategyType)
        }

        // 不使用代理
        builder.proxy(Proxy.NO_PROXY)

        // The inherited mDns replaces the builder's DNS only when the constructor received one.
        return mDns?.let {
            builder.dns(it).build()
        } ?: builder.build()
    }

    fun getDefaultClient(): OkHttpClient {
        return defaultClient.value
    }

    /**
     * 根据类型获取对应的OkHttpClient.
     *
     */
    fun getClientByType(type: Int): OkHttpClient {
        Logger.info("getOkHttpClientByType", "type=$type")
        // Only type 1 selects the QUIC-configured client; any other value, such as 0 or 2, returns
        // the default client.
        return if (type == 1) {
            getQuicClient()
        } else {
            getDefaultClient()
        }
    }

    fun getQuicClient(): OkHttpClient {
        return quicClient.value
    }

    companion object {
        private val certificatePinners: MutableList<android.util.Pair<String, String>> =
            ArrayList<android.util.Pair<String, String>>()
    }
}
