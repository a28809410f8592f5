/*
 * Shows the game settings as a dialog docked to the right edge of a landscape screen, with a tab
 * view whose tabs swap child fragments into one container. initData picks the starting tab from
 * the arguments, then from the tab last chosen in an activity-scoped bundle, then a default, and
 * saves each later tab choice into that bundle. The companion's show and dismiss calls find the
 * dialog by the same TAG. The dialog closes itself when the view model reports lost control or the
 * screen turns portrait.
 */
package com.talmero.pcgo.game.ui.setting

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.talmero.pcgo.common.viewmodelx.PageDataViewModel
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.databinding.GameDialogSettingBinding
import com.talmero.pcgo.modules_api.R.color
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.ui.baseview.BaseDialogFragment
import org.greenrobot.eventbus.Subscribe
import app.config3.AppLogger
import log.Logger
import app.setting.SettingTabChangeEvent
import app.util2.DialogFragmentUtils
import app.util2.ResourceUtil
import app.ui.ViewModelUtils

/**
 * 游戏设置窗口
 */
class GameSettingDialogFragment : BaseDialogFragment(), View.OnClickListener {
    private lateinit var mBinding: GameDialogSettingBinding

    val settingViewModel: GameSettingViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelUtils.getOwnFragmentViewModel(this, GameSettingViewModel::class.java) }
    /**
     * Scoped to the activity, so the last-chosen tab outlives this dialog being dismissed and
     * shown again; null when the fragment has no activity.
     */
    private val pageDataViewModel: PageDataViewModel? by lazy(LazyThreadSafetyMode.NONE) { activity?.let { ViewModelUtils.getOwnActivityViewModel(it, PageDataViewModel::class.java) } }

    /**
     * Holds the tab id to open; 0 means no id was passed in.
     */
    private var selectedId = 0

    override fun getLayoutId(): Int {
        return R.layout.game_dialog_setting
    }

    override fun initView(root: View) {
        mBinding = GameDialogSettingBinding.bind(view!!)
    }

    override fun observeData() {
        // Only true is ever posted, so any emission closes the dialog; state loss is allowed
        // because this can fire after state is saved.
        settingViewModel.lostControlLiveData.observe(this) { isLostControl ->
            if (isLostControl) {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun initEvent() {
    }

    override fun initListener() {
    }


    override fun initData() {
        // Missing arguments and a missing key both give 0, which triggers the fallback below.
        selectedId = arguments?.getInt("key_select_id", 0) ?: 0

        if (selectedId == 0) {
            // Falls back first to the id the tab listener saved, then to the default tab when the
            // bundle or key is absent.
            selectedId = pageDataViewModel?.getBundle()?.getInt("key_last_select_id", R.id.game_setting_default_tab) ?: R.id.game_setting_default_tab
        }
        // Attached before selectTab so the opening selection can take the same path that saves the
        // id and fills the container.
        mBinding.settingTabView.setOnTabSelectListener { fragment, id ->
            pageDataViewModel?.getBundle()?.putInt("key_last_select_id", id)
            childFragmentManager.beginTransaction().replace(R.id.game_setting_container, fragment).commit()
        }
        mBinding.settingTabView.selectTab(selectedId)

        // Loads key configs only when the view model has none cached.
        settingViewModel.initGameKeyConfig()
    }

    override fun onClick(v: View?) {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.setCancelable(true)
        val window = dialog?.window
        if (window != null) {
            val params = window.attributes
            // Converts 580 dp to pixels, rounding to nearest: at density 2.0 this is 1160.5,
            // truncated to 1160.
            params.width = (580 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.RIGHT
            // No dimming, so the game behind stays fully visible.
            params.dimAmount = 0.0f
            window.attributes = params
            window.setBackgroundDrawable(ResourceUtil.getDrawable(color.setting_dialog_bg))
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The panel is laid out only for landscape, so turning to portrait closes it.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister call in onDestroy; onSettingTabChangeEvent depends on this
        // registration.
        AppLogger.registerSafely(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        AppLogger.unregisterSafely(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger.info(TAG, "onDestroyView")
    }

    @Subscribe
    fun onSettingTabChangeEvent(event: SettingTabChangeEvent) {
        Logger.info(TAG, "onSettingTabChangeEvent, event=$event")
        // Relies on initView having already set mBinding.
        mBinding.settingTabView.selectTab(event.id)
    }

    companion object {
        private const val TAG = "GameSettingDialogFragment"

        @JvmStatic
        fun show(activity: Activity?) {
            show(activity, null)
        }

        @JvmStatic
        fun show(activity: Activity?, args: Bundle?) {
            if (activity == null) {
                Logger.warn(TAG, "show return, cause activity == null")
                return
            }

            // The lookup uses TAG, the same tag passed to routeShowDialog and
            // dismissDialogInActivity, so a second show while one is open returns early.
            if (DialogFragmentUtils.isShowingInActivity(TAG, activity)) {
                Logger.warn(TAG, "show return, cause isShowing")
                return
            }

            Logger.info(TAG, "show")
            DialogFragmentUtils.routeShowDialog(TAG, activity, GameSettingDialogFragment::class.java, args, false)
        }

        /** After a key config edit starts the gamepad takes the screen, so the dialog closes. */
        @JvmStatic
        fun refresh(activity: Activity?) = dismiss(activity)

        /** The save page's name for [dismiss]. */
        @JvmStatic
        fun dismissDialog(activity: Activity?) = dismiss(activity)

        /**
         * refresh and dismissDialog both route here.
         */
        @JvmStatic
        fun dismiss(activity: Activity?) {
            Logger.info(TAG, "dismiss")
            DialogFragmentUtils.dismissDialogInActivity(TAG, activity)
        }
    }
}
