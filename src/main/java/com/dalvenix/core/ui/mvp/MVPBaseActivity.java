package com.dalvenix.core.ui.mvp;

import mvp.BasePresenter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dalvenix.core.ui.baseview.SupportActivity;

/**
 * Activity base with a presenter: the presenter is created and attached before the content view
 * is set, then the subclass finds its views (findView), fills them (setView) and sets its
 * listeners (setListener); the presenter hears onCreate, onCreateView, onResume, onPause and
 * onDestroy.
 */
public abstract class MVPBaseActivity<UIInterface, Presenter extends BasePresenter<UIInterface>> extends SupportActivity {

    public Presenter mPresenter;

    /**
     * May return null, in which case every presenter callback is skipped.
     */
    public abstract Presenter createPresenter();

    /**
     * The layout set as content view; 0 sets none. Subclasses name it getLayoutId or
     * getContentViewId.
     */
    public int getLayoutId() {
        return getContentViewId();
    }

    public int getContentViewId() {
        return 0;
    }

    /**
     * Called with the root of the inflated layout, before findView; view-binding subclasses bind
     * it here.
     */
    public void onBindingViewCreate(View root) {
    }

    public abstract void findView();

    public abstract void setView();

    public abstract void setListener();

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((UIInterface) this);
        }
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
            ViewGroup content = findViewById(android.R.id.content);
            onBindingViewCreate(content != null && content.getChildCount() > 0 ? content.getChildAt(0) : null);
        }
        findView();
        setView();
        setListener();
        if (mPresenter != null) {
            mPresenter.onCreate();
            mPresenter.onCreateView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPresenter != null) {
            mPresenter.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroyView();
            mPresenter.onDestroy();
            mPresenter.release();
            mPresenter.detachView();
        }
    }
}
