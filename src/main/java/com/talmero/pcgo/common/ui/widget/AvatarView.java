/*
 * Displays an avatar loaded by URL, circle-cropped, falling back to a default icon, and can draw a
 * colored ring over its edge. The inherited corner and radius hooks are overridden as no-ops
 * because CircleCrop already gives the image its round shape.
 */
package com.talmero.pcgo.common.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.talmero.pcgo.common.R;

import app.image.ImageLoader;

public class AvatarView extends RoundedRectangleImageView {

    public AvatarView(Context context) {
        this(context, null);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void applyRoundedCorners() {
        //do nothing
    }

    /**
     * A null or empty URL loads the local default_icon resource; otherwise the URL is loaded with
     * default_icon and avatar_placeholder passed as the two fallback drawables.
     */
    public void setImageUrl(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            ImageLoader.load(getContext(), R.drawable.default_icon,
                    this, 0, 0, false, new com.bumptech.glide.load.resource.bitmap.CircleCrop());
        } else {
            ImageLoader.load(getContext(), imageUrl, this,
                    R.drawable.default_icon, R.drawable.avatar_placeholder, false,
                    new com.bumptech.glide.load.resource.bitmap.CircleCrop());
        }
    }

    @Override
    public void setRadius(float radius) {
        //do nothing
    }

    /**
     * Reused on every draw so onDraw allocates no Paint.
     */
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int borderColor = Color.TRANSPARENT;
    private int borderWidth = 0;

    /** Color of the ring drawn around the round avatar; transparent draws none. */
    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    /** Width in pixels of the ring drawn around the round avatar; 0 draws none. */
    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skips the ring when the width is not positive or the color is fully transparent.
        if (borderWidth <= 0 || Color.alpha(borderColor) == 0) {
            return;
        }
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(borderColor);
        // The ring sits inside the view, on the edge of the circle-cropped image.
        float radius = (Math.min(getWidth(), getHeight()) - borderWidth) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, borderPaint);
    }
}
