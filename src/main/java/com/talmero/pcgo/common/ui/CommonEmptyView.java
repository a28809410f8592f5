/*
 * Builds a centered column of a spinner and a tip text in code, and shows one of four states
 * through setEmptyStatus, which setState and showState also call. A tap reloads only in the
 * failure state and only when a refresh listener is set. The view switches to LOADING before
 * calling the listener, so further taps do nothing until the caller sets the next state. The view
 * starts out in LOADING.
 */
package com.talmero.pcgo.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talmero.pcgo.common.R;

/**
 * The placeholder shown over an empty list: a spinner while loading, a "no data" text, or a
 * network-error text that reloads when tapped (EmptyRefreshListener). REFRESH_SUCCESS hides it.
 */
public class CommonEmptyView extends FrameLayout {

    public enum EmptyState {
        LOADING, NO_DATA, NO_NET_WORK_OR_FAIL, REFRESH_SUCCESS
    }

    public interface EmptyRefreshListener {
        void onRefreshClick();
    }

    private final ProgressBar progressBar;
    private final TextView tipView;
    /**
     * The last state passed to setEmptyStatus; the tap handler reads it to decide whether to
     * reload.
     */
    private EmptyState state;
    private EmptyRefreshListener refreshListener;

    public CommonEmptyView(Context context) {
        this(context, null);
    }

    public CommonEmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        tipView = new TextView(context);
        tipView.setGravity(Gravity.CENTER);
        tipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        box.addView(progressBar, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        box.addView(tipView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Set on the whole view, so a tap anywhere on it counts, not only a tap on the text.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == EmptyState.NO_NET_WORK_OR_FAIL && refreshListener != null) {
                    setEmptyStatus(EmptyState.LOADING);
                    refreshListener.onRefreshClick();
                }
            }
        });
        // This also gives state a value before any caller can read getState or tap.
        setEmptyStatus(EmptyState.LOADING);
    }

    public void setOnRefreshListener(EmptyRefreshListener listener) {
        refreshListener = listener;
    }

    public EmptyState getState() {
        return state;
    }

    public void setState(EmptyState state) {
        setEmptyStatus(state);
    }

    public void showState(EmptyState state) {
        setEmptyStatus(state);
    }

    /**
     * The state must not be null, because a Java switch on a null enum throws
     * NullPointerException. Each visible state makes the view visible again, since an earlier
     * REFRESH_SUCCESS may have hidden it.
     */
    public void setEmptyStatus(EmptyState state) {
        this.state = state;
        switch (state) {
            case LOADING:
                setVisibility(VISIBLE);
                progressBar.setVisibility(VISIBLE);
                tipView.setText(R.string.common_loading);
                break;
            case NO_DATA:
                setVisibility(VISIBLE);
                progressBar.setVisibility(GONE);
                tipView.setText(R.string.common_empty_no_data);
                break;
            case NO_NET_WORK_OR_FAIL:
                setVisibility(VISIBLE);
                progressBar.setVisibility(GONE);
                tipView.setText(R.string.common_network_error);
                break;
            // Reached by REFRESH_SUCCESS. The spinner and text keep their last settings, and the
            // next visible state sets both again.
            default:
                setVisibility(GONE);
                break;
        }
    }
}
