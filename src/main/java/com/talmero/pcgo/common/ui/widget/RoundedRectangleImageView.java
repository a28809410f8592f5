package com.talmero.pcgo.common.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView drawn with rounded corners: one radius for all four corners, or, when radius is 0,
 * one radius per corner in cornerRadii (top-left, top-right, bottom-left, bottom-right, in px).
 * ImageLoader reads the same values to round the loaded bitmap itself.
 */
public class RoundedRectangleImageView extends AppCompatImageView {
    private float radius;
    private final float[] cornerRadii = new float[4];
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();

    public RoundedRectangleImageView(Context context) {
        this(context, null);
    }

    public RoundedRectangleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedRectangleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
        applyRoundedCorners();
    }

    /** The same radius in whole px (as DensityUtil.dp2px gives it). */
    public void setRadius(int radius) {
        setRadius((float) radius);
    }

    public float[] getCornerRadii() {
        return cornerRadii;
    }

    /** Rebuilds the clip outline from radius or cornerRadii for the current size. */
    public void applyRoundedCorners() {
        clipPath.reset();
        bounds.set(0, 0, getWidth(), getHeight());
        if (radius > 0) {
            clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        } else {
            float tl = cornerRadii[0], tr = cornerRadii[1], bl = cornerRadii[2], br = cornerRadii[3];
            if (tl > 0 || tr > 0 || bl > 0 || br > 0) {
                clipPath.addRoundRect(bounds, new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
            }
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyRoundedCorners();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (clipPath.isEmpty()) {
            super.onDraw(canvas);
            return;
        }
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
