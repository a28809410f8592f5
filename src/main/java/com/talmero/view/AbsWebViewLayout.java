/*
 * FrameLayout that hosts a web view built by WebViewFactory behind a WebViewDelegate, adding
 * pull-to-refresh, a loading overlay, an error view and JS callback delivery. Construction
 * inflates the subclass layout, creates and attaches the delegate, then sets up the component
 * manager and the clients. WebViewState holds the shared mutable state (current URL, listeners,
 * refresh layout) and a back-reference to this layout. URL loads flow from setUrl through
 * setUrlInternal to loadUrlInternal, which shows the overlay and records the URL before loading.
 * Attaching registers with AppLogger for events; detaching unregisters and tears the web view
 * down.
 */
package com.talmero.view;

import log.Logger;

import app.util.NetworkUtils;

import org.greenrobot.eventbus.Subscribe;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.config3.AppLogger;

import app.jsbridge.JsCallbackEvent;

import app.sonic.SonicWebHelper;

import app.webview.WebViewClientListener;

import app.webview.WebViewFileChooser;

import com.dysdk.lib.dyhybrid.R;
import com.dalvenix.core.app.BaseApp;

import app.web.LoadingViewProvider;

import jsbridge.JsExecutor;

import webview.WebViewDelegate;
import webview.WebViewFactory;

import jssupport.JsSupportCallback;

import webcomponent.WebViewComponentManager;

import component.WebViewComponent;

import org.greenrobot.eventbus.ThreadMode;

import ui.helper.ToastUtils;

import ui.error.ErrorView;

/**
 * 一个WebView的封装类，封装了几个主要功能：
 * <p>
 * 1、设置各种WebViewClient监听器；
 * 2、根据不同类型的子类返回不同类型的WebView;
 * 3、提供统一的API，例如手动调用WebView的生命周期回调方法（onResume）
 */
public abstract class AbsWebViewLayout<WebView extends ViewGroup, WebViewClient, WebChromeClient, DownloadListener> extends FrameLayout {

    /**
     * Tag key under which initViews stores the delegate on the container view.
     */
    public final int viewTagKey = R.id.web_view_tag;

    public ErrorView errorView;

