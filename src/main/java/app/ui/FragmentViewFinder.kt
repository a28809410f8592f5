/*
 * Looks up a view by id inside a fragment's view, returning null when the fragment currently has
 * no view.
 */
package app.ui

import android.view.View
import androidx.fragment.app.Fragment

fun <T : Fragment, V : View> T.findFragmentViewById(resId: Int): V? {
    val view = this.view ?: return null
    return view.findViewById(resId)
}

/** findFragmentViewById for Java-style callers: `FragmentViewFinder.findView(this, id)`. */
object FragmentViewFinder {
    @JvmStatic
    fun findView(fragment: Fragment, resId: Int): View? = fragment.findFragmentViewById<Fragment, View>(resId)
}
