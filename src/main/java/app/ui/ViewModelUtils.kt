/*
 * Fetches ViewModels from a ViewModelStore, taking the store from a fragment, an activity, or the
 * activity that hosts a view. Every lookup ends in getViewModelFromStore with the application-wide
 * AndroidViewModelFactory. Asking one store twice for a class returns the same instance, while a
 * fragment's store and its activity's store hold separate instances. ViewModelUtils repeats these
 * functions as static methods for Java callers.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.util2.ActivityUtil2
import com.dalvenix.core.app.BaseApp

fun getViewModelFactory(): ViewModelProvider.Factory {
    // Built from the application, so AndroidViewModel subclasses receive the Application, and
    // plain ViewModels need a no-argument constructor.
    return ViewModelProvider.AndroidViewModelFactory.getInstance(BaseApp.getApplication())
}

fun <T : ViewModel> Fragment.getOwnFragmentViewModel(viewModel: Class<T>): T {
    return getFragmentViewModel(this, viewModel)
}

fun <T : ViewModel> FragmentActivity.getOwnActivityViewModel(viewModel: Class<T>): T {
    return getActivityViewModel(this, viewModel)
}

fun <T : ViewModel> getFragmentViewModel(fragment: Fragment, viewModelClass: Class<T>): T {
    // Scoped to the fragment itself, so siblings do not share the instance and it is cleared with
    // the fragment.
    return getViewModelFromStore(fragment.viewModelStore, viewModelClass)
}

fun <T : ViewModel> getActivityViewModel(activity: FragmentActivity, viewModelClass: Class<T>): T {
    // Scoped to the activity, so all its fragments and views asking for this class share one
    // instance.
    return getViewModelFromStore(activity.viewModelStore, viewModelClass)
}

fun <T : ViewModel> getViewModelFromStore(viewModelStore: ViewModelStore, viewModelClass: Class<T>): T {
    // A new provider is made on each call. get returns the store's existing instance for the class
    // and uses the factory only when none is stored.
    val viewModelProvider = ViewModelProvider(viewModelStore, getViewModelFactory())
    return viewModelProvider.get(viewModelClass)
}

fun <T> LiveData<T>.observeWithActivity(context: Context?, observer: Observer<in T>) {
    // Observes only when context is an Activity, which then serves as the lifecycle owner; any
    // other context, or null, registers nothing.
    if(context is Activity) {
        observe(context as LifecycleOwner, observer)
    }
}

fun <T : ViewModel> View.getViewViewModel(viewModel: Class<T>): T {
    // The hosting activity supplies the store, so all views in one activity share the instance.
    val activity = ActivityUtil2.getFragmentActivity(this)
    return getActivityViewModel(activity, viewModel)
}

/** The functions above under the name callers write: `ViewModelUtils.getX(...)`. */
object ViewModelUtils {
    @JvmStatic
    fun getViewModelFactory(): ViewModelProvider.Factory = app.ui.getViewModelFactory()

    @JvmStatic
    fun <T : ViewModel> getOwnFragmentViewModel(fragment: Fragment, viewModel: Class<T>): T = fragment.getOwnFragmentViewModel(viewModel)

    @JvmStatic
    fun <T : ViewModel> getOwnActivityViewModel(activity: FragmentActivity, viewModel: Class<T>): T = activity.getOwnActivityViewModel(viewModel)

    @JvmStatic
    fun <T : ViewModel> getFragmentViewModel(fragment: Fragment, viewModelClass: Class<T>): T = app.ui.getFragmentViewModel(fragment, viewModelClass)

    /**
     * Java picks this overload over the Activity one when the argument's static type is
     * FragmentActivity.
     */
    @JvmStatic
    fun <T : ViewModel> getActivityViewModel(activity: FragmentActivity, viewModelClass: Class<T>): T = app.ui.getActivityViewModel(activity, viewModelClass)

    /** For callers holding a plain Activity (ActivityUtil2.getActivity): the screens are FragmentActivities. */
    @JvmStatic
    fun <T : ViewModel> getActivityViewModel(activity: Activity, viewModelClass: Class<T>): T = app.ui.getActivityViewModel(activity as FragmentActivity, viewModelClass)

    @JvmStatic
    fun <T : ViewModel> getViewModelFromStore(viewModelStore: ViewModelStore, viewModelClass: Class<T>): T = app.ui.getViewModelFromStore(viewModelStore, viewModelClass)

    @JvmStatic
    fun <T> observeWithActivity(liveData: LiveData<T>, context: Context?, observer: Observer<in T>) = liveData.observeWithActivity(context, observer)

    @JvmStatic
    fun <T : ViewModel> getViewViewModel(view: View, viewModel: Class<T>): T = view.getViewViewModel(viewModel)

    /** The owner's own store: a fragment's, an activity's, or for a view its activity's. */
    @JvmStatic
    fun <T : ViewModel> getViewModel(fragment: Fragment, viewModel: Class<T>): T = app.ui.getFragmentViewModel(fragment, viewModel)

    /**
     * The getViewModel overloads are picked by the argument's compile-time type, not at runtime.
     */
    @JvmStatic
    fun <T : ViewModel> getViewModel(activity: FragmentActivity, viewModel: Class<T>): T = app.ui.getActivityViewModel(activity, viewModel)

    @JvmStatic
    fun <T : ViewModel> getViewModel(view: View, viewModel: Class<T>): T = view.getViewViewModel(viewModel)
}
