/*
 * Fragment base that builds its presenter in onCreate and keeps it in step with the fragment's
 * lifecycle. The presenter is attached as the view on create, detached when the view is destroyed,
 * attached again when a new view is made, and released on destroy. Nothing is forwarded when
 * createPresenter returns null.
 */
package com.dalvenix.core.ui.mvp;

import mvp.BasePresenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dalvenix.core.ui.baseview.BaseFragment;

/**
 * fragment 基类
 *
 */

public abstract class MVPBaseFragment<UIInterface, Presenter extends BasePresenter<UIInterface>> extends BaseFragment {

    /**
     * May return null. The cast of this to UIInterface is unchecked, so the concrete fragment must
     * implement that interface.
     */
    public abstract Presenter createPresenter();

    public Presenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        if (null != presenter) {
            presenter.attachView((UIInterface) this);
            presenter.onCreate();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (null != presenter) {
            // A fragment coming back from the back stack gets a new view after onDestroyView
            // detached the old one, so it is attached again here.
            presenter.attachView((UIInterface) this);
            presenter.onCreateView();
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            // onDestroy runs before release, which runs before detachView, so cleanup still has
            // its view.
            presenter.onDestroy();
            presenter.release();
            presenter.detachView();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != presenter) {
            presenter.onDestroyView();
            // Detaches as soon as the view is gone, so the presenter holds no reference to a
            // destroyed view.
            presenter.detachView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != presenter) {
            presenter.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != presenter) {
            presenter.onResume();
        }
    }
}
