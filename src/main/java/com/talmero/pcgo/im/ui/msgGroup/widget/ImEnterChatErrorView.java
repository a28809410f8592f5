/*
 * A panel with a re-login text view that forwards taps to a ReLoginClickListener set by the
 * caller.
 */
package com.talmero.pcgo.im.ui.msgGroup.widget;

import app.util2.ViewUtil;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmero.pcgo.im.R.id;
import com.talmero.pcgo.im.R.layout;

public class ImEnterChatErrorView extends LinearLayout {

    public TextView reLoginView;

    public ReLoginClickListener reLoginClickListener;

    public interface ReLoginClickListener {
        void onReLoginClick();
    }

    public ImEnterChatErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        ViewUtil.inflateView(context, R.layout.A, this, true);
        reLoginView = (TextView) findViewById(R.id.k4);
        reLoginView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored. The field is read at click time, so a
                // listener set later applies from the next tap.
                if (reLoginClickListener != null) {
                    reLoginClickListener.onReLoginClick();
                }
            }
        });
    }

    public void setReLoginClickListener(ReLoginClickListener reLoginClickListener) {
        // Passing null detaches the current listener.
        this.reLoginClickListener = reLoginClickListener;
    }
}
