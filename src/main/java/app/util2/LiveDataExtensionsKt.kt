package app.util2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Records the observer in the disposer before observing, so disposeAll can remove it before the
 * lifecycle owner ends.
 */
fun <T> LiveData<T>.observeWithDisposer(
    lifecycleOwner: LifecycleOwner,
    disposer: LiveDataDisposer,
    observer: Observer<T>
) {
    disposer.addObserver(this, observer as Observer<in Any>)
    observe(lifecycleOwner, observer)
}
