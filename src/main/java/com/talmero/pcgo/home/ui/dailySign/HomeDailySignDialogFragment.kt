/*
 * Shows a daily sign-in dialog pinned to the top of the screen, 32 dp narrower than the screen and
 * not cancelable. Its content view is bound to a fragment-scoped view model. The companion `show`
 * finds the top activity, skips if a dialog with this tag is already showing there, and passes a
 * "from" argument. `onViewCreated` gives that value to the view model, fills the content whenever
 * sign info arrives, then requests it. The close button is the only dismiss path: it animates when
 * HomeActivity is on top and dismisses at once otherwise.
 */
package com.talmero.pcgo.home.ui.dailySign

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.DialogFragment
import homesign.HomeSignCloseAnimHelper as DismissAnimator
import click.ClickSupport
import com.talmero.pcgo.home.HomeActivity
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.databinding.HomeDialogDailySignBinding
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import display.DensityUtil
import log.Logger
import app.report.ReportHub
import app.report.ReportParams
import app.report3.HomeReporter
import app.util2.DialogFragmentUtils
import app.util2.ViewModelUtils as ViewModelUtil
import app.util2.ViewUtil

@StabilityInferred(parameters = 0)
class HomeDailySignDialogFragment : DialogFragment() {
    /**
     * Assigned in onCreateView and read in onViewCreated and in the close listener, so it must not
     * be touched before onCreateView runs.
     */
    private lateinit var mViewBinding: HomeDialogDailySignBinding

    /**
     * Resolved on first use, which is in onCreateView. The same instance is passed to the content
     * container, so the container and this fragment share sign state.
     */
    private val viewModel: HomeDailySignViewModel by lazy {
        ViewModelUtil.getFragmentViewModel(this, HomeDailySignViewModel::class.java)
    }

    /**
     * Holds the inflated content, not the FrameLayout wrapper, so the dismiss animation moves only
     * the card.
     */
    private var rootView: View? = null

    private val dismissAnimator = DismissAnimator()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after the dialog has been created. A transparent background removes the default
        // dialog frame, so only the content card is drawn.
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes.apply {
                gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                // Example: on a 1080 px screen at density 3, 32 dp is 96 px, giving 984 px.
                // Centred horizontally, that leaves 16 dp on each side.
                width = DensityUtil.getScreenWidth(this@HomeDailySignDialogFragment.context) - DensityUtil.dp2px(
                    this@HomeDailySignDialogFragment.context,
                    32f
                )
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
            // Back presses and outside taps cannot dismiss the dialog, so the close button's
            // handler is the only way out.
            dialog?.apply {
                setCancelable(false)
                setCanceledOnTouchOutside(false)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated into the container supplied by the dialog, then bound so the binding's views
        // refer to this hierarchy.
        val contentView = ViewUtil.inflate(context, R.layout.home_dialog_daily_sign, container)
        mViewBinding = HomeDialogDailySignBinding.bind(contentView)
        mViewBinding.container.setViewModel(viewModel)
        ClickSupport.setClickListener800(mViewBinding.container.findViewById<View>(R.id.ivClose)) {
            Logger.info(TAG, "click close", 90, "_HomeDailySignDialogFragment.kt")
            // 关闭弹窗
            dismissWithAnimation(true)

            // Reported after the dismiss starts, tagged with the view model's current sign day.
            HomeReporter.reportClick(viewModel.getCurrentSignDay(), "close")
        }

        // Requires the fragment to be attached. The window is match-parent tall and top-aligned,
        // so this full-size wrapper centres the wrap-height content vertically.
        return FrameLayout(context!!).apply {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER_VERTICAL
            }
            this@HomeDailySignDialogFragment.rootView = contentView
            addView(contentView, lp)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument or a null value both become an empty string.
        val from = arguments?.getString("from", "") ?: ""
        viewModel.setCurrentSignDay(from)

        // Null emissions are ignored, so the container is initialised only once real sign info
        // arrives. Each later emission re-initialises it.
        viewModel.getSignInfoLiveData().observe(this) {
            if (it != null) {
                mViewBinding.container.initData(
                    it,
                    from
                )
            }
        }
        // Issued after the observer is registered, so the response reaches the container.
        viewModel.requestSignInfo()

        //签到首页弹窗
        ServiceManager.getService(ReportHub::class.java).reportEntry(
            ReportParams("home_daily_sign_dialog_show").apply {
                putParam("from", from)
            }
        )
    }

    /**
     * 是否需要关闭动画
     */
    private fun dismissWithAnimation(needAnim: Boolean) {
        // The animator runs only when HomeActivity is on top. Otherwise the dialog is dismissed at
        // once, and dismissAllowingStateLoss does not throw if the activity state is already
        // saved.
        if (needAnim && BaseApp.gStack.topActivity is HomeActivity) {
            dismissAnimator.animateDismiss(rootView, this)
        } else {
            dismissAllowingStateLoss()
        }
    }

    companion object {
        private const val TAG = "HomeDailySignDialogFragment"

        fun show(from: String) {
            val activity = BaseApp.gStack.topActivity

            // Duplicates are detected by this fragment's tag in the current top activity.
            if (DialogFragmentUtils.isShowingInActivity(TAG, activity)) {
                Logger.warn(TAG, "show repeat, skip", 43, "_HomeDailySignDialogFragment.kt")
                return
            }

            val args = Bundle().apply {
                putString("from", from)
            }

            DialogFragmentUtils.showFragmentRouted(
                TAG,
                activity,
                HomeDailySignDialogFragment(),
                args,
                false
            )
        }
    }
}
