package com.talmero.pcgo.common.ui.widget

/**
 * Toasts by resource id, as the game join steps call them; shown through ToastUtils.
 */
object CommonToast {
    @JvmStatic
    fun showRes(resId: Int) = ToastUtils.showRes(resId)
}
