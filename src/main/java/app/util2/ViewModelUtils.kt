/*
 * Fetches a ViewModel scoped to a fragment's or an activity's ViewModelStore. It is created with
 * NewInstanceFactory on first request, so the class needs a public no-argument constructor. Later
 * calls with the same store and class return the same instance.
 */
package app.util2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelUtils {

    companion object {
        @JvmStatic
        fun <T : ViewModel> getFragmentViewModel(fragment: Fragment, model: Class<T>): T {
            return ViewModelProvider(fragment.viewModelStore, ViewModelProvider.NewInstanceFactory()).get(model)
        }

        @JvmStatic
        fun <T : ViewModel> getActivityViewModel(activity: FragmentActivity, model: Class<T>): T {
            return ViewModelProvider(activity.viewModelStore, ViewModelProvider.NewInstanceFactory()).get(model)
        }
    }
}
