/*
 * Builds queue display text from string resources: the seat price, the number of people waiting,
 * and a waiting-node description. It also fills a TextView with the queue count. All helpers are
 * stateless companion functions.
 */
package app.game.queue

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.widget.TextView
import log.Logger
import app.util2.NumberFormatter
import app.util2.ResourceUtil
import com.talmero.pcgo.game.R
import pelbevio.nano.Common.WaitingNode

class GameQueueUtil {
    companion object {
        /*
         * 获取订座价格
         * */
        fun getGoldPriceText(goldPrice: Int): String {
            // A zero or negative price selects A1 with no argument; any positive price is passed
            // into D1.
            return if (goldPrice <= 0) {
                ResourceUtil.getString(R.string.A1)
            } else {
                ResourceUtil.getString(R.string.D1, goldPrice.toString())
            }
        }

        /*
         * 获取等待中的人数
         * */
        fun getPeopleNumText(num: Long): String {
            // Counts above 999 are capped, so 1500 is shown as "999+".
            return ResourceUtil.getString(R.string.C1, if (num > 999) "999+" else num.toString())
        }

        /*
         * 获取等待节点描述
         * */
        fun getWaitingDesc(waitingNode: WaitingNode?): String {
            // A null node and a null or empty desc both yield "--". The elvis only satisfies the
            // nullable type.
            return if (waitingNode?.desc.isNullOrEmpty()) {
                "--"
            } else waitingNode?.desc ?: "--"
        }

        /**
         * 设置排队人数文本
         */
        fun setQueuePeopleNum(targetView: TextView, num: Long) {
            Logger.debug("GameQueueDialogUtil", "setQueuePeopleNumText num:$num", 23, "_GameQueueDialogUtil.kt")
            // -1 is a sentinel that shows the fixed R1 text instead of a number.
            if (num == -1L) {
                targetView.text = ResourceUtil.getString(R.string.R1)
                return
            }
            val str = NumberFormatter.formatCompactCount(num)
            // Above 999, the compact string is wrapped in S1, and the last character is set to
            // 16dp and normal style. This assumes S1 yields non-empty text, since ss.length - 1
            // must not be negative.
            if (num > 999) {
                val ss = SpannableString(ResourceUtil.getString(R.string.S1, str))
                ss.setSpan(AbsoluteSizeSpan(16, true), ss.length - 1, ss.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                ss.setSpan(StyleSpan(Typeface.NORMAL), ss.length - 1, ss.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                targetView.text = ss
            } else {
                // Counts up to 999, and negatives other than -1, show the formatter output with no
                // spans.
                targetView.text = str
            }
        }

        /** The same, called on the text view (`queueNum.setQueuePeopleNum(n)`). */
        @JvmName("setQueuePeopleNumOn")
        fun TextView.setQueuePeopleNum(num: Long) = setQueuePeopleNum(this, num)
    }
}
