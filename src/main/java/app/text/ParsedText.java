/*
 * Wraps a raw string and caches it as its text. toLong parses that text with
 * StringUtils.parseLong.
 */
package app.text;

import util.StringUtils;

/**
 * 文本
 */
public class ParsedText {

    public String raw;
    public String cached;

    public ParsedText(String raw) {
        this.raw = raw;
        // The cache is filled at construction, so later getText calls return it directly whenever
        // raw is not null.
        this.cached = this.getText();
    }

    public static ParsedText of(String raw) {
        return new ParsedText(raw);
    }

    public String getText() {
        if (cached != null) return cached;
        cached = this.raw;
        return cached;
    }

    public long toLong() {
        return StringUtils.parseLong(this.getText());
    }
}
