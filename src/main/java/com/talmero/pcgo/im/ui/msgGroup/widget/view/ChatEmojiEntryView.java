/*
 * Shows an entry view with a dot marker that stays visible until the user first presses the view.
 * The seen state is kept in a key-value store under "sp_chat_emoji_is_read". It is read once when
 * the view is built and set on the first press, so later instances start with the dot hidden.
 */
package com.talmero.pcgo.im.ui.msgGroup.widget.view;

import storage.KeyValueStore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.talmero.pcgo.im.R;
import com.dalvenix.core.ui.baseview.BaseRelativeLayout;

public class ChatEmojiEntryView extends BaseRelativeLayout {
    public ChatEmojiEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChatEmojiEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View.inflate(context, R.layout.im_chat_emoji_entry_view, this);
        // Defaults to false, so the dot shows until the flag has been stored once.
        boolean isRead = KeyValueStore.getInstance(getContext()).getBoolean("sp_chat_emoji_is_read", false);
        findViewById(R.id.dot).setVisibility(isRead ? GONE : VISIBLE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // This runs on ACTION_DOWN rather than on click, so any press marks the entry as seen,
            // even one that is later cancelled.
            KeyValueStore.getInstance(getContext()).putBoolean("sp_chat_emoji_is_read", true);
            findViewById(R.id.dot).setVisibility(GONE);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        super.setOnClickListener(l);
    }
}
