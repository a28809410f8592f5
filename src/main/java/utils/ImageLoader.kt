package utils

import android.util.Base64

/**
 * Encodes binary data as text for web pages (e.g. a server push's message bytes handed to JS,
 * XWebViewConfig.onPush): Base64 on one line.
 */
object ImageLoader {
    @JvmStatic
    fun encode(data: ByteArray): String = Base64.encodeToString(data, Base64.NO_WRAP)
}
