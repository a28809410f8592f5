package com.talmero.pcgo.im.api.bean

/**
 * One link of a friend-cache removal chain: whether its entry was present when it was made, the
 * removal to run, and whether an earlier link already ran (see chainNext/runOrElse in app.im.core).
 */
class RemoveChainItem(val checkCondition: Boolean, val operations: () -> Unit) {
    var isTerminate: Boolean = false
}
