/*
 * Base activity that hands fragment-stack navigation (start, pop, show/hide, root loading,
 * transition animators) to a SupportDelegate and passes its lifecycle callbacks on to a
 * LifecycleManager, which LifecycleView objects join through registerLifecycleView. The stateSaved
 * flag records whether onSaveInstanceState has run since the activity last resumed, restored state
 * or got an activity result. Teardown goes through onWillDestroy exactly once: early from onPause
 * when the activity is finishing, otherwise from onDestroy. Each activity result goes to the
 * LifecycleManager first and then, depth-first, to every added fragment and its nested children.
 */
package com.dalvenix.core.ui.baseview;

import log.Logger;

import fragments.FragmentHost;
import fragments.FragmentationHelper;
import fragments.StackFragment;
import fragments.SupportDelegate;
import fragments.TransactionBuilder;

import lifecycle.ActivityState;
import lifecycle.ILifecycleHost;
import lifecycle.LifecycleManager;
import lifecycle.LifecycleView;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;

import androidx.annotation.CallSuper;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import app.config3.AppLogger;

import com.alibaba.android.arouter.launcher.ARouter;

import fragments.FragmentAnimator;

/**
 * 需要实现 Activity 基础功能，需要继承此类。
 */
public abstract class SupportActivity extends AppCompatActivity implements FragmentHost, ILifecycleHost {
    /**
     * All fragment navigation goes through this delegate. It is fed onCreate, onPostCreate and,
     * through onWillDestroy, onDestroy in that order.
     */
    public final SupportDelegate delegate = new SupportDelegate(this);
    /**
     * Read by the isActivityCreated, isActivityPaused, isActivityResumed, isActivityStarted and
     * isActivityStopped queries, and released in onWillDestroy.
     */
    public ActivityState activityState = new ActivityState(this);
    public LifecycleManager lifecycleManager = new LifecycleManager();
    /**
     * Set true in onSaveInstanceState and cleared again in onResume, onRestoreInstanceState and
     * onActivityResult.
     */
    public boolean stateSaved = false;
    /**
     * Built with the no-argument constructor, so it is bound to the Looper of the thread that
     * creates the activity. All of its pending work is dropped in onWillDestroy.
     */
    public Handler handler = new Handler();
    /**
     * Guard that keeps the teardown in onWillDestroy to a single run, whether onPause or onDestroy
     * gets there first.
     */
    public boolean destroyCalled = false;

