/*
 * Builds SpannableStringBuilder copies of text with colored and clickable ranges found by regular
 * expressions. highlightMatch colors the first match of one pattern with a color resource the
 * caller gives. highlightLinks, called directly or through highlight, takes the first match of
 * each pattern, colors it with a fixed resource color and adds a click span drawn without an
 * underline. Patterns are compiled on each call, and an invalid one throws PatternSyntaxException
 * to the caller.
 */
package app.util2;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.talmero.pcgo.modules_api.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import log.Logger;

public class SpanUtils {
    /**
     * 高亮显示 String text 中 String regexStr 字符串
     */
    public static CharSequence highlightMatch(CharSequence text, String regexStr, int colorId) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        //通过正则获取其要显示高亮的位置
        Pattern pattern = Pattern.compile(regexStr);
        Matcher matcher = pattern.matcher(text);

        // Only the first match is styled because find runs once; with no match the copy comes back
        // unstyled, and an out-of-range span is logged and skipped.
        if (matcher.find()) {
            try {
                //利用ForegroundColorSpan 将其中的字符串显示为高亮颜色
                ForegroundColorSpan span = new ForegroundColorSpan(ResourceUtil.getColor(colorId));
                //设置高亮
                spannable.setSpan(span, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (IndexOutOfBoundsException e) {
                Logger.error("SpanUtils", "getSpanText error", e, 63, "_SpanUtils.java");
            }
        }
        return spannable;
    }

    public static CharSequence highlight(String originString, String[] linkRegexList) {
        return highlightLinks(originString, linkRegexList);
    }

    public static CharSequence highlightLinks(String originString, String[] linkRegexList) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(originString);

        if (linkRegexList.length > 0) {
            for (String linkRegex : linkRegexList) {
                // Null and empty entries are skipped; each pattern is matched against the original
                // string, so earlier spans do not affect later matches, and overlapping ranges
                // each get their own spans.
                if (!TextUtils.isEmpty(linkRegex)) {
                    Pattern pattern = Pattern.compile(linkRegex);
                    Matcher matcher = pattern.matcher(originString);

                    if (matcher.find()) {
                        //利用ForegroundColorSpan 将其中的字符串显示为高亮颜色
                        ForegroundColorSpan span = new ForegroundColorSpan(ResourceUtil.getColor(R.color.I));
                        spannable.setSpan(span, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // Draws the clickable range in the same color as the foreground span and
                        // without the default link underline.
                        ClickableSpan clickSpan = new ClickableSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                //去掉超链接下划线
                                ds.setUnderlineText(false);
                                //修改字体颜色
                                ds.setColor(ResourceUtil.getColor(R.color.I));
                            }

                            // A click on the range does nothing.
                            @Override
                            public void onClick(@NonNull View view) {

                            }
                        };

                        spannable.setSpan(clickSpan, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
        return spannable;
    }
}
