/*
 * A typed change callback of the IM message panel: the panel view implements onChanged, and its
 * view model hands data to it with dispatch. Chat pages load on background threads, so dispatch
 * delivers on the main thread (at once when already there), as the view's work must run there.
 */
package callback

import android.os.Handler
import android.os.Looper

interface Callback<T> {
    fun onChanged(data: T?)

    fun dispatch(data: T?) {
        val main = Looper.getMainLooper()
        if (Looper.myLooper() == main) {
            onChanged(data)
        } else {
            Handler(main).post { onChanged(data) }
        }
    }
}
