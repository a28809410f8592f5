/*
 * Shows one user's large avatar in a full-screen dimmed dialog that closes when the avatar area is
 * tapped. launch puts the user id in the arguments bundle, and parseArguments reads it back and
 * asks the view model to fetch the icon. The view model's LiveData then delivers the icon string,
 * which the observer loads into the image view. The binding is assigned in initBinding and read
 * with !! in initListeners and in the observer, so both must run after initBinding.
 */
package com.talmero.pcgo.user.userinfo.usercard.avatar

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import app.image.ImageLoader
import app.ui.ViewModelUtils
import app.util2.DialogFragmentUtils
import click.ClickSupport
import com.talmero.pcgo.common.R as CommonR
import com.talmero.pcgo.modules_api.R as ModulesApiR
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.databinding.UserDialogAvatarBinding
import com.dalvenix.core.ui.baseview.BaseDialogFragment
import log.Logger

// 展示用户头像弹窗
class UserAvatarDialogFragment : BaseDialogFragment() {

    private val viewModel: UserAvatarViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelUtils.getFragmentViewModel(this, UserAvatarViewModel::class.java)
    }
    private var binding: UserDialogAvatarBinding? = null

    companion object {
        /**
         * The id is stored under key_user_id, the same key parseArguments reads.
         */
        fun launch(activity: Activity, userId: Long) {
            val bundle = Bundle().apply {
                putLong("key_user_id", userId)
            }
            DialogFragmentUtils.routeShowDialog(
                "UserAvatarDialogFragment",
                activity,
                UserAvatarDialogFragment::class.java,
                bundle,
                false
            )
        }
    }

    override fun initBinding(view: View) {
        super.initBinding(view)
        binding = UserDialogAvatarBinding.bind(view)
    }

    override fun initListeners() {
        binding!!.run {
            // dismissAllowingStateLoss closes the dialog even after the host has saved its state,
            // where dismiss would throw.
            ClickSupport.setClickListener800(clAvatarLayout) {
                Logger.i("UserAvatarDialogFragment", "click clAvatarLayout", 53, "_UserAvatarDialogFragment.kt")
                dismissAllowingStateLoss()
            }
        }

        // The fragment is the lifecycle owner here, and the same placeholder drawable is passed
        // for both drawable arguments of the loader.
        viewModel.iconLiveData.observe(this@UserAvatarDialogFragment) { icon ->
            ImageLoader.loadWithTransformations(
                context,
                icon,
                binding!!.ivAvatar,
                CommonR.drawable.common_avatar_placeholder,
                CommonR.drawable.common_avatar_placeholder
            )
        }
    }

    override fun getLayoutId(): Int = R.layout.user_dialog_avatar

    override fun parseArguments() {
        try {
            // A missing bundle or key gives 0, which the check below rejects.
            val userId = arguments?.getLong("key_user_id", 0) ?: 0L
            // For zero or negative ids no request is sent, so the observer never fires and no icon
            // is loaded.
            if (userId <= 0) {
                Logger.e("UserAvatarDialogFragment", "userId:$userId", 79, "_UserAvatarDialogFragment.kt")
                return
            }
            viewModel.loadMaxHeadIcon(userId)
        } catch (e: Exception) {
            Logger.e("UserAvatarDialogFragment", "parse arguments fail!", 84, "_UserAvatarDialogFragment.kt")
        }
    }

    override fun initView() {
    }

    override fun initData() {
    }

    override fun onStart() {
        super.onStart()
        // The background drawable is set first, and then the window is resized.
        dialog!!.window?.setBackgroundDrawableResource(ModulesApiR.drawable.dialog_window_background)
        val window = dialog!!.window
        if (window != null) {
            // The changes only take effect when the attributes are assigned back to the window, so
            // dimAmount 0.85 darkens the content behind it at 85 percent of full dim.
            val p: WindowManager.LayoutParams? = dialog!!.window?.attributes?.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
                dimAmount = 0.85f
            }
            window.attributes = p
        }
    }
}
