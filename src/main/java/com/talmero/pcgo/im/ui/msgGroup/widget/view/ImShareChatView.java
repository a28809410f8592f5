/*
 * Shows a shared-chat card inside a RelativeLayout: a title, a description and an avatar image.
 * Both constructors call initView, which inflates the child layout into this view, finds the three
 * children and styles them from theme attributes. setInfo then fills the children, but does
 * nothing when the title or the description is empty.
 */
package com.talmero.pcgo.im.ui.msgGroup.widget.view;

import log.Logger;

import app.image.ImageLoader;
import app.util2.ResourceUtil;
import app.util2.ViewUtil;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talmero.pcgo.im.R;

public class ImShareChatView extends RelativeLayout {
    public TextView titleView;
    public ImageView avatarView;
    public TextView descView;

    public ImShareChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ImShareChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates with this view as the parent, so the findViewById calls below search the new
     * children. setInfo relies on these fields being set here first.
     */
    public final void initView(Context context) {
        ViewUtil.inflate(context, R.layout.k0, this);
        titleView = (TextView) findViewById(R.id.v4);
        avatarView = (ImageView) findViewById(R.id.H0);
        descView = (TextView) findViewById(R.id.S3);

        // No AttributeSet is passed, so the values come from the theme's default-style attribute
        // or else from the fallback style. A missing colour reads as 0, which is fully
        // transparent. The array is recycled once all three values are read and must not be used
        // after that.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(null,
                com.talmero.pcgo.common.R.styleable.R, com.talmero.pcgo.common.R.attr.a,
                com.talmero.pcgo.common.R.style.g);
        int descColor = typedArray.getColor(com.talmero.pcgo.common.R.styleable.c0, 0);
        int titleColor = typedArray.getColor(com.talmero.pcgo.common.R.styleable.d0, 0);
        Drawable bgDrawable = typedArray.getDrawable(com.talmero.pcgo.common.R.styleable.b0);
        typedArray.recycle();
        titleView.setTextColor(titleColor);
        descView.setTextColor(descColor);
        setBackground(bgDrawable);
    }

    /**
     * When title or desc is empty this logs and returns without touching any view, so whatever was
     * shown before stays on screen. avatarUrl is not checked here.
     */
    public void setInfo(String title, String desc, String avatarUrl) {
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(desc)) {
            Logger.error("im_log_ChatShare",
                    "ImShareChatView setInfo is null return "
                            + "title = " + title + ", " +
                            "desc = " + desc + ", " +
                            "avatar = " + avatarUrl,
                    70, "_ImShareChatView.java");
            return;
        }

        Logger.info("im_log_ChatShare",
                "ImShareChatView setInfo "
                        + "title = " + title + ", " +
                        "desc = " + desc + ", " +
                        "avatar = " + avatarUrl,
                74, "_ImShareChatView.java");
        titleView.setText(title);
        String spaceText = ResourceUtil.getString(R.string.S);
        // Colour only the appended suffix, not the description itself
        SpannableString spannableStr = new SpannableString(desc + spaceText);
        // If desc is "abc" and the suffix is two characters long, the span covers indices 3 to 5.
        // Because the end is inclusive, text inserted later at the very end would also take the
        // colour.
        spannableStr.setSpan(
                new ForegroundColorSpan(ResourceUtil.getColor(com.talmero.pcgo.modules_api.R.color.I)),
                desc.length(), desc.length() + spaceText.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        descView.setText(spannableStr);

        ImageLoader.loadWithPlaceholders(getContext(), avatarUrl, avatarView, 0, com.talmero.pcgo.common.R.drawable.b);
    }
}
