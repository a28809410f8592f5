/*
 * RelativeLayout base that builds and attaches its presenter and inflates its content in each of
 * its three constructors. The first onCreate or onCreateView runs initViews, initData and
 * initListeners once, guarded by initialized. After super, every lifecycle hook is forwarded to
 * the presenter. The presenter is only released and detached in onDestroy.
 */
package com.dalvenix.core.ui.mvp;

import mvp.BasePresenter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvenix.core.ui.baseview.BaseRelativeLayout;

public abstract class MVPBaseRelativeLayout<UIInterface, Presenter extends BasePresenter<UIInterface>> extends BaseRelativeLayout {
    public Presenter presenter;
    /**
     * Set true only after all three set-up steps have completed.
     */
    public boolean initialized = false;

    public abstract Presenter createPresenter();

    public MVPBaseRelativeLayout(@NonNull Context context) {
        super(context);
        initPresenter();
    }

    public MVPBaseRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPresenter();
    }

    public MVPBaseRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPresenter();
    }

    /**
     * Set-up goes initViews, then initData, then initListeners. A throw in any step leaves the
     * flag false, so a later call repeats the whole set-up.
     */
    private void initOnce() {
        if (!initialized) {
            initViews();
            initData();
            initListeners();
            initialized = true;
        }
    }

    /**
     * Runs during construction, ahead of the subclass's field initialisers, so createPresenter and
     * getContentViewId must work without subclass state.
     */
    private final void initPresenter() {
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView((UIInterface) this);
        }

        // Nothing is inflated for an id of 0. Otherwise the children are added straight into this
        // layout.
        if (getContentViewId() != 0) {
            LayoutInflater.from(getContext()).inflate(getContentViewId(), this);
        }
    }

    public abstract int getContentViewId();

    public abstract void initViews();

    public abstract void initListeners();

    /**
     * Runs after initViews; layouts without data to load leave it out.
     */
    public void initData() {
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        initOnce();
        if (presenter != null) {
            presenter.onCreateView();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initOnce();
        if (presenter != null) {
            presenter.onCreate();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown goes onDestroy, release, then detachView, so the presenter keeps its view until
        // cleanup is done.
        if (presenter != null) {
            presenter.onDestroy();
            presenter.release();
            presenter.detachView();
        }
    }


    /**
     * The presenter stays attached after the view-destroy callback. Only onDestroy detaches it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.onDestroyView();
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
