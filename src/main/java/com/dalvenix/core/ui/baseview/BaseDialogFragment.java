/*
 * A base dialog fragment that inflates a layout chosen by its subclass and runs the subclass
 * set-up hooks in a fixed order. The layout is inflated through a private copy of the inflater,
 * bound to lifecycleDelegate, and Android lifecycle callbacks are passed on to that delegate.
 * Every StackFragment method is forwarded one-to-one to mSupportDelegate. A subclass-owned Bundle survives
 * recreation under its own key. rootView is the single view reference: it is set in onCreateView
 * and cleared on view or fragment destruction.
 */
package com.dalvenix.core.ui.baseview;

import fragments.StackFragment;
import fragments.FragmentDelegate;

import lifecycle.AdvancedMsgListener;
import lifecycle.Companion2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import fragments.FragmentAnimator;

public abstract class BaseDialogFragment extends DialogFragment implements StackFragment, ViewSetupHooks {
    /**
     * Built with this fragment and final, so getSupportDelegate and every forwarded StackFragment call
     * always reach the same instance.
     */
    public final FragmentDelegate mSupportDelegate = new FragmentDelegate(this);
    /**
     * Null before onCreateView and again after onDestroyView or onDestroy; findViewById, getView
     * and isViewDetached all read it.
     */
    public View rootView;
    public AdvancedMsgListener lifecycleDelegate = new AdvancedMsgListener();
    /**
     * Set in onAttach and cleared in onDetach, so isAttached is true only between those two
     * callbacks.
     */
    public Activity mActivity;
    /**
     * The same host as mActivity, under the name subclasses read it by.
     */
    public Context mContext;
    /**
     * 由savedInstanceState拿到的值
     */
    public Bundle savedBundle;
    /**
     * 是否是从savedInstanceState恢复
     */
    public boolean restored = false;

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds the
     * fragment and throws if that thread has none.
     */
    public Handler handler = new Handler();

    public BaseDialogFragment() {
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // Hook for the result of a fragment this one started with startForResult.
    }


    /**
     * Empty hook run right after inflation and before initView; in this class initListener runs
     * before initData.
     */
    public void onViewInflated(View view) {

    }

    /**
     * Returns null when no view is inflated, rather than falling back to the fragment's own
     * lookup.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int resId) {
        if (rootView != null) {
            return (T) rootView.findViewById(resId);
        }
        return null;
    }

    /**
     * findViewById under the name some subclasses call it by.
     */
    public <T extends View> T findView(int resId) {
        return findViewById(resId);
    }

    /**
     * findViewById under another name some subclasses call it by.
     */
    public <T extends View> T getView(int resId) {
        return findViewById(resId);
    }

    public Bundle getSavedBundle() {
        return savedBundle;
    }

    /** True while the dialog of this fragment is on screen. */
    public boolean isDialogShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    public boolean isAttached() {
        return mActivity != null;
    }

    public boolean isViewDetached() {
        return rootView == null;
    }

    @Override
    public void onSupportVisible() {
        mSupportDelegate.onSupportVisible();
    }

    @Override
    public boolean isSupportVisible() {
        return mSupportDelegate.isSupportVisible();
    }

    @Override
    public FragmentDelegate getSupportDelegate() {
        return mSupportDelegate;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        mSupportDelegate.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onEnterAnimationEnd(@Nullable Bundle savedInstanceState) {
        mSupportDelegate.onEnterAnimationEnd(savedInstanceState);
    }

    @Override
    public void onNewBundle(Bundle savedInstanceState) {
        mSupportDelegate.onNewBundle(savedInstanceState);
    }


    @Override
    public void onSupportInvisible() {
        mSupportDelegate.onSupportInvisible();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
        mContext = activity;
    }

    @Override
    public boolean onBackPressedSupport() {
        return mSupportDelegate.onBackPressedSupport();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null state means the fragment is being recreated. savedBundle is read only if
        // nothing has assigned it yet, so a value set before onCreate wins over the saved one.
        if (savedInstanceState != null) {
            restored = true;
            if (savedBundle == null) {
                savedBundle = savedInstanceState.getBundle("DIALOG_FRAGMENT_KEY.BUNDLE");
            }
        }
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return mSupportDelegate.onCreateFragmentAnimator();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        ViewSetupHooks.runBeforeInflate(this);
        // Cloning with getContext lets bindInflater attach lifecycleDelegate to this copy only,
        // leaving the inflater passed in untouched.
        LayoutInflater xxinflater = inflater.cloneInContext(getContext());
        Companion2.bindInflater(xxinflater, lifecycleDelegate);
        // attachToRoot is false because the returned view is added by the fragment machinery, not
        // by this call.
        rootView = xxinflater.inflate(getLayoutId(), container, false);
        onViewInflated(rootView);
        // The steps named as each subclass names them; listeners before data here.
        ViewSetupHooks.runViewSetup(this, rootView, false);
        // Sent only after all init hooks have run, so the delegate sees a fully set-up view.
        lifecycleDelegate.onCreateView();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycleDelegate.onDestroy();
        // Cleared again in case onDestroy runs without a preceding onDestroyView.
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
        mActivity = null;
        mContext = null;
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
        // Written only when present, under the same key onCreate reads. A bundle set in one
        // instance is therefore restored into savedBundle of the recreated one.
        if (savedBundle != null) {
            outState.putBundle("DIALOG_FRAGMENT_KEY.BUNDLE", savedBundle);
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
        // Returns rootView instead of the base field, so this becomes null as soon as
        // onDestroyView runs.
        return rootView;
    }
}
