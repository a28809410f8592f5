/*
 * Launches a coupon selection screen for a result. Every coupon message is serialized with
 * MessageNano, Base64-encoded into a string list extra, and sent through the caller's
 * ActivityResultLauncher together with a source marker and the selected coupon id.
 */
package app.user2

import android.content.Intent
import android.util.Base64
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.google.protobuf.nano.MessageNano
import app.user.ctrl.UserCouponCtrl
import pelbevio.nano.Common

class CouponNavigator : UserCouponCtrl {

    override fun showCouponSelector(list: List<Common.CouponInfo>, selectedId: Int?, context: Fragment, launch: ActivityResultLauncher<Intent>) {
        // The target activity is named by a class-name string, so a wrong name only shows up when
        // the launch runs.
        val intent = Intent().setClassName(context.requireContext(), "com.talmero.pcgo.user.coupon.CouponListActivity")

        mutableListOf<String>().also {
            list.forEach { coupon ->
                Base64.encodeToString(MessageNano.toByteArray(coupon), Base64.DEFAULT).let { str ->
                    it.add(str)
                }
            }
            intent.putStringArrayListExtra(KEY_COUPON_LIST, ArrayList(it))
        }

        intent.putExtra(KEY_FROM, 1)

        mutableListOf<String>().also {
            list.forEach { coupon ->
                Base64.encodeToString(MessageNano.toByteArray(coupon), Base64.DEFAULT).let { str ->
                    it.add(str)
                }
            }
            intent.putStringArrayListExtra(KEY_COUPON_LIST, ArrayList(it))
        }
        // A null selection is sent as 0.
        intent.putExtra(KEY_COUPON_SELECTED, selectedId ?: 0)
        launch.launch(intent)
    }

    companion object {
        private const val KEY_COUPON_LIST = "coupon_list"
        private const val KEY_FROM = "from"
        private const val KEY_COUPON_SELECTED = "coupon_selected"
    }
}
