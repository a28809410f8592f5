/*
 * A RelativeLayout base that matches the LinearLayout base in the same package, taking part in a
 * host's lifecycle through BaseViewProvider. Each constructor creates the link to an
 * AIGCIndexSection built with this view by calling onInit. Window attach, detach and focus changes
 * are passed to that delegate after super. The host lifecycle callbacks only log or are empty, for
 * subclasses to fill in. The attach and detach overrides are final and marked @CallSuper, so the
 * delegate hand-off cannot be dropped.
 */
package com.dalvenix.core.ui.baseview;

import lifecycle.AIGCIndexSection;
import lifecycle.BaseViewProvider;
import lifecycle.Companion2;

import log.Logger;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;

public abstract class BaseRelativeLayout extends RelativeLayout implements BaseViewProvider {

    public static final String TAG = BaseRelativeLayout.class.getSimpleName();

    /**
     * Initialized before any constructor body runs, which initLifecycle depends on.
     */
    public AIGCIndexSection lifecycleDelegate = new AIGCIndexSection(this);

    public BaseRelativeLayout(Context context) {
        super(context);
        initLifecycle();
    }

    public BaseRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLifecycle();
    }

    public BaseRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLifecycle();
    }

    /**
     * Every constructor ends here, so the delegate's onInit runs once for each view, after super
     * has set up the layout.
     */
    private void initLifecycle() {
        lifecycleDelegate.onInit();
    }

    @Override
    @CallSuper
    public final void onAttachedToWindow() {
        Logger.debug(this, "onAttachedToWindow", 54, "_BaseRelativeLayout.java");
        super.onAttachedToWindow();
        lifecycleDelegate.onAttached();
    }

    @Override
    @CallSuper
    public final void onDetachedFromWindow() {
        Logger.debug(this, "onDetachedFromWindow", 62, "_BaseRelativeLayout.java");
        super.onDetachedFromWindow();
        lifecycleDelegate.onDetached();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onCreate() {
        Logger.debug(this, "onCreate", 73, "_BaseRelativeLayout.java");
    }

    @Override
    public void onCreateView() {
        Logger.debug(this, "onCreateView", 82, "_BaseRelativeLayout.java");
    }

    @Override
    public void onDestroy() {
        Logger.debug(this, "onDestroy", 107, "_BaseRelativeLayout.java");
    }

    @Override
    public void onDestroyView() {
    }

    @Override
    public void onPause() {
        Logger.debug(this, "onPause", 97, "_BaseRelativeLayout.java");
    }

    @Override
    public void onResume() {
        Logger.debug(this, "onResume", 92, "_BaseRelativeLayout.java");
    }

    @Override
    public void onStart() {
        Logger.debug(this, "onStart", 87, "_BaseRelativeLayout.java");
    }

    @Override
    public void onStop() {
        Logger.debug(this, "onStop", 102, "_BaseRelativeLayout.java");
    }

    @Override
    public void onSupportVisible() {
    }

    @Override
    public void onSupportInvisible() {

    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        lifecycleDelegate.onWindowFocusChanged(hasWindowFocus);
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    /**
     * Looked up through Companion2 from this view each time it is called.
     */
    public SupportActivity getActivity() { return Companion2.findActivity(this); }

    @Override
    public BaseViewProvider getLifecycleDelegate() {
        return lifecycleDelegate;
    }
}
