/*
 * A fragment base without business logic that hands each Fragment lifecycle callback and each d_2
 * method to one f_2 instance created with this fragment. Most callbacks call super first and then
 * the delegate. onDestroy and onDestroyView call the delegate before super. Attaching checks the
 * host: a host that implements c_2 is passed to the delegate, and any other host is reported
 * through AppLogger. The host is also kept as hostActivity when it is a FragmentActivity.
 */
package com.dalvenix.core.ui.baseview;

import Fh.c_2;
import Fh.d_2;
import Fh.f_2;

import android.app.Activity;
import android.os.Bundle;
import android.view.animation.Animation;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

import app.config3.AppLogger;

/**
 * Fragmentation 的父类, 与业务无关
 */
@SuppressWarnings("deprecation")
public class BaseFragmentation extends Fragment implements d_2 {

    /**
     * Assigned only when the attached Activity is a FragmentActivity; nothing here clears it on
     * detach.
     */
    public FragmentActivity hostActivity;
    /**
     * Final, so subclasses and getSupportDelegate share this one instance for the fragment's whole
     * life.
     */
    public final f_2 mSupportDelegate = new f_2(this);


    @Override
    public void M0(int requestCode, int resultCode, Bundle data) {
        mSupportDelegate.F(requestCode, resultCode, data);
    }


    @Override
    public void e() {
        mSupportDelegate.M();
    }

    @Override
    public f_2 getSupportDelegate() {
        return mSupportDelegate;
    }

    @Override
    public void t0(@Nullable Bundle savedInstanceState) {
        mSupportDelegate.E(savedInstanceState);
    }

    @Override
    public void w0(@Nullable Bundle savedInstanceState) {
        mSupportDelegate.H(savedInstanceState);
    }

    @Override
    public void z(Bundle savedInstanceState) {
        mSupportDelegate.I(savedInstanceState);
    }

    @Override
    public void k() {
        mSupportDelegate.N();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Forwarded after super, so the host activity's creation has already finished when the
        // delegate is told.
        mSupportDelegate.w(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host without c_2 skips delegate attachment; only an error report is made, and
        // attachment goes on.
        if (activity instanceof c_2) {
            mSupportDelegate.x(activity);
        } else {
            AppLogger.reportError(activity.getClass().getSimpleName() + " must impl ISupportActivity!");
        }

        if (activity instanceof FragmentActivity) {
            hostActivity = (FragmentActivity) activity;
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        return mSupportDelegate.y();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSupportDelegate.z(savedInstanceState);

    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return mSupportDelegate.A(transit, enter, nextAnim);
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return mSupportDelegate.B();
    }

    @Override
    public void onDestroy() {
        // The delegate is called before super.onDestroy, the reverse of the super-first order used
        // elsewhere.
        mSupportDelegate.C();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Same delegate-before-super order as onDestroy, run while the view still exists.
        mSupportDelegate.D();
        super.onDestroyView();
    }


    /**
     * @param hidden true -> 隐藏了 ; false ->显示了
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The flag is passed as received: true when the fragment has just been hidden.
        mSupportDelegate.G(hidden);
    }


    @Override
    public void onPause() {
        super.onPause();
        mSupportDelegate.J();
    }


    @Override
    public void onResume() {
        super.onResume();
        mSupportDelegate.K();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Called after super, so the delegate adds to the state the framework has already written.
        mSupportDelegate.L(outState);
    }

    @Override
    public final boolean p() {
        return mSupportDelegate.u();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint is deprecated in the framework, which is why deprecation warnings are
        // suppressed on the class.
        mSupportDelegate.P(isVisibleToUser);
    }


}
