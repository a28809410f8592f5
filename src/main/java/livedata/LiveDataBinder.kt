/*
 * Binds a view to a LiveData for as long as the view is attached: the observer is added now and
 * removed when the view's Disposables are cleared. With an activity that is a LifecycleOwner the
 * observer also follows that screen's lifecycle.
 */
package livedata

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

object LiveDataBinder {
    fun <T> observe(liveData: LiveData<T>, activity: Activity?, disposables: Disposables, observer: Observer<in T>) {
        if (activity is LifecycleOwner) {
            liveData.observe(activity, observer)
        } else {
            liveData.observeForever(observer)
        }
        disposables.add { liveData.removeObserver(observer) }
    }
}
