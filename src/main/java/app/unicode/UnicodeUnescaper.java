package app.unicode;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class UnicodeUnescaper
{
    public static final Pattern unicodePattern = Pattern.compile("\\\\u[0-9a-fA-F]{4}");

    public static String unescape(String raw)
    {
        if (TextUtils.isEmpty(raw))
        {
            return raw;
        }

        Matcher matcher = unicodePattern.matcher(raw);
        int lastIndex = 0;
        StringBuilder sb = null;
        boolean isSlash;
        while (matcher.find())
        {
            if (sb == null)
            {
                sb = new StringBuilder();
            }

            // 计算转义符之前相邻的\数量，考虑转义的情况
            int index = matcher.start();
            int temp = index;
            isSlash = true;
            while (temp >= 0 && isSlash)
            {
                if (raw.charAt(temp) != '\\')
                {
                    isSlash = false;
                }
                else
                {
                    temp--;
                }
            }

            // 以偶数个\开头则表示转义成功
            if ((index - temp) % 2 != 0)
            {
                String group = matcher.group();
                String unicode = group.substring(2);
                int convertVal = Integer.parseInt(unicode, 16);
                sb.append(raw, lastIndex, matcher.start());
                // A decoded backslash is written doubled, so it stays in escaped form in the
                // output.
                if ((char)convertVal == '\\')
                {
                    sb.append("\\\\");
                }
                else
                {
                    sb.append(Character.toChars(convertVal));
                }

                lastIndex = matcher.end();
            }
        }

        if (sb != null)
        {
            if (lastIndex < matcher.regionEnd())
            {
                sb.append(raw, lastIndex, matcher.regionEnd());
            }

            raw = sb.toString();
        }

        return raw;
    }
}
