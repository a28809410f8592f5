package events

/**
 * A server push that a web page registered for (JSApi.registerPush → proxy.PushService): its
 * command id and the push message's bytes; open pages pass it on to JS (XWebViewConfig.onPush).
 */
class PushEvent(val cmdId: Int, val data: ByteArray?)
