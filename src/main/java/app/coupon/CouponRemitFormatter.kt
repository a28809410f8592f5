/*
 * Formats a coupon's discount text. A remitType other than 1 shows remitDesc as it is. Type 1 gets
 * a minus sign, and a value longer than three characters moves to its own line: for example "USD"
 * and "1000" give "-USD\n1000", while "50" gives "-USD 50".
 */
package app.coupon

import pelbevio.nano.Common.CouponInfo

object CouponRemitFormatter {
    fun formatRemit(item: CouponInfo): String {
        return if (item.remitType != 1) {
            item.remitDesc
        } else if (item.currency.isNullOrBlank()) {
            "-${item.remitValue}"
        } else if (item.remitValue.length > 3) {
            "-${item.currency}\n${item.remitValue}"
        } else {
            "-${item.currency} ${item.remitValue}"
        }
    }
}
