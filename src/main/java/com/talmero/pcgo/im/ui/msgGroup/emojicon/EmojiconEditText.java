/*
 * An EditText that re-applies emoji spans to its own editable text after each text change, using a
 * size, an alignment and a system-default flag read from XML attributes. initAttributes fills
 * those fields and then re-sets the current text, so spans are applied once at construction. After
 * that, onTextChanged and setEmojiconSize call refreshEmojicons, which works on the existing
 * Editable in place.
 */
package com.talmero.pcgo.im.ui.msgGroup.emojicon;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.talmero.pcgo.im.R.styleable;

import emoji.EmojiUtils;

public class EmojiconEditText extends AppCompatEditText {

    public int emojiconSize;
    public int emojiconAlignment;
    public int textSize;
    public boolean useSystemDefault = false;

    public EmojiconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public EmojiconEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.a);
        // Without the attribute, the emoji size falls back to the current text size in pixels.
        // Alignment defaults to 1 and the system-default flag to false.
        emojiconSize = (int) a.getDimension(R.styleable.c, getTextSize());
        emojiconAlignment = a.getInt(R.styleable.b, 1);
        useSystemDefault = a.getBoolean(R.styleable.f, false);

        a.recycle();

        textSize = (int) getTextSize();
        // Re-setting the same text fires onTextChanged, so any initial text gets its emoji spans.
        setText(getText());
    }

    public final void refreshEmojicons() {
        EmojiUtils.addEmojisToEditable(getContext(), getText(), emojiconSize, emojiconAlignment, textSize, useSystemDefault);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int after) {
        // Runs on each edit and passes the whole text to EmojiUtils again.
        refreshEmojicons();
    }

    /**
     * set emojicon size, each emojicon will be resized to this size
     *
     * @param dp emojicon size
     */
    public void setEmojiconSize(int dp) {
        emojiconSize = dp;
        refreshEmojicons();
    }

    /**
     * set if should use system default emoj or not
     */
    public void setUseSystemDefault(boolean useSystemDefault) {
        // Unlike setEmojiconSize, this does not refresh, so the new flag applies on the next text
        // change.
        this.useSystemDefault = useSystemDefault;
    }
}
