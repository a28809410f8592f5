/*
 * Static helpers for strings and numbers: parsing with a 0 fallback, Locale.US number formatting,
 * copying to the system clipboard with a confirmation toast, truncating with an ellipsis, and
 * zero-padding. Parse failures are logged, not thrown.
 */
package app.util2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.talmero.pcgo.common.R;
import com.talmero.pcgo.common.ui.widget.ToastUtils;
import com.dalvenix.core.app.BaseApp;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Pattern;

import log.Logger;

public class StringUtil {
    /** The decimal number in text, or 0 when it is not one (NumberFormatter.parseInt). */
    public static int parseInt(String text) {
        return NumberFormatter.INSTANCE.parseInt(text);
    }

    /**
     * Matches ASCII digits only, with no sign or decimal point; because * allows zero digits, a
     * full match also accepts the empty string.
     */
    public static final Pattern numericPattern = Pattern.compile("[0-9]*");

    /**
     * 数字格式化
     * 例子说明： formatNumber(1, 13.142) 返回的就是 13.1
     */
    public static String formatNumber(int digit, double num) {
        // Locale.US fixes the separators to "," and "." whatever the device locale, with half-even
        // rounding and no forced decimals: formatNumber(2, 12345.678) gives "12,345.68" and
        // formatNumber(2, 13.0) gives "13".
        NumberFormat fm = NumberFormat.getNumberInstance(Locale.US);
        fm.setMaximumFractionDigits(digit);
        return fm.format(num);
    }

    /** The same for a whole count (Kotlin passes an Int without widening it to double). */
    public static String formatNumber(int digit, int num) {
        return formatNumber(digit, (double) num);
    }


    /**
     * 复制文本到粘贴板
     */
    public static void copyToClipboard(String content) {
        try {
            ClipboardManager cm = (ClipboardManager) BaseApp.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm == null) {
                return;
            }
            // The clip has no label; the toast shows only after setPrimaryClip returns, and any
            // exception is logged instead.
            ClipData mClipData = ClipData.newPlainText(null, content);
            cm.setPrimaryClip(mClipData);

            ToastUtils.show(BaseApp.getApplication().getString(R.string.x));
        } catch (Exception e) {
            Logger.error("copyToBoard", "copyToBoard error : " + e, 125, "_StringUtil.java");
        }
    }

    /**
     * 字符串超出水平上限部分截断
     *
     * @param str      原始字符串
     * @param maxLimit 限制多少个字符
     */
    public static String truncate(String str, int maxLimit) {
        int supportLetters[] = new int[]{15};

        // A limit below 1 falls back to 15, so with limit 0 "abcdefghijklmnopqrst" becomes
        // "abcdefghijklmno…", 16 characters with the ellipsis; null, empty and short strings come
        // back unchanged.
        if (maxLimit < 1) {
            maxLimit = supportLetters[0];
        }

        String ellipsis = "…";

        if (!TextUtils.isEmpty(str) && str.length() > maxLimit) {
            str = str.substring(0, maxLimit) + ellipsis;
        }

        return str;
    }


    public static String padZero(int number) {
        // Numbers under 10 get one leading "0": 7 gives "07", while 12 gives "12".
        if (number < 10) {
            return "0" + number;
        } else {
            return "" + number;
        }
    }

    /**
     * 字符串转int，安全的转
     */
    public static int toInt(String str) {
        try {
            // Null, out-of-range or decimal text such as "12.5" logs a warning and returns 0.
            return Integer.parseInt(str);
        } catch (Exception e) {
            Logger.warn("toInt parseError : " + str, 92, "_StringUtil.java");
        }
        return 0;
    }

    /**
     * 字符串转float，安全的转
     */
    public static Float toFloat(String str) {
        try {
            // Returns a boxed Float; null or unparseable text logs a warning and yields 0.
            return Float.parseFloat(str);
        } catch (Exception e) {
            Logger.warn("toInt parseError : " + str, 110, "_StringUtil.java");
        }
        return 0F;
    }

}
