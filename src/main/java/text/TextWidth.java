/*
 * Measures text width by counting each printable ASCII char (codes 32 to 126) as half a unit and
 * every other char as one unit, and cuts strings to a width limit.
 */
package text;

public class TextWidth {

    /**
     * 计算字符串宽度，全角字符算1，半角算0.5
     *
     * @param src
     * @return
     */
    public static float measureWidth(String src) {
        float length = 0.0f;
        for (char h : src.toCharArray()) {
            length += isHalfWidth(h) ? 0.5f : 1.0f;
        }
        return length;
    }

    /**
     * 判断字符是不是半角，简单判断，没有处理上下标字符
     *
     * @param c
     * @return
     */
    public static boolean isHalfWidth(char c) {
        return (c >= 32 && c <= 126);
    }

    /**
     * 截断字符串至指定文本长度
     *
     * @param src
     * @param width
     * @return
     */
    public static String truncateToWidth(String src, float width) {
        float length = 0.0f;
        char[] charArray = src.toCharArray();

        for (int i = 0; i < charArray.length; i++) {
            length += isHalfWidth(charArray[i]) ? 0.5f : 1.0f;
            // Cuts before the char that first pushes the total past width. For "abc" with width
            // 1.0 the totals run 0.5, 1.0, 1.5, so the result is "ab"; a total equal to width is
            // kept.
            if (length > width && i <= src.length()) {
                return src.substring(0, i);
            }
        }
        return src;
    }
}
