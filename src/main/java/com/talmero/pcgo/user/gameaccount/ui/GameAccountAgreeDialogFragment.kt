/*
 * Shows a centered consent dialog that can't be dismissed by back press or outside taps, with
 * cancel, confirm and agreement-link views. Cancel dismisses it, posts EventWrapper(2) through
 * AppLogger and reports a refusal. Confirm runs a coroutine that calls changePlayerFlags(1, true),
 * copies the returned flags into the session's userInfo, and only if UserFlagUtil then reports the
 * flag set does it dismiss, post EventWrapper(1) and report acceptance. The isSetting value read
 * from the arguments is passed to both reports.
 */
package com.talmero.pcgo.user.gameaccount.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import app.config3.AppLogger
import com.talmero.pcgo.user.R
import com.dalvenix.core.service.ServiceManager
import com.dalvenix.core.ui.mvp.MVPBaseDialogFragment
import app.event.model.EventWrapper
import kotlinx.coroutines.launch
import log.Logger
import mvp.BasePresenter
import app.navigation.RouterHelper
import prefs.PrefsConfig
import app.account.AccountReporter
import app.user.ctrl.UserService2
import app.user.flag.UserFlagUtil
import app.util2.ScreenUtils
import pelbevio.nano.UserExt

class GameAccountAgreeDialogFragment : MVPBaseDialogFragment<Any, BasePresenter<Any>>() {

    companion object {
    }

    /**
     * Assigned in findViews; while still null, setListener's safe calls attach nothing.
     */
    private var cancelView: View? = null
    private var confirmView: View? = null
    private var agreementView: View? = null

    /**
     * Read from the "is_setting" argument and passed as the second argument of both
     * reportAgreement calls; GameAccountIndexActivity passes true.
     */
    private var isSetting = false;

    override fun initArguments() {
        // A missing key gives false, but arguments itself must be non-null here or the !! throws.
        isSetting = arguments!!.getBoolean("is_setting", false);
    }

    override fun getLayoutId(): Int {
        return R.layout.O
    }

    override fun createPresenter(): BasePresenter<Any>? {
        return null
    }

    override fun findViews() {
        cancelView = findViewById(R.id.t5);
        confirmView = findViewById(R.id.z5);
        agreementView = findViewById(R.id.r5);
    }

    override fun initData() {}

    override fun setListener() {
        cancelView?.setOnClickListener{
            dismissAllowingStateLoss();
            AppLogger.postCallback(EventWrapper(2));
            AccountReporter.reportAgreement(false,isSetting)

        }
        confirmView?.setOnClickListener{
            // The suspend call runs in the fragment's lifecycleScope, so it is cancelled when that
            // lifecycle is destroyed.
            lifecycleScope.launch {
                var result = ServiceManager.getService(UserService2::class.java).userInfoCtrl.changePlayerFlags(1, true)
                // Null data is treated as failure: only a warning is logged and the dialog stays
                // open, so confirm can be pressed again.
                if (result.data != null) {
                    // Overwrites the session's flags with the server's returned value widened to
                    // Long, so the check below reads the fresh flags.
                    ServiceManager.getService(UserService2::class.java).userSession.userInfo.flags = (result.data as UserExt.ChangePlayerFlagsRes).flags.toLong()
                    // If the returned flags still don't satisfy isUserFlagSet, the coroutine
                    // returns without dismissing, posting or reporting.
                    if (!UserFlagUtil.isUserFlagSet()) {
                        Logger.info("AccountHelper", "changePlayerFlags success, but flag value was wrong", 85, "_GameAccountAgreeDialogFragment.kt");
                        return@launch
                    }
                    // After detaching, context is null, so dismissal is skipped, but the event and
                    // report still go out.
                    if (context != null) {
                        dismissAllowingStateLoss()
                    }
                    AppLogger.postCallback(EventWrapper(1));
                    AccountReporter.reportAgreement(true,isSetting)

                } else {
                    Logger.warn("AccountHelper", "changePlayerFlags faild, flag:FlagsBits_LoginHelper", 95, "_GameAccountAgreeDialogFragment.kt");
                }
            }

        }
        agreementView?.setOnClickListener{
            // Opens the configured agreement URL without closing the dialog.
            RouterHelper.routeUri(Uri.parse(PrefsConfig.gameAccountUrl),context,null)

        }

    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState);
        val window = dialog!!.window
        val attributes = window!!.attributes
        attributes.gravity = Gravity.CENTER
        attributes.width = ScreenUtils.scaleByMinSide(0.8f).toInt()
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        attributes.windowAnimations = com.talmero.pcgo.common.R.style.e
        window.setAttributes(attributes)
        // A transparent window background lets the layout's own drawable show instead of the
        // default dialog frame.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With this set, the cancel and confirm handlers are the only paths that dismiss the
        // dialog.
        isCancelable = false
    }
}
