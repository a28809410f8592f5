/*
 * A base dialog fragment that inflates a layout chosen by its subclass and runs the subclass
 * set-up hooks in a fixed order. The layout is inflated through a private copy of the inflater,
 * bound to lifecycleDelegate, and Android lifecycle callbacks are passed on to that delegate.
 * Every d_2 method is forwarded one-to-one to mSupportDelegate. A subclass-owned Bundle survives
 * recreation under its own key. rootView is the single view reference: it is set in onCreateView
 * and cleared on view or fragment destruction.
 */
package com.dalvenix.core.ui.baseview;

import Fh.d_2;
import Fh.f_2;

import lifecycle.AdvancedMsgListener;
import lifecycle.Companion2;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public abstract class BaseDialogFragment extends DialogFragment implements d_2 {
    /**
     * Built with this fragment and final, so getSupportDelegate and every forwarded d_2 call
     * always reach the same instance.
     */
    public final f_2 mSupportDelegate = new f_2(this);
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
     * The no-argument Handler constructor binds to the Looper of the thread that builds the
     * fragment and throws if that thread has none.
     */
    public Handler handler = new Handler();

    public BaseDialogFragment() {
    }

    @Override
    public void M0(int requestCode, int resultCode, Bundle data) {
        mSupportDelegate.F(requestCode, resultCode, data);
    }

    /**
     * Resource id inflated in onCreateView; it must name a real layout or inflation fails.
     */
    public abstract int getLayoutId();

    /**
     * Called first in onCreateView, before inflation, so rootView is still null here.
     */
    public abstract void initParams();

    public abstract void initView();

    public abstract void initListener();

    public abstract void initData();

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
    public View findViewById(int resId) {
        if (rootView != null) {
            return rootView.findViewById(resId);
        }
        return null;
    }

    public Bundle getSavedBundle() {
        return savedBundle;
    }

    public boolean isAttached() {
        return attachedActivity != null;
    }

    public boolean isViewDetached() {
        return rootView == null;
    }

    @Override
    public void e() {
        mSupportDelegate.M();
    }

    @Override
    public boolean p() {
        return mSupportDelegate.u();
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
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        attachedActivity = activity;
    }

    @Override
    public boolean onBackPressedSupport() {
        return mSupportDelegate.y();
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
        return mSupportDelegate.B();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        initParams();
        // Cloning with getContext lets bindInflater attach lifecycleDelegate to this copy only,
        // leaving the inflater passed in untouched.
        LayoutInflater xxinflater = inflater.cloneInContext(getContext());
        Companion2.bindInflater(xxinflater, lifecycleDelegate);
        // attachToRoot is false because the returned view is added by the fragment machinery, not
        // by this call.
        rootView = xxinflater.inflate(getLayoutId(), container, false);
        onViewInflated(rootView);
        initView();
        initListener();
        initData();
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
