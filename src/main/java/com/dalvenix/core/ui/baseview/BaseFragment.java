/*
 * A base fragment that inflates a layout chosen by its subclass and runs its init hooks. Lifecycle
 * callbacks are passed to lifecycleDelegate, and the support visibility changes inherited from
 * BaseFragmentation go there too. The support delegate handling comes from BaseFragmentation; this
 * class adds view inflation through a cloned, delegate-bound inflater and a subclass Bundle kept
 * across recreation. View providers register with the same delegate, so they receive the events
 * this fragment forwards.
 */
package com.dalvenix.core.ui.baseview;

import log.Logger;

import lifecycle.AdvancedMsgListener;
import lifecycle.BaseViewProvider;
import lifecycle.CommunityUnReadState;
import lifecycle.Companion2;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

public abstract class BaseFragment extends BaseFragmentation implements CommunityUnReadState, ViewSetupHooks {
    /**
     * Set in onCreateView and nulled in onDestroyView and onDestroy; getView and findViewById
     * return it or null.
     */
    public View rootView;
    public AdvancedMsgListener lifecycleDelegate = new AdvancedMsgListener();
    /**
     * Kept separately from hostActivity in the parent: it is set for any Activity and cleared on
     * detach.
     */
    public Activity attachedActivity;
    /**
     * 由savedInstanceState拿到的值
     */
    public Bundle savedBundle;
    /**
     * 是否是从savedInstanceState恢复
     */
    public boolean restored = false;

    /**
     * Bound to the Looper of the constructing thread; construction off a Looper thread throws.
     */
    public Handler handler = new Handler();

    public BaseFragment() {
    }

    public void onViewInflated(View view) {

    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int resId) {
        if (rootView != null) {
            return (T) rootView.findViewById(resId);
        }
        return null;
    }

    /**
     * True only between onAttach and onDetach.
     */
    public boolean hasActivity() {
        return attachedActivity != null;
    }

    @Override
    public void onSupportVisible() {
        // super.onSupportVisible runs the inherited support-delegate call first, then lifecycle views are told
        // they are visible.
        super.onSupportVisible();
        lifecycleDelegate.onSupportVisible();
    }

    @Override
    public void onSupportInvisible() {
        // Same order as onSupportVisible: the inherited delegate call first, then the invisible notice.
        super.onSupportInvisible();
        lifecycleDelegate.onSupportInvisible();
    }

    /**
     * The first time the fragment is visible, its lazyInit step runs too.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        lazyInit();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        attachedActivity = activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreated fragment has non-null state. A savedBundle assigned earlier is kept,
        // not overwritten.
        if (savedInstanceState != null) {
            restored = true;
            if (savedBundle == null) {
                // This key differs from the dialog base's key, so bundles from the two base
                // classes never collide in one state.
                savedBundle = savedInstanceState.getBundle("FRAGMENT_KEY.BUNDLE");
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Logger.info("BaseFragment", "onCreateView: " + this, 61, "_BaseFragment.java");
        ViewSetupHooks.runBeforeInflate(this);
        // Cloning keeps the delegate binding off the shared inflater passed in by the fragment
        // manager.
        LayoutInflater xxinflater = inflater.cloneInContext(getContext());
        Companion2.bindInflater(xxinflater, lifecycleDelegate);
        rootView = xxinflater.inflate(getLayoutId(), container, false);
        onViewInflated(rootView);
        // Unlike the dialog base, initData runs before initListener here, so listeners are not yet
        // set while data loads.
        ViewSetupHooks.runViewSetup(this, rootView, true);
        lifecycleDelegate.onCreateView();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycleDelegate.onDestroy();
        rootView = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onReleaseView();
        lifecycleDelegate.onDestroyView();
        rootView = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        attachedActivity = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        lifecycleDelegate.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleDelegate.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (savedBundle != null) {
            // Skipped when savedBundle is null, so a restored fragment gets null back from the
            // same key in onCreate.
            outState.putBundle("FRAGMENT_KEY.BUNDLE", savedBundle);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleDelegate.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        lifecycleDelegate.onStop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Nullable
    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void registerLifecycleView(BaseViewProvider viewProvider) {
        // Providers join lifecycleDelegate and receive every event forwarded above from then on.
        lifecycleDelegate.registerLifecycleView(viewProvider);
    }

    @Override
    public void unregisterLifecycleView(BaseViewProvider viewProvider) {
        lifecycleDelegate.unregisterLifecycleView(viewProvider);
    }
}
