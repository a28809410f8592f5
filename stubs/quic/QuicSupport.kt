/*
 * Stand-in for the QUIC transport (a Cronet-based OkHttp add-on) that the HTTP stack switches on
 * for QUIC strategies 1 and 2. Without it the client stays on HTTP/2 and HTTP/1.1.
 */
package quic

import android.content.Context
import okhttp3.OkHttpClient
import okhttp3.Protocol

object QuicSupport {
    @JvmStatic
    fun configure(context: Context?, builder: OkHttpClient.Builder, strategyType: Int) {
        builder.protocols(listOf(Protocol.HTTP_2, Protocol.HTTP_1_1))
    }
}
