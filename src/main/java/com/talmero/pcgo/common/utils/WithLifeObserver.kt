/*
 * Releases a cacheable RPC request when its lifecycle owner is destroyed. Once registered as an
 * observer, only onDestroy does extra work, calling release on the stored request; every other
 * callback just defers to the default.
 */
package com.talmero.pcgo.common.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.rpc.CacheableRequest
import com.google.protobuf.nano.MessageNano

class WithLifeObserver : DefaultLifecycleObserver {

    /**
     * Must be assigned before the owner reaches onDestroy, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var disposable: CacheableRequest<MessageNano, MessageNano>

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        disposable.release()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }
}
