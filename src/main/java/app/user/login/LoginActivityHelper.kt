/*
 * Opens a screen when the login root view is tapped at least twice within half a second, in debug
 * builds only. clickCount is shared across calls. Each tap increments it and schedules
 * openJalleZa, and the first delayed check to run decides whether to navigate, then resets the
 * count.
 */
package app.user.login

import android.content.Context
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.talmero.pcgo.user.login.UserLoginActivity
import app.config3.AppInfo
import app.config3.AppLogger
import log.Logger
import com.alibaba.android.arouter.launcher.ARouter

object LoginActivityHelper {
    private var clickCount = 0

    fun hideKeyboard(activity: UserLoginActivity) {
        try {
            val inputmanger = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val view = activity.currentFocus ?: return
            inputmanger.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        } catch (e: Exception) {
            AppLogger.crashIfDebug(e, "hideKeyboard 关闭键盘出现错误")
        }
    }

    fun UserLoginActivity.setServerClickListener() {
        // Release builds never get the listener.
        if (!AppInfo.isDebug()) {
            return
        }

        mRootView.setOnClickListener {
            onServerClick(this@setServerClickListener, it)
        }
    }

    fun onServerClick(activity: UserLoginActivity, view: View) {
        val window = activity.window
        val focusView = window.peekDecorView()
        if (focusView.windowToken != null) {
            hideKeyboard(activity)
        }

        clickCount++
        Handler().postDelayed({
            openJalleZa(activity)
        }, 500L)
    }

    fun openJalleZa(activity: UserLoginActivity) {
        // With two taps within 500 ms, the first check sees 2, opens the screen and resets, so the
        // second check sees 0 and does nothing. A lone tap sees 1 and only resets.
        if (clickCount >= 2) {
            if(activity.isFinishing.not()){
                Logger.info("UserLoginActivity_", "into jalleZa ")
                ARouter.getInstance().build("/user/login/JalleZaActivity")
                        .navigation(activity)
            }
        }
        clickCount = 0
    }

}
