/*
 * A FrameLayout base, like BaseLinearLayout beside it, that takes part in a host's lifecycle
 * through BaseViewProvider. Its AIGCIndexSection delegate registers it with the host when it is
 * attached to a window; the lifecycle callbacks only log or do nothing, for subclasses to fill in.
 */
package com.dalvenix.core.ui.baseview;

import lifecycle.AIGCIndexSection;
import lifecycle.BaseViewProvider;
import lifecycle.Companion2;

import log.Logger;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseFrameLayout extends FrameLayout implements BaseViewProvider {

	public static final String TAG = BaseFrameLayout.class.getSimpleName();

	/**
	 * A field initializer runs before each constructor body, so the delegate exists when
	 * initLifecycle calls onInit.
	 */
	public AIGCIndexSection lifecycleDelegate = new AIGCIndexSection(this);

	public BaseFrameLayout(Context context) {
		super(context);
		initLifecycle();
	}

	public BaseFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initLifecycle();
	}

	public BaseFrameLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initLifecycle();
	}

	/**
	 * Shared by all three constructors, so onInit runs exactly once for each instance, whichever
	 * constructor is used.
	 */
	private void initLifecycle() {
		lifecycleDelegate.onInit();
	}

	@Override
	public final void onAttachedToWindow() {
		Logger.debug(this, "onAttachedToWindow", 52, "_BaseFrameLayout.java");
		super.onAttachedToWindow();
		lifecycleDelegate.onAttached();
	}

	@Override
	public final void onDetachedFromWindow() {
		Logger.debug(this, "onDetachedFromWindow", 59, "_BaseFrameLayout.java");
		super.onDetachedFromWindow();
		lifecycleDelegate.onDetached();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onCreate() {
		Logger.debug(this, "onCreate", 70, "_BaseFrameLayout.java");
	}

	@Override
	public void onCreateView() {
		Logger.debug(this, "onCreateView", 79, "_BaseFrameLayout.java");
	}

	@Override
	public void onDestroy() {
		Logger.debug(this, "onDestroy", 104, "_BaseFrameLayout.java");
	}

	@Override
	public void onDestroyView() {
	}

	@Override
	public void onPause() {
		Logger.debug(this, "onPause", 94, "_BaseFrameLayout.java");
	}

	@Override
	public void onResume() {
		Logger.debug(this, "onResume", 89, "_BaseFrameLayout.java");
	}

	@Override
	public void onStart() {
		Logger.debug(this, "onStart", 84, "_BaseFrameLayout.java");
	}

	@Override
	public void onStop() {
		Logger.debug(this, "onStop", 99, "_BaseFrameLayout.java");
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
     * The activity is found by Companion2 starting from this view, not from a stored field.
     */
    public SupportActivity getActivity() { return Companion2.findActivity(this); }

	@Override
	public BaseViewProvider getLifecycleDelegate() {
		return lifecycleDelegate;
	}
}
