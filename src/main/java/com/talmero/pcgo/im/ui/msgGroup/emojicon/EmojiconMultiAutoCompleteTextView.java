/*
 * Applies emoji spans in place to the editable text of a multi auto complete field on each text
 * change, with a size, an alignment and a system-default flag read from XML. The constructor reads
 * the attributes and then re-sets the current text to trigger the first pass. setEmojiconSize also
 * triggers a refresh.
 */
package com.talmero.pcgo.im.ui.msgGroup.emojicon;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;

import com.talmero.pcgo.im.R.styleable;

import emoji.EmojiUtils;

/**
 * Multi auto complete text view with emojicons support
 */
public class EmojiconMultiAutoCompleteTextView extends AppCompatMultiAutoCompleteTextView {

    public int emojiconSize;
    public int emojiconAlignment;
    public int textSize;
    public boolean useSystemDefault = false;

    public EmojiconMultiAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public EmojiconMultiAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.a);
        // The size falls back to the current text size in pixels, alignment to 1 and the
        // system-default flag to false.
        emojiconSize = (int) a.getDimension(R.styleable.c, getTextSize());
        emojiconAlignment = a.getInt(R.styleable.b, 1);
        useSystemDefault = a.getBoolean(R.styleable.f, false);

        a.recycle();

        textSize = (int) getTextSize();
        // Setting the text to itself fires onTextChanged, so emoji spans are added to any text
        // given in XML.
        setText(getText());
    }

    private void refreshEmojicons() {
        EmojiUtils.addEmojisToEditable(getContext(), getText(), emojiconSize, emojiconAlignment, textSize, useSystemDefault);
    }


    @Override
    public void onTextChanged(CharSequence text, int start, int before, int after) {
        // Each keystroke hands the full editable text to EmojiUtils.
        refreshEmojicons();
    }

    /**
     * set emojicon size, each emojicon will be resized to this size
     *
     * @param dp emojicon size
     */
    public void setEmojiconSize(int dp) {
        emojiconSize = dp;
        // The value is stored as given, without conversion, and spans are rebuilt at once.
        refreshEmojicons();
    }

    /**
     * set if should use system default emoj or not
     */
    public void setUseSystemDefault(boolean useSystemDefault) {
        // No refresh happens here, so the flag is used from the next text change on.
        this.useSystemDefault = useSystemDefault;
    }
}
