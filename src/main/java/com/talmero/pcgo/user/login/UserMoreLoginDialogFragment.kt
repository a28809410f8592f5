/*
 * Shows a bottom sheet with two login choices and a cancel button, and hands the user's choice
 * back through a Listener. The companion show() refuses to open a second copy while one is
 * showing, then builds the fragment, stores the listener and routes it into the activity. The
 * listener is kept only in a field, not in the arguments, so an instance built any other way than
 * through show() has no listener, and its option taps only dismiss. Option one stays hidden unless
 * a stored flag is true.
 */
package com.talmero.pcgo.user.login

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import click.setClickListener800
import com.talmero.pcgo.common.dialog.DyBottomSheetDialogFragment
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.databinding.UserDialogMoreLoginBinding
import com.dalvenix.core.app.BaseApp
import app.util2.DialogFragmentUtils
import log.Logger
import storage.KeyValueStore

class UserMoreLoginDialogFragment : DyBottomSheetDialogFragment(0, 0, 0, R.layout.user_dialog_more_login) {

    interface Listener {
        fun onOptionOne()

        fun onOptionTwo()
    }

    private var listener: Listener? = null
    private lateinit var mBinding: UserDialogMoreLoginBinding

    private fun setClickListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The parent inflates the layout given to its constructor, and the !! expects that view to
        // exist; the binding must be set here because onViewCreated reads it.
        val view = super.onCreateView(inflater, container, savedInstanceState)!!
        mBinding = UserDialogMoreLoginBinding.bind(view)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val preference = KeyValueStore.getInstance(BaseApp.getContext())
        // A missing key reads as false, so option one is hidden until something stores true under
        // this key.
        val loginOrDelByPhone = preference.getBoolean(
            "login_or_del_by_phone",
            false
        )
        Logger.i("UserMoreLoginDialogFragment", "loginOrDelByPhone:$loginOrDelByPhone", 60, "_UserMoreLoginDialogFragment.kt")
        mBinding.tvOptionOne.isVisible = loginOrDelByPhone

        mBinding.tvCancel.setClickListener800 {
            dismissAllowingStateLoss()
        }

        mBinding.tvOptionTwo.setClickListener800 {
            // The listener is told before the dismiss, and a null listener turns the tap into a
            // plain dismiss.
            listener?.onOptionTwo()
            dismissAllowingStateLoss()
        }

        mBinding.tvOptionOne.setClickListener800 {
            listener?.onOptionOne()
            dismissAllowingStateLoss()
        }
    }

    companion object {
        fun show(activity: Activity, clickListener: Listener) {
            val sdk = "UserMoreLoginDialogFragment"
            // The same tag is used to look up a showing instance and to show the new one, so a
            // second call while it is visible only logs and returns.
            if (DialogFragmentUtils.isShowingInActivity(sdk, activity)) {
                Logger.e(sdk, "showDialog return, cause dialog is showing", 27, "_UserMoreLoginDialogFragment.kt")
                return
            }
            Logger.i(sdk, "show UserMoreLoginDialogFragment", 30, "_UserMoreLoginDialogFragment.kt")
            val dialog = UserMoreLoginDialogFragment()
            dialog.setClickListener(clickListener)
            DialogFragmentUtils.showFragmentRouted(sdk, activity, dialog, null, false)
        }
    }
}
