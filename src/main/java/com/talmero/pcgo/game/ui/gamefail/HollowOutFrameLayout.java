/*
 * Draws a translucent mask over the whole view and clears an oval around a target rectangle,
 * leaving that area visible through the hole. setTargetRect stores the rectangle and forces a
 * redraw, and onDraw skips the mask entirely while no target is set.
 */
package com.talmero.pcgo.game.ui.gamefail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import display.DensityUtil;

public class HollowOutFrameLayout extends FrameLayout {
    public Paint maskPaint;
    /**
     * Holds coordinates in this view's space; null means no mask is drawn.
     */
    public Rect targetRect;

    public HollowOutFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.maskPaint = new Paint();
        this.maskPaint.setAntiAlias(true);
    }

    public void setTargetRect(Rect rect) {
        this.targetRect = rect;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect target = this.targetRect;
        if (target == null) {
            return;
        }
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        // Drawing into an offscreen layer lets CLEAR erase only the mask pixels.
        canvas.saveLayer(0.0f, 0.0f, width, height, null, Canvas.ALL_SAVE_FLAG);
        // Semi-transparent black mask over the whole view
        this.maskPaint.setColor(-1728053248);
        canvas.drawRect(0.0f, 0.0f, width, height, this.maskPaint);
        // Clear an oval slightly larger than the target to cut the hole
        this.maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        int padding = DensityUtil.dp2px(getContext(), 4.0f);
        RectF rectF = new RectF(target);
        // Each side grows by 4dp; with a 2x density that is 8px, so a target spanning 100 to 200
        // gives an oval from 92 to 208.
        rectF.left -= padding;
        rectF.right += padding;
        rectF.top -= padding;
        rectF.bottom += padding;
        canvas.drawOval(rectF, this.maskPaint);
        // The Xfermode is cleared so the full-view mask rect in the next draw is painted, not
        // erased.
        this.maskPaint.setXfermode(null);
        // Restoring the layer composites the holed mask onto the canvas.
        canvas.restore();
    }
}
