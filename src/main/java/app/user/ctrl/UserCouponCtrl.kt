/*
 * Declares a coupon selector shown from a fragment for a coupon list; selectedId may be null, and
 * an Intent launcher is passed in.
 */
package app.user.ctrl

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import pelbevio.nano.Common.CouponInfo

/**
 * 用户优惠券
 */
interface UserCouponCtrl {

    fun showCouponSelector(
        list: List<CouponInfo>,
        selectedId: Int?,
        context: Fragment,
        launch: ActivityResultLauncher<Intent>
    )

}