    /**
     * When offline, shows the error view unless errorShown is set, and stops the spinner after 500
     * ms. When online, tells the delegate about the pull and reloads the page.
     */
    public SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The network check uses the application context, not this view's context.
            if (!NetworkUtils.isNetworkAvailable(BaseApp.getContext())){
                if(!stateStub.errorShown){
                    showErrorView();
                }

                // new Handler() uses the calling thread's looper, so the spinner is cleared on
                // that thread 500 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        stateStub.refreshLayout.setRefreshing(false);
                    }
                }, 500);
            }else{
                Logger.info("AbsWebViewLayout", "jdoe, WebViewClient onPullDownToRefresh url = "
                    + stateStub.currentUrl + ", this = "
                    + String.valueOf(this), 216,
                    "_AbsWebViewLayout.java");
                if (webViewDelegate != null){
                    // The delegate is told about the pull before the reload begins.
                    webViewDelegate.onPullRefresh(null);
                }
                reload();
            }
        }
    };

    public WebViewState stateStub;

    public WebViewFactory webViewManager;

    public WebViewDelegate<WebView, WebViewClient, WebChromeClient, DownloadListener> webViewDelegate;

    public View loadingView;

    /**
     * Per-layout state shared with the factory and the callbacks. After release its owner is null,
     * so hideLoading and showError do nothing.
     */
    public static class WebViewState {
        public AbsWebViewLayout owner;

        public String currentUrl;
        // 挂起的重载
        public boolean pendingReload = false;
        public boolean errorShown = false;
        /**
         * Saved by saveState under the key WEB_VIEW_PULL.
         */
        public boolean pullToRefresh = true;

        public WebViewClientListener clientListener;
        public WebViewFileChooser chromeListener;
        public WebViewComponentManager webViewComponent = null;
        public SonicWebHelper sonicSession;

        public SwipeRefreshLayout refreshLayout;

        public WebViewState(AbsWebViewLayout owner) {
            this.owner = owner;
        }

        public void hideLoading() {
            if (owner != null) {
                owner.hideLoadingView();
            }
        }

        public void showError() {
            if (owner != null) {
                owner.showErrorView();
            }
        }

        public void release() {
            if (owner != null) {
                owner.destroyWebView();
            }
            owner = null;
        }
    }

    public interface WebViewListener {
    }

    /**
     * 基本构造函数
     * @param context
     */
    public AbsWebViewLayout(@NonNull Context context) {
        super(context);
        initViews();
    }

    /**
     * 基本构造函数
     *
     * @param context
     * @param attrs
     */
    public AbsWebViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * 基本构造函数
     *
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    public AbsWebViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * 初始化
     */
    public final void initViews() {
        // stateStub is created first because the lines below store the refresh layout in it. The
        // factory is built from this layout before it creates the delegate.
        stateStub = new WebViewState(this);
        webViewManager = new WebViewFactory(this);

        // The layout from getContentViewId must hold views with the ids swipe_refresh_layout,
        // web_view_container and web_root_layout. The lookups here and in the loading and error
        // methods assume them.
        LayoutInflater.from(getContext()).inflate(getContentViewId(), this);

        stateStub.refreshLayout = findViewById(R.id.swipe_refresh_layout);
        // The listener is attached now but stays inert until a caller enables the refresh layout.
        stateStub.refreshLayout.setOnRefreshListener(refreshListener);
        // 默认不打开下拉刷新
        stateStub.refreshLayout.setEnabled(false);

        ViewGroup container = findViewById(R.id.web_view_container);

        // 初始化WebView
        webViewDelegate = (WebViewDelegate<WebView, WebViewClient, WebChromeClient, DownloadListener>) webViewManager.createWebViewDelegate();
        container.setTag(viewTagKey, webViewDelegate);
        webViewDelegate.attachTo(container);

        // Runs only after the delegate is set, since it does nothing while the delegate is null.
        setVerticalScrollBar(false);

        initWebView();
    }

    /**
     * 初始化WebView
     */
    public final void initWebView() {
        // restoreState also runs this, which replaces the component manager with a new one on the
        // same delegate.
        stateStub.webViewComponent = new WebViewComponentManager(getWebViewDelegate());
        webViewManager.initWebViewClient();
        webViewManager.initWebChromeClient();
        // The delegate is initialized after the factory has set up its clients.
        webViewDelegate.init();
    }

    /**
     * 释放WebView的引用和其他资源，脱离窗口的时候调用
     */
    public void onViewDestroy() {
        // Components are released before the web view is destroyed; afterwards stateStub has no
        // owner.
        releaseComponent();

        stateStub.release();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        AppLogger.registerSafely(this);

        // A helper must be set with setSonicHelper before attach for it to be bound here.
        if (stateStub.sonicSession != null) {
            stateStub.sonicSession.bindWebView(getWebView());
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AppLogger.unregisterSafely(this);

        if (stateStub.sonicSession != null) {
            stateStub.sonicSession.destroy();
        }

        // Tears down the components and the web view on every detach.
        onViewDestroy();
    }


    /**
     * h5通知原生的回调总入口
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJSClientCallbackEvent(JsCallbackEvent event) {
        // Runs on the main thread and answers the page through this layout's web view with the
        // event's method name, data, code and message.
        JsExecutor.sendCallbackResult(webViewDelegate.getWebView(), event.getMethodName(), event.getData(), event.getCode(), event.getMsg());
    }

    /**
     * 重置WebView
     */
    public void resetWebView() {
        if (webViewDelegate == null) {
            return;
        }
        webViewManager.resetWebView();
    }

    public <T extends WebViewComponent> T getWebViewComponent(Class<T> klass) {
        if (stateStub.webViewComponent != null) {
            // Looks the component up by class in the manager created by initWebView; returns null
            // while no manager exists.
            return stateStub.webViewComponent.getComponent(klass);
        } else {
            return null;
        }
    }

    public void setJsSupportCallback(JsSupportCallback jsSupportCallback) {
        if (stateStub.webViewComponent != null) {
            stateStub.webViewComponent.setJsSupportCallback(jsSupportCallback);
        }
    }

    /**
     * 释放资源
     */
    public final void releaseComponent() {
        // Component release is skipped when there is no delegate, even if a manager exists.
        if (webViewDelegate != null) {
            if (stateStub.webViewComponent != null) {
                stateStub.webViewComponent.release();
            }
        }
    }

    public final void loadUrlInternal(String url) {
        Logger.info("AbsWebViewLayout", "loadUrl, url = " + url, 308, "_AbsWebViewLayout.java");
        if (webViewDelegate == null) {
            return;
        }

        // 开始加载
        addLoadingView(R.string.web_loading);
        // The URL is recorded before loading, so the same-URL check in setUrlInternal and the
        // retry from the error view see it. pendingReload is cleared after the load starts.
        stateStub.currentUrl = url;
        webViewDelegate.loadUrl(url);
        stateStub.pendingReload = false;
    }

    /**
     * 获取关联的Activity
     * @return 返回Activity，若无则返回null
     */
    public Activity getActivity() {
        Context context = getContext();
        // Only a context that is itself an Activity counts; a wrapper around one yields null.
        if (context instanceof Activity) {
            return (Activity) context;
        } else {
            return null;
        }
    }

    /**
     * 返回当前URL
     */
    public String getCurrentUrl() {
        return stateStub.currentUrl;
    }

    public WebViewState getStateStub() {
        return stateStub;
    }

    /**
     * 返回WebView，可能是系统的WebView，也可能是X5的WebView
     */
    public ViewGroup getWebView() {
        return webViewDelegate.getWebView();
    }

    /**
     * 子类需要提供一个layout的资源，其内部需包含：
     * <p>
     * 1、容器View，用于添加WebView；
     * 2、SwipeRefreshLayout，用于下拉刷新；
     * 3、用于添加加载和错误提示的父容器；
     *
     * @return layout的资源ID
     */
    public abstract int getContentViewId();

    /**
     * 销毁WebView
     */
    public void destroyWebView() {
        if (webViewDelegate == null) {
            return;
        }

        Logger.info("AbsWebViewLayout", "onDestroy, release mWebViewDelegate:" + webViewDelegate, 110, "_AbsWebViewLayout.java");

        // 将WebView从父View中移除
        ViewGroup parent = (ViewGroup) webViewDelegate.getWebView().getParent();
        // A web view with no parent is left untouched. Because the first call removes it from its
        // parent, a repeated call returns here.
        if (parent == null) {
            return;
        }
        // Removal from the parent comes first, before loading stops and the view is cleared.
        parent.removeView(webViewDelegate.getWebView());
        // Cleanup failures are logged, not thrown, and the finally block still destroys the
        // delegate and clears the tag.
        try {
            webViewDelegate.stopLoading();
            webViewDelegate.getWebView().removeAllViewsInLayout();
            webViewDelegate.getWebView().removeAllViews();

            webViewDelegate.setWebViewClient(null);
            webViewDelegate.clearHistory();
            Logger.info("AbsWebViewLayout", "onDestroy clean", 123, "_AbsWebViewLayout.java");
        } catch (Throwable ex) {
            Logger.error("AbsWebViewLayout", "onDestroy error!",ex, 125, "_AbsWebViewLayout.java");
        } finally {
            webViewDelegate.destroy();
            webViewDelegate.getWebView().setTag(viewTagKey, null);
        }
    }

    /**
     * 恢复WebView状态
     *
     * @param savedInstanceState
     */
    public void restoreState(@Nullable Bundle savedInstanceState) {
        // Only the URL is restored. initWebView sets up the clients and the component manager
        // again without loading the page.
        if (savedInstanceState != null) {
            // WebView关联的URL
            stateStub.currentUrl = savedInstanceState.getString("current_url");
            initWebView();
        }
    }

    /**
     * 保存WebView状态
     *
     * @param outState
     */
    public void saveState(@NonNull Bundle outState) {
        // WebView关联的URL
        outState.putString("current_url", stateStub.currentUrl);
        outState.putBoolean("WEB_VIEW_PULL", stateStub.pullToRefresh);
        Logger.info("AbsWebViewLayout", "jdoe, onSaveInstanceState = " + stateStub.currentUrl + ", this = " + this, 140, "_AbsWebViewLayout.java");
    }

    /**
     * 加载开始，即页面进入前台的时候调用
     */
    public void onStart() {
        stateStub.getClass();
    }

    /**
     * 页面回到前台时调用，恢复WebView并在URL变化时重新加载
     */
    public void resumeWebView() {
        if (webViewDelegate == null) {
            return;
        }

        Logger.debug("AbsWebViewLayout", "WebViewFragment onResume", 153, "_AbsWebViewLayout.java");

        webViewDelegate.onResume();
        if (getCurrentUrl() != null) {
            setUrlInternal(getCurrentUrl(), false);
        }
    }

    /**
     * 页面挂起，即进入到后台的时候调用
     */
    public void pauseWebView() {
        Logger.debug("AbsWebViewLayout", "WebViewFragment onPause", 165, "_AbsWebViewLayout.java");
        webViewDelegate.onPause();
    }

    /**
     * 开始加载Loading
     */
    public void startLoading() {
        webViewManager.startLoading();
    }

    /**
     * 加载loading效果
     * @param resId 显示文字
     */
    public void addLoadingView(int resId) {
        // The overlay lives in web_root_layout and is found again by its tag, which
        // hideLoadingView also relies on.
        FrameLayout layout = findViewById(R.id.web_root_layout);
        // A load that starts before the last one ended replaces its loading view.
        layout.removeView(layout.findViewWithTag("loading_view_tag"));

        // The provider may return null; then no overlay is shown and loadingView is null.
        loadingView = LoadingViewProvider.INSTANCE.createLoadingView(getContext());
        if (loadingView != null) {
            loadingView.setTag("loading_view_tag");
            layout.addView(loadingView);
        }
    }

    /**
     * 隐藏loading，包括错误提示悬浮窗等
     */
    public void hideLoadingView() {
        // The error view is hidden as well, not only the loading overlay.
        if (errorView != null) {
            errorView.setVisibility(GONE);
        }

        FrameLayout layout = findViewById(R.id.web_root_layout);
        layout.removeView(layout.findViewWithTag("loading_view_tag"));
    }

    /**
     * 显示错误提示悬浮窗，点击后重新加载当前URL
     */
    public void showErrorView() {
        FrameLayout rootParent = findViewById(R.id.web_root_layout);
        // The error view is created and added to web_root_layout only once; later calls only make
        // it visible again.
        if (errorView == null) {
            errorView = new ErrorView(getContext());
            errorView.setListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Forces a reload of the current URL, which the same-URL check would otherwise
                    // skip.
                    setUrlInternal(stateStub.currentUrl, true);
                }
            });
            rootParent.addView(errorView);
        }

        errorView.setVisibility(VISIBLE);
    }

    /**
     * 重新加载
     */
    public void reload() {
        if (webViewDelegate != null) {
            // Clears pendingReload because a reload is being issued now.
            stateStub.pendingReload = false;
            webViewDelegate.reload();
        }
    }

    public void setUrlInternal(String url, boolean forceReload) {
        if (webViewDelegate == null) {
            return;
        }
        // A null or empty URL shows a toast and loads nothing.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showResId(R.string.web_url_empty);
            Logger.info("AbsWebViewLayout", "setUrl, url is nulll", 277, "_AbsWebViewLayout.java");
            return;
        }

        // A forced load always runs, showing the loading view and resetting pendingReload.
        if (forceReload) {
            loadUrlInternal(url);
        } else {
            // 加载之前的URL时，不做处理
            if (url.equals(stateStub.currentUrl)) {
                return;
            }

            loadUrlInternal(url);
        }
    }

    /**
     * 设置加载的URL
     *
     * @param url URL
     */
    public void setUrl(String url) {
        setUrlInternal(url, false);
    }

    /**
     * 设置竖直滚动条是否可见，
     */
    public void setVerticalScrollBar(boolean isShowScrollBar) {
        if (webViewDelegate != null) {
            // The scrollbar and the fading edge are switched together from the same flag.
            webViewDelegate.getWebView().setVerticalScrollBarEnabled(isShowScrollBar);
            // 设置垂直渐变是否开启
            webViewDelegate.getWebView().setVerticalFadingEdgeEnabled(isShowScrollBar);
        }
    }

    /**
     * 设置监听更多的WebViewClient回调事件
     *
     * @param clientListener 回调监听器
     */
    public void setWebViewClientListener(WebViewClientListener clientListener) {
        stateStub.clientListener = clientListener;
    }

    /**
     * 设置WebView文件选择监听回调
     *
     * @param listener
     */
    public void setWebViewChromeClientListener(WebViewFileChooser listener) {
        stateStub.chromeListener = listener;
    }

    public void setWebViewListener(WebViewListener listener) {
        stateStub.getClass();
    }

    public WebViewDelegate getWebViewDelegate() {
        return webViewDelegate;
    }

    public void setSonicHelper(SonicWebHelper sonicHelper) {
        // Takes effect on the next attach, where onAttachedToWindow binds it; onDetachedFromWindow
        // destroys it.
        this.stateStub.sonicSession = sonicHelper;
    }
}
