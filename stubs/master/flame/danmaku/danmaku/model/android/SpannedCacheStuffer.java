/*
 * Stand-in for the DanmakuFlameMaster library (bilibili danmaku engine, master.flame.danmaku),
 * which the Maven repository does not serve. Only the members the room code calls; it keeps the
 * items and lets the code run (see DanmakuView for the plain renderer).
 */
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/** Measures and draws plain danmaku text; subclasses lay out spanned text themselves. */
public class SpannedCacheStuffer extends BaseCacheStuffer {
    @Override
    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean htmlEnabled) {
        String text = danmaku.text == null ? "" : danmaku.text.toString();
        paint.setTextSize(danmaku.textSize);
        danmaku.width = paint.measureText(text) + 2 * danmaku.paddingX;
        Paint.FontMetrics fm = paint.getFontMetrics();
        danmaku.height = fm.descent - fm.ascent + 2 * danmaku.paddingY;
    }

    public void drawPlain(BaseDanmaku danmaku, String text, Canvas canvas, float x, float y, Paint paint) {
        canvas.drawText(text, x, y, paint);
    }

    public void drawLayout(BaseDanmaku danmaku, String text, Canvas canvas, float x, float y, TextPaint paint, boolean htmlEnabled) {
        canvas.drawText(text, x, y, paint);
    }
}