    /**
     * Returns true only when the activity is neither finishing nor destroyed.
     */
    public boolean checkActivityValid() {
        if (isFinishing()) {
            return false;
        }

        return !isDestroyed();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            // The delegate sees the event first. If it returns true, the || short-circuits, so the
            // view hierarchy never receives the event.
            if (delegate.dispatchTouchEvent(ev) || super.dispatchTouchEvent(ev)) {
                return true;
            }
            return false;
        } catch (IndexOutOfBoundsException e) {
            AppLogger.crashIfDebug(e, "DispatchTouchEvent Exception");
            return false;
        }
    }

    public TransactionBuilder extraTransaction() {
        return delegate.extraTransaction();
    }

    public <T extends StackFragment> T findFragment(Class<T> fragmentClass) {
        // Searches only the activity's own support FragmentManager. The search itself is done by
        // FragmentationHelper.
        return FragmentationHelper.findFragment(getSupportFragmentManager(), fragmentClass);
    }

    @Override
    public FragmentAnimator getFragmentAnimator() {
        return delegate.getFragmentAnimator();
    }

    @Override
    public SupportDelegate getSupportDelegate() {
        return delegate;
    }

    /**
     * 获取栈顶Fragment
     */
    public StackFragment getTopFragment() {
        return FragmentationHelper.getTopFragment(getSupportFragmentManager());
    }

    /**
     * Final, so subclasses cannot change the fan-out. A null manager or an empty fragment list
     * ends the call with no effect. Fragments that are null or not added are skipped along with
     * their whole child tree.
     */
    public final void dispatchActivityResultToFragments(FragmentManager fragmentManager, int requestCode, int
            resultCode, Intent data) {
        if (fragmentManager == null) {
            return;
        }
        List<Fragment> activeFragments = fragmentManager.getFragments();
        if (activeFragments == null || activeFragments.size() <= 0) {
            return;
        }
        for (int i = 0; i < activeFragments.size(); i++) {
            Fragment fragment = activeFragments.get(i);
            if (fragment != null && fragment.isAdded()) {
                // 推送结果给Fragment
                fragment.onActivityResult(requestCode, resultCode, data);
                // Recursing before moving on to the next sibling gives depth-first order. With
                // fragments A (child A1) and B, the calls go A, A1, B.
                dispatchActivityResultToFragments(fragment.getChildFragmentManager(), requestCode, resultCode, data);
            }
        }
    }

    public boolean hasStateSaved() {
        return stateSaved;
    }

    /**
     * 销毁前的回调，只执行一次：
     * 在 onPause 中 Activity 正在结束时，或在 onDestroy 中触发
     */
    @CallSuper
    public void onWillDestroy() {
        // A second call, for example onDestroy after a finishing onPause already tore down,
        // returns here at once.
        if (destroyCalled) {
            return;
        }
        Logger.log(this, "onWillDestroy", 169, "_SupportActivity.java");
        destroyCalled = true;
        // The delegate, then the activity state, then the lifecycle listeners are shut down, and
        // last the handler queue is cleared.
        delegate.onDestroy();
        activityState.release();
        lifecycleManager.onDestroy();
        // A null token removes every pending callback and message posted to this handler, so none
        // runs after teardown.
        handler.removeCallbacksAndMessages(null);
    }

    public boolean isActivityCreated() {
        return activityState.isCreated();
    }

    public boolean isActivityDestroyed() {
        // Asks the platform directly rather than activityState.
        return isDestroyed();
    }

    public boolean isActivityPaused() {
        return activityState.isPaused();
    }

    public boolean isActivityResumed() {
        return activityState.isResumed();
    }

    public boolean isActivityStarted() {
        return activityState.isStarted();
    }

    public boolean isActivityStopped() {
        return activityState.isStopped();
    }

    /**
     * 加载多个同级根Fragment,类似Wechat,QQ主页的场景
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, StackFragment... toFragments) {
        delegate.loadMultipleRootFragment(containerId, showPosition, toFragments);
    }

    /**
     * 加载根Fragment, 即Activity内的第一个Fragment 或 Fragment内的第一个子Fragment
     *
     * @param containerId 容器id
     * @param toFragment  目标Fragment
     */
    @Deprecated
    public void loadRootFragment(int containerId, @NonNull StackFragment toFragment) {
        // A null fragment is reported and dropped instead of being passed to the delegate.
        if (toFragment == null) {
            AppLogger.reportError("loadRootFragment toFragment == null");
        } else {
            delegate.loadRootFragment(containerId, toFragment);
        }
    }

    @Override
    @CallSuper
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The platform delivers a result before onResume, so the flag is cleared here, once the
        // activity can act on the result.
        stateSaved = false;
        lifecycleManager.onActivityResult(requestCode, resultCode, data);
        // Every added fragment gets the result whatever its requestCode, after the lifecycle
        // listeners have had it.
        dispatchActivityResultToFragments(getSupportFragmentManager(), requestCode, resultCode, data);
    }

    @Override
    public final void onBackPressed() {
        delegate.onBackPressed();
    }

    @Override
    public void onBackPressedSupport() {
        delegate.onBackPressedSupport();
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate runs first so the activity is fully set up before the delegate
        // initialises.
        delegate.onCreate(savedInstanceState);
        // ARouter's inject fills the activity's route-injected fields from the launching intent.
        // They are therefore not yet set while super.onCreate and delegate.onCreate run.
        ARouter.getInstance().inject(this);
    }

    /**
     * 构建Fragment转场动画
     *
     * @return FragmentAnimator对象
     */
    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return delegate.onCreateFragmentAnimator();
    }

    @Override
    @CallSuper
    public void onDestroy() {
        // Runs the teardown only if a finishing onPause has not already done it. The platform
        // onDestroy comes after it either way.
        if (!destroyCalled) {
            onWillDestroy();
        }
        super.onDestroy();
    }

    @Override
    @CallSuper
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        lifecycleManager.onNewIntent(intent);
    }

    @Override
    @CallSuper
    public void onPause() {
        super.onPause();
        lifecycleManager.onPause();
        // A finishing activity tears down here, before onStop and onDestroy. Its LifecycleManager
        // therefore receives onDestroy before the later onStop.
        if (!destroyCalled && isFinishing()) {
            onWillDestroy();
        }
    }

    @Override
    @CallSuper
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        delegate.onPostCreate(savedInstanceState);
    }

    @Override
    @CallSuper
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Cleared before super restores, so any code run during the restore sees the flag as
        // false.
        stateSaved = false;
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    @CallSuper
    public void onResume() {
        super.onResume();
        // From here on, fragment transactions are no longer blocked by saved state.
        stateSaved = false;
        lifecycleManager.onResume();
    }

    @Override
    @CallSuper
    public void onSaveInstanceState(Bundle outState) {
        // Set before super saves, so anything that runs during the save already sees the flag as
        // true.
        stateSaved = true;
        super.onSaveInstanceState(outState);
    }

    @Override
    @CallSuper
    public void onStart() {
        super.onStart();
        lifecycleManager.onStart();
    }

    @Override
    @CallSuper
    public void onStop() {
        super.onStop();
        lifecycleManager.onStop();
    }

    @Override
    @CallSuper
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        lifecycleManager.onWindowFocusChanged(hasFocus);
    }

    /**
     * 出栈
     */
    public void pop() {
        delegate.pop();
    }

    /**
     * 出栈到目标fragment
     *
     * @param targetFragmentClass   目标fragment
     * @param includeTargetFragment 是否包含该fragment
     */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        // If includeTargetFragment is true, the target itself is popped as well.
        delegate.popTo(targetFragmentClass, includeTargetFragment);
    }

    /**
     * 出栈到目标fragment，出栈事务之后执行 afterPopTransactionRunnable
     */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        delegate.popTo(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
    }

    /**
     * 出栈到目标fragment，出栈事务之后执行 afterPopTransactionRunnable，并指定出栈动画
     */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable, int popAnim) {
        delegate.popTo(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable, popAnim);
    }

    public void post(final Runnable runnable) {
    }

    @Override
    public void registerLifecycleView(LifecycleView lifecycleView) {
        lifecycleManager.registerLifecycleView(lifecycleView);
    }

    // 替换fragment
    public void replaceFragment(StackFragment toFragment, boolean addToBack) {
        delegate.replaceFragment(toFragment, addToBack);
    }

    public void setDefaultFragmentBackground(@DrawableRes int backgroundRes) {
        delegate.setDefaultFragmentBackground(backgroundRes);
    }

    /**
     * 设置Fragment转场动画
     */
    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        delegate.setFragmentAnimator(fragmentAnimator);
    }

    /**
     * 显示目标Fragment，隐藏当前Fragment
     */
    public void showHideFragment(StackFragment showFragment) {
        // A null fragment is reported and not forwarded. The two-argument overload below passes
        // its arguments on unchecked.
        if (showFragment == null) {
            AppLogger.reportError("showHideFragment showFragment == null");
        } else {
            delegate.showHideFragment(showFragment);
        }
    }

    /**
     * 显示目标Fragment，隐藏当前Fragment
     */
    public void showHideFragment(StackFragment showFragment, StackFragment hideFragment) {
        delegate.showHideFragment(showFragment, hideFragment);
    }

    /**
     * 启动一个Fragment
     */
    public void start(final StackFragment toFragment) {
        // Null targets are reported through AppLogger and ignored, the same in both start
        // overloads.
        if (toFragment == null) {
            AppLogger.reportError("start toFragment == null");
        } else {
            delegate.start(toFragment);
        }
    }

    public void start(StackFragment toFragment, int launchMode) {
        if (toFragment == null) {
            AppLogger.reportError("start toFragment == null");
        } else {
            // launchMode is passed to the delegate as is.
            delegate.start(toFragment, launchMode);
        }
    }

    /**
     * 启动一个Fragment, 并期望收到结果回调
     */
    public void startForResult(StackFragment toFragment, int requestCode) {
        // The result is keyed by requestCode.
        delegate.startForResult(toFragment, requestCode);
    }

    /**
     * 启动Fragment，同时执行出栈
     */
    public void startWithPop(StackFragment toFragment) {
        delegate.startWithPop(toFragment);
    }

    @Override
    public void unregisterLifecycleView(LifecycleView lifecycleView) {
        lifecycleManager.unregisterLifecycleView(lifecycleView);
    }

    /**
     * Same null handling as the two-argument overload. The addToBack and allowAnim flags are
     * passed to the delegate unchanged.
     */
    @Deprecated
    public void loadRootFragment(int containerId, StackFragment toFragment, boolean addToBack, boolean
            allowAnim) {
        if (toFragment == null) {
            AppLogger.reportError("loadRootFragment toFragment == null");
        } else {
            delegate.loadRootFragment(containerId, toFragment, addToBack, allowAnim);
        }
    }
}
