package com.talmero.pcgo.common.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.talmero.pcgo.common.R;

import app.image.ImageLoader;

/**
 * Avatar image. Both corner overrides are no-ops, so the shape comes only from the transform
 * passed in setImageUrl.
 */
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
     * A null or empty url loads default_icon directly. Otherwise avatar_placeholder shows while
     * loading, and default_icon shows on failure.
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
}
