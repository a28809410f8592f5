/*
 * Shows short text messages as Android toasts. Every entry point ends in showToast, which drops
 * empty text and the same text repeated within 300 ms. It then records what it showed and posts
 * the real work to BaseApp.gMainHandle. Below Android P, one lazily made Toast is reused for every
 * message; from P on, a fresh Toast is made each time. When layoutId is nonzero, either path swaps
 * in a view inflated from that layout.
 */
package com.talmero.pcgo.common.ui.widget

import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.dalvenix.core.app.BaseApp
import app.config3.AppInfo
import app.config3.AppLogger
import helper.ToastHelper
import log.Logger

/**
 * eg:
 *
 * ToastUtils.show("sss")
 *
 * ToastUtils.show(R.string.xxx)
 */
object ToastUtils {
    /**
     * Only the shared path below Android P reads or writes this field; createToast makes it once
     * and it is kept.
     */
    private var toast: Toast? = null

    private var layoutId: Int = 0
    /**
     * lastShowTime and lastText hold the last message actually shown, not the last one requested.
     */
    private var lastShowTime: Long = 0

    private var defaultText: String = ""
    private var lastText: String = ""

    @JvmStatic
    fun show(id: Int) {
        show(AppInfo.context.getString(id))
    }

    @JvmStatic
    fun show(text: CharSequence?) {
        showToast(text, Toast.LENGTH_SHORT)
    }

    // Other names the callers use for show(text) and show(id).
    @JvmStatic fun showText(text: CharSequence?) = show(text)
    /** show(text) with a Toast duration (LENGTH_SHORT 0, LENGTH_LONG 1). */
    @JvmStatic fun show(text: CharSequence?, duration: Int) = showToast(text, duration)
    @JvmStatic fun showToastText(text: CharSequence?) = show(text)
    @JvmStatic fun showShort(text: CharSequence?) = show(text)
    @JvmStatic fun showErrorToast(text: CharSequence?) = show(text)
    @JvmStatic fun showMessage(text: CharSequence?) = show(text)
    @JvmStatic fun showShort(id: Int) = show(id)
    @JvmStatic fun showRes(id: Int) = show(id)
    @JvmStatic fun showResId(id: Int) = show(id)
    @JvmStatic fun showTextRes(id: Int) = show(id)
    @JvmStatic fun showToastRes(id: Int) = show(id)

    /** A string resource id: the same as show(id). */
    @JvmStatic fun showToast(id: Int) = show(id)

    @JvmStatic
    fun showBottom(id: Int) {
        val text = AppInfo.context.getString(id)
        showBottom(text)
    }

    @JvmStatic
    fun showBottom(text: CharSequence, duration: Int = Toast.LENGTH_SHORT) {
        // This is 50 dp in pixels, rounded: density 2.75 gives 137.5 + 0.5 = 138.
        val y = (50 * BaseApp.gContext.resources.displayMetrics.density + 0.5f)
        showToast(text, duration, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, y.toInt())
    }

    @JvmStatic
    @JvmOverloads
    fun showToast(text: CharSequence?, duration: Int = Toast.LENGTH_SHORT,
                  gravity: Int = Gravity.CENTER, xOff: Int = 0, yOff: Int = 0) {
        if (TextUtils.isEmpty(text)) {
            Logger.i("BaseToast", "toast text is empty, return", 71, "_BaseToast.kt")
            return
        }

        val currentTime = System.currentTimeMillis()
        // lastShowTime moves only when a toast is shown: "Saved" at 1000 ms shows, at 1200 ms it
        // is dropped, and at 1400 ms it shows since 400 ≥ 300. A String lastText never equals a
        // non-String CharSequence such as spanned text, so those are never dropped.
        if (text == lastText && currentTime - lastShowTime < 300) {
            Logger.i("BaseToast", "toast repeat text and frequently, return", 80, "_BaseToast.kt")
            return
        }
        lastText = text.toString()
        lastShowTime = System.currentTimeMillis()

        display(text!!, duration, gravity, xOff, yOff)
    }

    // below Android P one shared toast is reused, otherwise a new one is made each time
    private fun display(text: CharSequence, duration: Int, gravity: Int, xOff: Int, yOff: Int) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            postSharedToast(text, duration, gravity, xOff, yOff)
        } else {
            postNewToast(text, duration, gravity, xOff, yOff)
        }
    }

    private fun postNewToast(text: CharSequence, duration: Int, gravity: Int, xOff: Int, yOff: Int) {
        BaseApp.gMainHandle.post({
            showNewToast(gravity, xOff, yOff, text, duration)
        })
    }

    private fun postSharedToast(text: CharSequence, duration: Int, gravity: Int, xOff: Int, yOff: Int) {
        BaseApp.gMainHandle.post({
            showSharedToast(gravity, xOff, yOff, text, duration)
        })
    }

    private fun showNewToast(gravity: Int, xOff: Int, yOff: Int, text: CharSequence, duration: Int) {
        // The toast is made with defaultText and a short duration, then given the real text and
        // duration below; if any of that throws, the exception is logged and the message is not
        // shown.
        val toast = Toast.makeText(AppInfo.context, defaultText, Toast.LENGTH_SHORT)

        if (layoutId != 0) {
            toast.view = createView()
        }

        try {
            toast.setGravity(gravity, xOff, yOff)
            toast.setText(text)
            toast.duration = duration
            toast.show()
        } catch (e: Exception) {
            Logger.e("BaseToast", e, 154, "_BaseToast.kt")
        }
    }


    private fun showSharedToast(gravity: Int, xOff: Int, yOff: Int, text: CharSequence, duration: Int) {
        AppLogger.reportIfNotMainThread("must in main thread!")
        // The toast is made only once; later calls reuse this instance with new gravity, text and
        // duration.
        if (toast == null) {
            createToast()
        }

        try {
            toast!!.setGravity(gravity, xOff, yOff)
            toast!!.setText(text)
            toast!!.duration = duration
            ToastHelper.hook(toast)
            toast!!.show()
        } catch (e: Exception) {
            Logger.e("BaseToast", e, 133, "_BaseToast.kt")
        }
    }

    private fun createToast() {
        Logger.i("BaseToast", "createToast", 90, "_BaseToast.kt")

        toast = Toast.makeText(AppInfo.context, defaultText, Toast.LENGTH_SHORT)
        if (layoutId != 0 && toast != null) {
            toast?.view = createView()
        }
    }

    private fun createView(): View {
        // The parent is null, so the root's own layout attributes are not applied.
        return LayoutInflater.from(AppInfo.context).inflate(layoutId, null)
    }
}
