package app.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.util2.ActivityUtil2

/**
 * The FragmentActivity hosting this view, or null when there is none.
 */
fun View.findActivity(): FragmentActivity? {
    return ActivityUtil2.getFragmentActivity(this)
}

/** The call form the in-game settings tab uses: the activity hosting [view]. */
@JvmName("findActivityOf")
fun findActivity(view: View): FragmentActivity? = view.findActivity()
