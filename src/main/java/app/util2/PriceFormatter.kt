/*
 * Turns coin amounts, discount fractions, cent amounts and numbers inside text into display
 * strings. formatDuration uses splitMinutes, and formatDiscountTag uses formatDiscount.
 * formatGoodsPrice builds a fallback through buildPrice and formatCent before handing it to
 * GameMallService, and unit words and templates come from ResourceUtil string resources.
 */
package app.util2

import app.util2.ResourceUtil

import log.Logger
import app.pay3.GameMallService
import app.user.ctrl.UserService2
import com.talmero.pcgo.common.R
import com.dalvenix.core.service.ServiceManager
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

object PriceFormatter {
    fun formatDuration(
        coin: Int,
        unitPrice: Int = getUnitPrice().toInt(),
        withSpace: Boolean = true /*分钟转换符,是否需要空格*/
    ): String {

        val mToken: String = if (withSpace) " " else ""

        if (unitPrice <= 0) return ""
        // Example: coin 7500 at unitPrice 50 gives 150 minutes, which splits into [2, 30]. A
        // non-positive unitPrice has already returned an empty string above.
        val s = splitMinutes(coin, unitPrice)
        val hour: Int = s[0]
        val minute: Int = s[1]

        val sb = StringBuilder()
        if (hour > 0) sb.append("$hour$mToken${ResourceUtil.getString2(R.string.B1)}")
        if (sb.isNotEmpty()) sb.append(" ")
        if (minute > 0) sb.append("$minute$mToken${ResourceUtil.getString2(R.string.C1)}")
        return sb.toString()
    }
    /** A coin amount as play time; isShort drops the spaces before the units. */
    fun formatCoin(coin: Int, isShort: Boolean = false): String = formatDuration(coin, withSpace = !isShort)

    fun splitMinutes(coin: Int, unitPrice: Int): IntArray {
        if (unitPrice <= 0) return intArrayOf(0,0)
        // Integer division drops leftover coins, so 149 coins at 50 count as 2 minutes.
        val min = coin / unitPrice
        if (min < 60) {
            return intArrayOf(0, min)
        } else {
            val h = min / 60

            val m = min % 60
            return intArrayOf(h, m)
        }
    }
    fun formatDiscount(discount: Double, locale: DecimalFormatSymbols = DecimalFormatSymbols(Locale.US)): String {
        return try {
            // 限制discount在0到1之间
            val clampedDiscount = min(max(0.0, discount), 1.0)

            // Example: 0.8 gives 80, 1.5 is clamped to 1 and gives 100, and a negative value gives
            // 0.
            val distance = clampedDiscount * 100

            // 格式化为整数
            val decimalFormat = DecimalFormat("#", locale)
            // The pattern has no fraction digits, so DecimalFormat rounds with its default
            // half-even mode, and the US symbols keep ASCII digits.
            decimalFormat.format(distance).toString()
        } catch (e: ArithmeticException) {
            Logger.w("MoneyUtil", "getDiscountFormat error: $e")
            "0"
        }
    }
    /** The discount as a whole percent, e.g. 0.8 gives "80" (same as formatDiscount). */
    fun formatPrice(discount: Double): String = formatDiscount(discount)

    fun formatDiscountTag(discount: Double): String {
        // Right-to-left layouts put the minus after the percent, so 0.2 shows as " 20%- " instead
        // of " -20% ".
        return if (LayoutDirectionUtils.isRtl()) " ${formatDiscount(discount)}%- "
        else " -${formatDiscount(discount)}% "
    }
    fun formatDiscountRaw(discount: Double): String {
        // Uses the Double's own text without scaling, so 0.2 shows as " -0.2% ".
        return if (LayoutDirectionUtils.isRtl()) " ${discount}%- "
        else " -${discount}% "
    }
    fun formatGoodsPrice(
        goodsID: Int,
        defaultMoneyOfUSD: Int,
        currency: String?,
        currencyValue: String?,
        isRecharge: Boolean = false
    ): String {
        val fmtPrice = buildPrice(defaultMoneyOfUSD, currency, currencyValue)
        return ServiceManager.getService(GameMallService::class.java)
            .getFmtPrice(goodsID.toString(), fmtPrice, true, isRecharge)
    }
    /** The called form of formatGoodsPrice: goods id, USD cents, local currency and its value. */
    fun formatPrice(
        goodsID: Int,
        defaultMoneyOfUSD: Int,
        currency: String?,
        currencyValue: String?,
        isRecharge: Boolean = false
    ): String = formatGoodsPrice(goodsID, defaultMoneyOfUSD, currency, currencyValue, isRecharge)

