/*
 * Runs removal steps in order and stops after the first step whose condition holds.
 * createRemoveItem builds a step that removes a key from a friend map, and chainNext links steps
 * while marking the later ones terminated.
 */
package app.im.core

import com.talmero.pcgo.im.api.bean.FriendItem
import com.talmero.pcgo.im.api.bean.RemoveChainItem

/**
 * 对chainNext的结果进行执行
 */
internal inline fun RemoveChainItem.runOrElse(elseBlock: () -> Unit) {
    // Only checkCondition is tested here; isTerminate is not looked at.
    if (checkCondition) {
        operations()
    } else {
        elseBlock()
    }
}

/**
 * Example: in a.chainNext(b).chainNext(c) with only b true, b runs and is marked terminated, so
 * the second call only marks c.
 */
internal fun RemoveChainItem.chainNext(next: RemoveChainItem): RemoveChainItem {

    if (!isTerminate) {
        if (checkCondition) {
            operations()
            next.isTerminate = true
        } else if (next.checkCondition) {
            next.isTerminate = true
            next.operations()
        }
    } else {
        next.isTerminate = true
    }

    return next
}

internal fun MutableMap<Long, FriendItem>.createRemoveItem(
    key: Long,
    customOp: (() -> Unit)?
) = run {

    // The condition is taken when the item is built, not when op runs.
    val condition = containsKey(key)
    // Always removes the entry, then runs the optional extra operation
    val op: () -> Unit = {
        remove(key)
        customOp?.invoke()
    }
    RemoveChainItem(condition, op)
}
