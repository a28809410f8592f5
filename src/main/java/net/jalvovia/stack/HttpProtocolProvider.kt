package net.jalvovia.stack

/**
 * The HTTP protocol of the short-link stack, as HurlStack records it: the one it started with and
 * the one used last.
 */
object HttpProtocolProvider {
    fun getInitProtocol(): String = HurlStack.initProtocolType

    fun getCurrentProtocol(): String = HurlStack.lastProtocolType
}
