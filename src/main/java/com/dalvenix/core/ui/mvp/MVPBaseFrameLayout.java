/*
 * Custom FrameLayout base that builds, attaches and inflates its content while being constructed,
 * then does its one-time view set-up on the first call to onCreate or onCreateView. That set-up
 * calls onFindViews, initViews, initData and initListeners in order, guarded by the initialized
 * flag. Presenter callbacks are forwarded after super. The presenter stays attached through
 * onDestroyView and is only released and detached in onDestroy. Each attach to a window calls
 * onShow.
 */
package com.dalvenix.core.ui.mvp;

import mvp.BasePresenter;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvenix.core.ui.baseview.BaseFrameLayout;

public abstract class MVPBaseFrameLayout<UIInterface, Presenter extends BasePresenter<UIInterface>> extends BaseFrameLayout {
    public Presenter presenter;
    /**
     * Becomes true only once all four set-up steps have returned.
     */
    public boolean initialized = false;

    public abstract Presenter createPresenter();

    public MVPBaseFrameLayout(@NonNull Context context) {
        super(context);
        initPresenter();
    }

    public MVPBaseFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPresenter();
    }

    public MVPBaseFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPresenter();
    }

    /**
     * If any step throws, the flag stays false and the next onCreate or onCreateView starts again
     * from onFindViews.
     */
    private void initOnce() {
        if (!initialized) {
            onFindViews();
            initViews();
            initData();
            initListeners();
            initialized = true;
        }
    }

    /**
     * Runs inside the superclass constructor chain, before the subclass's field initialisers, so
     * createPresenter and getContentViewId must not rely on subclass fields.
     */
    private final void initPresenter() {
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView((UIInterface) this);
        }

        // An id of 0 means nothing is inflated. The two-argument inflate adds the inflated
        // children to this layout.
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
    public void onNewIntent(Intent intent) {

    }

    /**
     * Runs first in the one-time set-up, before initViews.
     */
    public void onFindViews() {
    }

    /**
     * Called each time the layout is attached to a window.
     */
    public void onShow() {
    }

    @Override
    public void onViewAttached() {
        // Every window attach calls onShow.
        onShow();
    }

    @Override
    public void onViewDetached() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
            presenter.release();
            presenter.detachView();
        }
    }


    /**
     * Unlike the fragment bases, the presenter stays attached here. Only onDestroy detaches it.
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
