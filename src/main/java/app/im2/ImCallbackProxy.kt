/*
 * Forwards each ImCallbackRegistry call to the GroupProxy that setDelegate supplies later.
 */
package app.im2

import android.os.Bundle
import imapi.GroupProxy
import imservice.ImCallbackRegistry

internal class ImCallbackProxy : ImCallbackRegistry {

    /**
     * Until it is set, sends are silently skipped and isGroupActive answers false.
     */
    private var delegate: GroupProxy? = null

    override fun setDelegate(delegate: GroupProxy) {
        this.delegate = delegate
    }

    override fun isGroupActive(groupId: Long): Boolean {
        return delegate?.isGroupActive(groupId) ?: false
    }

    override fun sendBundle(joinId: Long, bundle: Bundle) {
        delegate?.sendBundle(joinId, bundle)
    }

    override fun sendBundleWithListener(
        joinId: Long,
        bundle: Bundle,
        listener: GroupProxy.ImCallbackListener
    ) {
        delegate?.sendBundleWithListener(joinId, bundle, listener)
    }

    /**
     * Resets the delegate itself but keeps the reference, so later calls still reach it.
     */
    override fun reset() {
        delegate?.reset()
    }
}
