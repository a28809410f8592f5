/*
 * Base of the IM view models: keeps one callback per callback interface, so a view model can hand
 * results to whichever view registered for them (findCallback returns null when none did).
 */
package com.talmero.component.dyim.base.view.viewmodel

import androidx.lifecycle.ViewModel
import callback.Callback
import java.util.concurrent.ConcurrentHashMap

open class BaseViewModel : ViewModel() {
    private val callbacks = ConcurrentHashMap<Class<*>, Callback<*>>()

    fun <T : Callback<*>> setCallback(clazz: Class<T>, callback: T?) {
        if (callback == null) callbacks.remove(clazz) else callbacks[clazz] = callback
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Callback<*>> findCallback(clazz: Class<T>): T? = callbacks[clazz] as? T

    fun clearCallbacks() {
        callbacks.clear()
    }

    override fun onCleared() {
        super.onCleared()
        clearCallbacks()
    }
}
