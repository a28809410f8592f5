package app.util2

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Remembers each LiveData and observer pair so disposeAll can remove them all together; after the
 * list is cleared, a repeated disposeAll does nothing.
 */
class LiveDataDisposer() {
    private val observers = ArrayList<Pair<LiveData<*>, Observer<in Any>>>()


    fun addObserver(lifeData: LiveData<*>, observer: Observer<in Any>) {
        observers.add(Pair(lifeData, observer))
    }


    fun disposeAll() {
        for ((data, observer) in observers) {
            (data as LiveData<Any>).removeObserver(observer as Observer<in Any>)
        }
        observers.clear()
    }

    /** The same as disposeAll, under the names other callers use. */
    fun clear() = disposeAll()

    fun release() = disposeAll()
}
