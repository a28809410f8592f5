package com.dalvenix.core.ui.baseview;

import android.view.View;

/**
 * The set-up steps of BaseFragment and BaseDialogFragment. Their subclasses name the steps in
 * many ways (getLayoutId, getContentViewId or getLayoutResId; initView, findView, bindView(s),
 * initBinding, setupViews …; initListener(s), setListener(s), bindListeners, initEvent …); each
 * subclass overrides the ones it uses and the others do nothing. The steps run in this order:
 * before inflation the parameters; after it the views, then the listeners and the data (the
 * order of these two is the host's: see runViewSetup). onReleaseView runs when the view goes,
 * lazyInit (BaseFragment) the first time the fragment is visible.
 */
public interface ViewSetupHooks {

    default int getLayoutId() {
        return getContentViewId();
    }

    default int getContentViewId() {
        return getLayoutResId();
    }

    default int getLayoutResId() {
        return 0;
    }

    // --- before inflation: parameters
    default void initParams() {
    }

    default void initArguments() {
    }

    default void initArgs() {
    }

    default void readArguments() {
    }

    default void parseArguments() {
    }

    default void initBefore() {
    }

    default void onBeforeInit() {
    }

    default void onBeforeShow() {
    }

    default void onPostCreate() {
    }

    // --- after inflation: views
    default void onBindingViewCreate(View root) {
    }

    default void onRootViewCreated(View root) {
    }

    default void onViewBound(View root) {
    }

    default void bindRoot(View root) {
    }

    default void initBinding(View root) {
    }

    default void bindView(View root) {
    }

    default void bindViews(View root) {
    }

    default void bindViews() {
    }

    default void findView() {
    }

    default void findViews() {
    }

    default void findView(View root) {
    }

    default void initView() {
    }

    default void initView(View root) {
    }

    default void initViews() {
    }

    default void setupViews() {
    }

    default void setupRecyclerView() {
    }

    default void setView() {
    }

    default void setupText() {
    }

    default void applyJoystickLayout() {
    }

    // --- listeners
    default void initListener() {
    }

    default void initListeners() {
    }

    default void setListener() {
    }

    default void setListeners() {
    }

    default void bindListeners() {
    }

    default void bindClickListeners() {
    }

    default void setBinderListener() {
    }

    default void initEvent() {
    }

    default void registerEvents() {
    }

    // --- data
    /** Shows the data on the views, once the data steps have run. */
    default void updateUi() {
    }

    default void initData() {
    }

    default void setupData() {
    }

    default void observeData() {
    }

    default void bindObservers() {
    }

    // --- later
    default void onReleaseView() {
    }

    default void lazyInit() {
    }

    /** Runs the steps before inflation. */
    static void runBeforeInflate(ViewSetupHooks hooks) {
        hooks.initParams();
        hooks.initArguments();
        hooks.initArgs();
        hooks.readArguments();
        hooks.parseArguments();
        hooks.initBefore();
        hooks.onBeforeInit();
        hooks.onBeforeShow();
        hooks.onPostCreate();
    }

    /**
     * Runs the steps after inflation on the inflated root; dataFirst runs the data steps before
     * the listener steps.
     */
    static void runViewSetup(ViewSetupHooks hooks, View root, boolean dataFirst) {
        hooks.onBindingViewCreate(root);
        hooks.onRootViewCreated(root);
        hooks.onViewBound(root);
        hooks.bindRoot(root);
        hooks.initBinding(root);
        hooks.bindView(root);
        hooks.bindViews(root);
        hooks.bindViews();
        hooks.findView();
        hooks.findViews();
        hooks.findView(root);
        hooks.initView();
        hooks.initView(root);
        hooks.initViews();
        hooks.setupViews();
        hooks.setupRecyclerView();
        hooks.setView();
        hooks.setupText();
        hooks.applyJoystickLayout();
        if (dataFirst) {
            runData(hooks);
            runListeners(hooks);
        } else {
            runListeners(hooks);
            runData(hooks);
        }
    }

    static void runListeners(ViewSetupHooks hooks) {
        hooks.initListener();
        hooks.initListeners();
        hooks.setListener();
        hooks.setListeners();
        hooks.bindListeners();
        hooks.bindClickListeners();
        hooks.setBinderListener();
        hooks.initEvent();
        hooks.registerEvents();
    }

    static void runData(ViewSetupHooks hooks) {
        hooks.initData();
        hooks.setupData();
        hooks.observeData();
        hooks.bindObservers();
        hooks.updateUi();
    }
}
