package app.util2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Observes through a LiveDataDisposer, so the holder's clear/disposeAll removes the observer again. */
object LiveDataUtils {
    @JvmStatic
    fun <T> observe(liveData: LiveData<T>, owner: LifecycleOwner, disposer: LiveDataDisposer, observer: Observer<T>) {
        liveData.observeWithDisposer(owner, disposer, observer)
    }
}

/** `liveData.observe(owner, disposer) { }`: the same as observeWithDisposer. */
fun <T> LiveData<T>.observe(owner: LifecycleOwner, disposer: LiveDataDisposer, observer: Observer<T>) =
    observeWithDisposer(owner, disposer, observer)
