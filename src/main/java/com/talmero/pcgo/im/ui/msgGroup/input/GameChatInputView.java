/*
 * A chat input view for the game screen that lifts its content above the soft keyboard with bottom
 * padding and closes the emoji panel when it becomes invisible. It also swaps the send button and
 * an outside view as its end margin changes. The outside view comes from setOutView and is held
 * weakly. changeMarginEnd calls updateOutViewVisibility, and each call shows one of the two views
 * and hides the other.
 */
package com.talmero.pcgo.im.ui.msgGroup.input;

import display.DensityUtil;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talmero.pcgo.im.R.layout;


import java.lang.ref.WeakReference;

import log.Logger;

public class GameChatInputView extends ChatInputView {

    // 输入框外的View引用
    public WeakReference<View> outView;


    public GameChatInputView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GameChatInputView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onKeyboardHidden(int keyboardHeight) {
        super.onKeyboardHidden(keyboardHeight);
        // With the keyboard gone, all padding is cleared.
        setPadding(0, 0, 0, 0);
    }

    @Override
    public void onKeyboardShown(int keyboardHeight) {
        super.onKeyboardShown(keyboardHeight);
        // If dp2px returns 30 here, a 900 px keyboard gives 930 px of bottom padding.
        int viewPaddingBottom = DensityUtil.dp2px(getContext(), 10.0F);
        setPadding(0, 0, 0, keyboardHeight + viewPaddingBottom);
    }

    @Override
    public void changeMarginEnd(int marginEnd) {
        super.changeMarginEnd(marginEnd);
        // A zero end margin shows the send button and hides the outside view; any other margin
        // does the reverse.
        updateOutViewVisibility(marginEnd == 0);
    }

    @Override
    public void onSupportInvisible() {
        Logger.log("inputview", "onSupportInvisible", 75, "_GameChatInputView.java");
        super.onSupportInvisible();
        // Toggling only while the emoji panel is shown closes it and never opens it here.
        if (isEmojiShown()) {
            toggleEmojiLayout();
        }
    }

    @Override
    public int getContentViewId() {
        return layout.L;
    }

    public final void updateOutViewVisibility(boolean shouldSend) {
        // 显示发送按钮时隐藏外部View，反之亦然
        if (mSendBtn != null) {
            mSendBtn.setVisibility(shouldSend ? View.VISIBLE : View.GONE);
        }
        if (outView != null && outView.get() != null) {
            outView.get().setVisibility(shouldSend ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Each call replaces the previous reference.
     */
    public void setOutView(View view) {
        outView = new WeakReference<>(view);
    }
}
