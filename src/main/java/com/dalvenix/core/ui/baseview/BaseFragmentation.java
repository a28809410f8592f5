/*
 * A fragment base without business logic that hands each Fragment lifecycle callback and each StackFragment
 * method to one FragmentDelegate instance created with this fragment. Most callbacks call super first and then
 * the delegate. onDestroy and onDestroyView call the delegate before super. Attaching checks the
 * host: a host that implements FragmentHost is passed to the delegate, and any other host is reported
 * through AppLogger. The host is also kept as hostActivity when it is a FragmentActivity.
 */
package com.dalvenix.core.ui.baseview;

import fragments.FragmentHost;
import fragments.StackFragment;
import fragments.FragmentDelegate;

import android.app.Activity;
import android.os.Bundle;
import android.view.animation.Animation;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import fragments.FragmentAnimator;

import app.config3.AppLogger;

/**
 * Fragmentation 的父类, 与业务无关
 */
@SuppressWarnings("deprecation")
public class BaseFragmentation extends Fragment implements StackFragment {

    /**
     * Assigned only when the attached Activity is a FragmentActivity; nothing here clears it on
     * detach.
     */
    public FragmentActivity hostActivity;
    /**
     * Final, so subclasses and getSupportDelegate share this one instance for the fragment's whole
     * life.
     */
    public final FragmentDelegate mSupportDelegate = new FragmentDelegate(this);


    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // Hook for the result of a fragment this one started with startForResult.
    }


    @Override
    public void onSupportVisible() {
        mSupportDelegate.onSupportVisible();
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
        // Forwarded after super, so the host activity's creation has already finished when the
        // delegate is told.
        mSupportDelegate.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host without FragmentHost skips delegate attachment; only an error report is made, and
        // attachment goes on.
        if (activity instanceof FragmentHost) {
            mSupportDelegate.onAttach(activity);
        } else {
            AppLogger.reportError(activity.getClass().getSimpleName() + " must impl ISupportActivity!");
        }

        if (activity instanceof FragmentActivity) {
            hostActivity = (FragmentActivity) activity;
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        return mSupportDelegate.onBackPressedSupport();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSupportDelegate.onCreate(savedInstanceState);

    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return mSupportDelegate.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return mSupportDelegate.onCreateFragmentAnimator();
    }

    @Override
    public void onDestroy() {
        // The delegate is called before super.onDestroy, the reverse of the super-first order used
        // elsewhere.
        mSupportDelegate.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Same delegate-before-super order as onDestroy, run while the view still exists.
        mSupportDelegate.onDestroyView();
        super.onDestroyView();
    }


    /**
     * @param hidden true -> 隐藏了 ; false ->显示了
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The flag is passed as received: true when the fragment has just been hidden.
        mSupportDelegate.onHiddenChanged(hidden);
    }


    @Override
    public void onPause() {
        super.onPause();
        mSupportDelegate.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        mSupportDelegate.onResume();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Called after super, so the delegate adds to the state the framework has already written.
        mSupportDelegate.onSaveInstanceState(outState);
    }

    @Override
    public final boolean isSupportVisible() {
        return mSupportDelegate.isSupportVisible();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint is deprecated in the framework, which is why deprecation warnings are
        // suppressed on the class.
        mSupportDelegate.setUserVisibleHint(isVisibleToUser);
    }


}
