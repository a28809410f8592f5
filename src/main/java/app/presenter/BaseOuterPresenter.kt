/*
 * Gives each presenter a coroutine scope bound to its lifetime and, when it implements
 * AIGCIndexSection, registers it with a ViewOuterPresenterViewModel reached through the view's
 * FragmentActivity, so presenters can be found by type.
 */
package app.presenter

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import mvp.BasePresenter
import app.ui.ViewModelUtils
import app.util2.ActivityUtil2
import com.talmero.pcgo.common.view.viewext.ViewOuterPresenterViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

abstract class BaseOuterPresenter<T> : BasePresenter<T>() {

    /**
     * SupervisorJob keeps one failed child from cancelling the rest; Main.immediate runs at once
     * when already on the main thread.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    override fun attach(view: T) {
        super.attach(view)
        // getViewModel reads the view set by super.attach; without a FragmentActivity nothing is
        // registered.
        if (this is AIGCIndexSection) {
            getViewModel()?.register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled after super.onDestroy, so no launched work outlives the presenter.
        scope.cancel()
    }

    fun <P : AIGCIndexSection> getPresenter(clazz: Class<P>): P? {
        return getViewModel()?.getPresenter(clazz)
    }

    fun getViewModel(): ViewOuterPresenterViewModel? {
        // The view must be a View, Fragment or Context; otherwise activity stays null and null
        // is returned.
        val view = view ?: return null
        val activity = when (view) {
            is View -> ActivityUtil2.getActivity(view)
            is Fragment -> ActivityUtil2.getActivity(view)
            is Context -> ActivityUtil2.getActivity(view)
            else -> null
        }
        val fragmentActivity = activity as? androidx.fragment.app.FragmentActivity ?: return null
        return ViewModelUtils.getActivityViewModel(
            fragmentActivity,
            ViewOuterPresenterViewModel::class.java
        )
    }
}
