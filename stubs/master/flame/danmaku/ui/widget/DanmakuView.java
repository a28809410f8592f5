/*
 * Stand-in for the DanmakuFlameMaster library's DanmakuView (bilibili danmaku engine), which the
 * Maven repository does not serve. A plain renderer: it keeps the items it is given and draws the
 * ones due at the current play time as text scrolling from right to left; no caching, no threads.
 */
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View {
    private final List<BaseDanmaku> items = new ArrayList<>();
    private final DanmakuTimer timer = new DanmakuTimer();
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private DrawHandler.Callback callback;
    private DanmakuContext config;
    private boolean prepared;
    private boolean paused;
    private boolean released;
    private boolean showFps;
    private boolean drawingCache;
    /** Uptime at which play time 0 was; moved forward by the time spent paused. */
    private long baseUptime = SystemClock.uptimeMillis();
    private long pausedAt;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    /** Takes the parser's items and the settings, then reports prepared. */
    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        // Unlike the library, whose view prepares on its draw thread and reports prepared later,
        // this calls prepared() on the caller's thread before prepare returns.
        this.config = config;
        if (parser != null) {
            parser.setConfig(config);
            for (BaseDanmaku d : parser.getDanmakus().getItems()) {
                addDanmaku(d);
            }
        }
        prepared = true;
        released = false;
        if (callback != null) {
            callback.prepared();
        }
    }

    /**
     * Only stored; this view never draws an FPS counter.
     */
    public void showFPS(boolean show) {
        this.showFps = show;
    }

    public void enableDanmakuDrawingCache(boolean enable) {
        this.drawingCache = enable;
    }

    public boolean isPrepared() {
        return prepared;
    }

    public boolean isPaused() {
        return paused;
    }

    public long getCurrentTime() {
        return (paused ? pausedAt : SystemClock.uptimeMillis()) - baseUptime;
    }

    public void addDanmaku(BaseDanmaku danmaku) {
        if (danmaku == null || released) {
            return;
        }
        BaseCacheStuffer stuffer = config == null ? null : config.cacheStuffer;
        if (stuffer != null) {
            stuffer.measure(danmaku, paint, false);
        }
        synchronized (items) {
            items.add(danmaku);
        }
        postInvalidate();
    }

    /** The item changed: measure again when asked and redraw. */
    public void invalidateDanmaku(BaseDanmaku danmaku, boolean remeasure) {
        // The flags are set, but this view never reads them or measures again; onDraw measures the
        // text width each frame instead.
        if (remeasure && danmaku != null) {
            danmaku.flags |= 3;
        }
        postInvalidate();
    }

    public List<BaseDanmaku> getDanmakus() {
        synchronized (items) {
            return new ArrayList<>(items);
        }
    }

    /** Starts the play clock again from 0. */
    public void start() {
        baseUptime = SystemClock.uptimeMillis();
        paused = false;
        postInvalidate();
    }

    public void pause() {
        if (!paused) {
            pausedAt = SystemClock.uptimeMillis();
            paused = true;
        }
    }

    public void resume() {
        if (paused) {
            baseUptime += SystemClock.uptimeMillis() - pausedAt;
            paused = false;
            postInvalidate();
        }
    }

    public void release() {
        released = true;
        prepared = false;
        synchronized (items) {
            items.clear();
        }
        callback = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!prepared) {
            return;
        }
        long now = getCurrentTime();
        timer.update(now);
        if (callback != null) {
            callback.updateTimer(timer);
        }
        boolean pending = false;
        int line = 0;
        for (BaseDanmaku d : getDanmakus()) {
            if (d.isShownAt(now)) {
                float progress = (now - d.getTime()) / (float) d.duration.value;
                paint.setTextSize(d.textSize);
                paint.setColor(d.textColor);
                String text = d.text == null ? "" : d.text.toString();
                float x = getWidth() - progress * (getWidth() + paint.measureText(text));
                // Items alternate between two rows; the context's maximum lines, overlap and
                // margin settings are not read.
                float y = (line + 1) * (d.textSize + 2 * d.paddingY);
                canvas.drawText(text, x, y, paint);
                line = (line + 1) % 2;
                pending = true;
            } else if (d.getTime() > now) {
                pending = true;
            }
        }
        if (pending && !paused) {
            postInvalidateOnAnimation();
        } else if (!pending && callback != null) {
            callback.drawingFinished();
        }
    }
}
