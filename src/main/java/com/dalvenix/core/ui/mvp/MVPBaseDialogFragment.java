/*
 * Dialog-fragment base that ties a presenter from createPresenter to the fragment lifecycle. The
 * presenter is built and attached in onCreate, detached in onDestroyView, attached again in
 * onCreateView, and finally destroyed, released and detached in onDestroy. Each hook calls super
 * first and then forwards to the presenter. A null presenter turns every forward into a no-op.
 */
package com.dalvenix.core.ui.mvp;

import mvp.BasePresenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dalvenix.core.ui.baseview.BaseDialogFragment;

/**
 * 继承BaseDialogFragment，添加Presenter获取，销毁
 */
public abstract class MVPBaseDialogFragment<UIInterface, Presenter extends BasePresenter<UIInterface>> extends BaseDialogFragment {

    /**
     * Called once per onCreate and may return null. The result is cast to UIInterface unchecked,
     * so the subclass must implement that interface itself.
     */
    public abstract Presenter createPresenter();

    public Presenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        if (presenter != null) {
            // Attaching here lets presenter.onCreate already reach the view.
            presenter.attachView((UIInterface) this);
            presenter.onCreate();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (presenter != null) {
            // Attaching again covers a dialog view rebuilt after onDestroyView detached it. The
            // presenter instance stays the same.
            presenter.attachView((UIInterface) this);
            presenter.onCreateView();
        }
        return view;
    }

    @Override
    public void onDestroy() {
        // Teardown order is onDestroy, then release, then detachView, so the presenter can still
        // reach the view while it cleans up.
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
            presenter.release();
            presenter.detachView();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.onDestroyView();
            // The view is detached as soon as the dialog's view is gone, even though the fragment
            // itself may live on.
            presenter.detachView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }
}