    /** formatGoodsPrice for ids and USD cents held as Long (the recharge cards' fields). */
    fun formatPrice(
        goodsID: Long,
        defaultMoneyOfUSD: Long,
        currency: String?,
        currencyValue: String?,
        isRecharge: Boolean = false
    ): String = formatGoodsPrice(goodsID.toInt(), defaultMoneyOfUSD.toInt(), currency, currencyValue, isRecharge)

    /** The gift bag list's name for formatGoodsPrice. */
    fun format(goodsID: Int, defaultMoneyOfUSD: Int, currency: String?, currencyValue: String?): String =
        formatGoodsPrice(goodsID, defaultMoneyOfUSD, currency, currencyValue)

    /** A whole number (the limited-time gift's discount percent) in the default locale's digits. */
    fun formatLocalPrice(value: Int): String = NumberFormat.getInstance().format(value.toLong())

    /** A coin count with grouping separators, e.g. 12000 gives "12,000". */
    fun formatAmount(amount: Int): String = NumberFormat.getNumberInstance(Locale.US).format(amount.toLong())

    /** The signed-in user's unit price (coins per minute of play). */
    fun getUnitPrice(): Long = ServiceManager.getService(UserService2::class.java).userSession.userInfo.unitPrice

    /**
     * Splits a gold amount by a daily unit price: [0] is the whole days it pays for, [1] the gold
     * left over. A unit price of 0 or less gives no days and all the gold.
     */
    fun splitByUnitPrice(goldNum: Int, unitPrice: Int): IntArray {
        if (unitPrice <= 0) return intArrayOf(0, goldNum)
        return intArrayOf(goldNum / unitPrice, goldNum % unitPrice)
    }

    fun formatCent(cent: Int): String {
        // Example: 1999 cents gives 19.99. The pattern "#.##" drops trailing zeros, so 1950 shows
        // "19.5" and 1500 shows "15".
        val pmt = cent.toFloat() / 100.0
        return try {
            val nf = NumberFormat.getNumberInstance(Locale.US)
            val df = nf as DecimalFormat
            df.applyPattern("#.##")
            val res: String = df.format(pmt)
            res
        } catch (e: ArithmeticException) {
            Logger.w("MoneyUtil", "getMoneyFormat error: $e")
            "0"
        }
    }
    fun buildPrice(defaultMoneyOfUSD: Int, currency: String?, currencyValue: String?): String {
        // The currency and its value are joined only when both are present; otherwise the USD cent
        // amount goes into the C0 template.
        val fmtPrice = if (currency.isNullOrBlank() || currencyValue.isNullOrBlank()) {
            ResourceUtil.getFormattedString(R.string.C0, formatCent(defaultMoneyOfUSD))
        } else {
            currency + currencyValue
        }
        return fmtPrice
    }
    fun getCurrentUserId(): Int {
        return ServiceManager.getService(UserService2::class.java)
            .userSession.userInfo.userId.toInt()
    }
    private val NUMBER_REGEX = Regex("\\d+(?:\\.\\d+)?")  // 匹配整数或小数

    fun scaleNumbersIn(input: String, multiplier: Double): String {
        val mult = BigDecimal(multiplier.toString())
        // Signs are not matched, so in "-3" only the 3 is scaled. Example: "3 and 1.5" times 2
        // becomes "6.00 and 3.00", always with two places, rounded half-up.
        return NUMBER_REGEX.replace(input) { m ->
            val value = BigDecimal(m.value)
            value.multiply(mult)
                .setScale(2, RoundingMode.HALF_UP)
                .toString()
        }
    }
}
