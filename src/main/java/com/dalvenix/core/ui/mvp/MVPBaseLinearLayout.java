/*
 * LinearLayout base that builds and attaches its presenter and inflates its content while being
 * constructed. The first call to either onCreate or onCreateView runs initViews, initData and
 * initListeners once. Lifecycle callbacks go to the presenter after super. Only onDestroy releases
 * and detaches the presenter. There are two constructors, so creating it from code requires
 * passing an AttributeSet, which may be null.
 */
package com.dalvenix.core.ui.mvp;

import mvp.BasePresenter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvenix.core.ui.baseview.BaseLinearLayout;

public abstract class MVPBaseLinearLayout<UIInterface, Presenter extends BasePresenter<UIInterface>> extends BaseLinearLayout {
    public Presenter presenter;
    /**
     * Stays false until initViews, initData and initListeners have all returned.
     */
    public boolean initialized = false;

    public abstract Presenter createPresenter();

    public MVPBaseLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPresenter();
    }

    public MVPBaseLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPresenter();
    }

    /**
     * Whichever of onCreate and onCreateView runs first performs the set-up. An exception leaves
     * the flag false, so the next call tries again.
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
     * Called from the constructors before the subclass's own fields are initialised, so
     * createPresenter and getContentViewId cannot depend on them.
     */
    private final void initPresenter() {
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView((UIInterface) this);
        }

        if (getContentViewId() != 0) {
            // Inflates into this layout only when the id is nonzero. The presenter is already
            // attached when the children are added.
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
        // Super runs first. Then the presenter is destroyed, released and detached in that order.
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
            presenter.release();
            presenter.detachView();
        }
    }


    /**
     * The presenter stays attached here. Detaching happens only in onDestroy.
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
