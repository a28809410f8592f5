/*
 * A TextView that turns emoji in any text it is given into spans, using a size, an alignment, a
 * count limit, flags and a system-default switch read from XML. Every setText path ends in the
 * overridden two-argument setText. That method copies the text into a SpannableStringBuilder and
 * lets EmojiUtils add spans before passing it to the parent. initAttributes re-sets the current
 * text last, so text from XML gets spans with the final settings.
 */
package com.talmero.pcgo.im.ui.msgGroup.emojicon;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.talmero.pcgo.im.R.styleable;

import emoji.EmojiUtils;

/**
 * Text view that renders emojicons in its text
 */
public class EmojiconTextView extends AppCompatTextView {
    public int emojiconSize;
    public int emojiconAlignment;
    public int textSize;
    public int maxEmojis = 0;
    public int emojiconFlags = -1;
    public boolean useSystemDefault = false;

    public EmojiconTextView(Context context) {
        super(context);
        initAttributes(null);
    }

    public EmojiconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public EmojiconTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }

    public final void initAttributes(AttributeSet attrs) {
        textSize = (int) getTextSize();
        // When created from code with no attributes, only the sizes are set. Alignment stays 0,
        // maxEmojis 0 and flags -1.
        if (attrs == null) {
            emojiconSize = (int) getTextSize();
        } else {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.a);
            emojiconSize = (int) a.getDimension(R.styleable.c, getTextSize());
            emojiconAlignment = a.getInt(R.styleable.b, 1);
            maxEmojis = a.getInteger(R.styleable.e, 0);
            emojiconFlags = a.getInteger(R.styleable.d, -1);
            useSystemDefault = a.getBoolean(R.styleable.f, false);
            a.recycle();

        }
        setText(getText());
    }

    /**
     * Set the size of emojicon in pixels.
     */
    public void setEmojiconSize(int pixels) {
        emojiconSize = pixels;
        // super.setText with one argument dispatches back to the overridden two-argument setText,
        // so the current text is rebuilt with the new size.
        super.setText(getText());
    }

    /**
     * Set the text to display.
     */
    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Null or empty text skips span work and reaches the parent unchanged.
        if (!TextUtils.isEmpty(text)) {
            // Spans are added to a copy, so the caller's CharSequence is not modified.
            SpannableStringBuilder text2 = new SpannableStringBuilder(text);
            EmojiUtils.addEmojis(getContext(), text2, emojiconSize, emojiconAlignment, textSize, maxEmojis, emojiconFlags, useSystemDefault);
            text = text2;
        }
        super.setText(text, type);
    }

    /**
     * set if should use system default emoj or not
     */
    public void setUseSystemDefault(boolean useSystemDefault) {
        // Takes effect only the next time text is set.
        this.useSystemDefault = useSystemDefault;
    }

}
