/*
 * Base delegate that an Application forwards its lifecycle to, holding process-wide static state:
 * the application, a main-thread Handler and the shared ActivityStack. onCreate runs once per
 * process and returns early in processes that isInSelfProcess rejects. Otherwise it sets up
 * subclass parameters, the framework, the HTTP client and app state, then posts image-loader and
 * main-thread init to the main looper. It then branches into initInOtherProcess or
 * initInMainProcess. Main-process setup registers the home-key and screen receiver, the router,
 * the service hub debug flag and modules, then posts delayed init. init must run first, since
 * getApplication returns the stored gContext.
 */
package com.dalvenix.core.app;

import log.LogLifecycle;
import log.Logger;

import app.util2.ThreadUtil;

import util.AppVersionUtil;
import util.DeviceUtil;

import app.config3.AppInfo;
import app.config3.AppInit;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.CallSuper;
import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;

import java.util.concurrent.ThreadPoolExecutor;

import app.http.HttpClient;
import com.dalvenix.core.connect.HttpDnsManager;
import com.dalvenix.core.service.ServiceHub;
import com.dalvenix.core.util.DontProguardClass;

import appstate.AppState;
import base.BaseViewProvider;
import base.DelayInitHelper;
import base.ImageLoader;
import base.MainThreadInitializer;

import module.ModuleLoader;

import com.alibaba.android.arouter.launcher.ARouter;

@DontProguardClass
public abstract class BaseApp implements BaseViewProvider {
    private static final String TAG = "BaseApp";
    private static final String MAR_SERVICE_NAME = "marsservice";
    private static final String DOWNLOAD_CENTER_NAME = "downloader";

    /**
     * Set only by init, so the static getters return null before a delegate is attached to an
     * Application.
     */
    public static Application gContext;
    /**
     * Bound to the main looper at class load, so posted work runs on the UI thread whichever
     * thread posts it.
     */
    public static Handler gMainHandle = new Handler(Looper.getMainLooper());
    public static ActivityStack gStack = new ActivityStack();
    /**
     * Static, so the once-only guard holds for the whole process even across several BaseApp
     * instances.
     */
    private static boolean sInit = false;


    public static Application getApplication() {
        return gContext;
    }

    public static Application getContext() {
        return gContext;
    }


    /**
     * Empty hook called by initRouter before ARouter.init, so overrides can register routes before
     * initialization.
     */
    public void loadArouter() {
    }

    @Override
    public void init(Application app) {
        gContext = app;
    }

    @TargetApi(14)
    @Override
    public void onBaseContextAttached(Context base) {
        // MultiDex.install has to happen here in attachBaseContext, before classes from secondary
        // dex files are loaded.
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        if (sInit) {
            Logger.error(TAG, "had onCreate!!", 60, "_BaseApp.java");
            return;
        }

        // Set before the process check, so a rejected process also never reruns onCreate.
        sInit = true;

        if (!isInSelfProcess()) {
            return;
        }

        // Subclass parameters are set up before the framework, HTTP client and app state are
        // initialized.
        onAppParamInit();
        AppInit.initFramework(getApplication());
        // 初始化http服务
        initHttpClient();
        AppState.init();

        // Posted rather than run inline, so the image loader and main-thread initializer run on
        // the main looper after onCreate returns.
        gMainHandle.post(new Runnable() {
            @Override
            public void run() {
                // 初始化imageloader
                ImageLoader.init();

                MainThreadInitializer.init();
            }
        });
        // Logged in every accepted process, before the main and other process branches split.
        Logger.infoFormat(TAG, "app init, v%s-%d-%s-%s, isMainProcess:%b",
            new Object[]{AppVersionUtil.getVersionName(getApplication()), AppInfo.getVersionCode(),
                AppInfo.getChannel(), DeviceUtil.getDeviceInfo(), isMainProcess()}, 79, "_BaseApp.java");
        // if not main process, just do some job then return.
        if (!isMainProcess()) {
            Logger.infoFormat(TAG, "service init, v%s", new Object[]{AppVersionUtil.getVersionName(getApplication())},
                84, "_BaseApp.java");
            initInOtherProcess();
            return;
        }

        initInMainProcess();
    }

    // 注册路由到APP
    private void initRouter(){
        // ARouter's log and debug switches only take effect when set before ARouter.init, and they
        // are turned on only in debug builds.
        if (AppInfo.isDebug()) {
            ARouter.openLog();     // 打印日志
            ARouter.openDebug();     // 开启调试模式
        }
        loadArouter();
        // The cast needs ThreadUtil's executor to be a ThreadPoolExecutor, otherwise it throws
        // ClassCastException.
        ARouter.setExecutor((ThreadPoolExecutor) ThreadUtil.getExecutor());
        ARouter.init(getApplication());
    }

    private boolean isInSelfProcess() {
        AppInit.initProcessInfo(this.getApplication());
        Log.i(TAG, "isInSelfProcess " + AppInfo.isMainProcess() + "--" + AppInfo.sProcessName);
        // An empty process name is treated as accepted, so init still runs rather than being
        // skipped.
        if (TextUtils.isEmpty(AppInfo.sProcessName)) {
            Logger.errorFormat(TAG, "sProcessName == null", new Object[]{AppInfo.sProcessName}, 111, "_BaseApp.java");
            return true;
        } else {
            // Accepts the main process, any process whose name contains either constant (e.g.
            // "pkg:downloader"), or one that isSelfProcess approves.
            return AppInfo.isMainProcess() || AppInfo.sProcessName.contains(MAR_SERVICE_NAME) ||
                AppInfo.sProcessName.contains(DOWNLOAD_CENTER_NAME) ||
                isSelfProcess(AppInfo.sProcessName);
        }
    }

    // 自身的其他进程
    public boolean isSelfProcess(String processName) {
        // Returns false by default; subclasses override it to accept more of their own processes.
        return false;
    }

    // 主进程之外的进程的初始化
    public void initInOtherProcess() {

    }


    public void initInMainProcess() {
        DelayInitHelper.init(getApplication());

        // Home / recent-apps key hides the keyboard (and screen on/off is logged).
        IntentFilter homeKeyFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        homeKeyFilter.addAction(Intent.ACTION_SCREEN_ON);
        homeKeyFilter.addAction(Intent.ACTION_SCREEN_OFF);
        homeKeyFilter.addAction(Intent.ACTION_USER_PRESENT);
        // RECEIVER_NOT_EXPORTED stops other apps from sending to this receiver, while the listed
        // system broadcasts still arrive.
        ContextCompat.registerReceiver(getApplication(), new HomeKeyEventReceiver(), homeKeyFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED);

        initRouter();   //注册路由到APP

        ServiceHub.getInstance().setDebug(AppInfo.isDebug());

        // Modules load synchronously here, before the delayed init below is posted.
        onModuleInit();

        // onDelayInit runs later on the service hub's handler thread, after module loading has
        // finished.
        ServiceHub.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                onDelayInit();
            }
        });
    }


    /**
     * Overrides must call super so the core module still gets loaded.
     */
    @CallSuper
    public void onModuleInit() {
        ModuleLoader.getInstance().loadModule("com.dalvenix.core.module.CoreModule");
    }

    @CallSuper
    public void onDelayInit() {
        ModuleLoader.getInstance().delayInit();
    }

    public boolean isMainProcess() {
        return AppInfo.isMainProcess();
    }

    public int getStrategyType() {
        return 0;
    }

    public abstract void onAppParamInit();

    /**
     * 是否开启内存泄漏检测
     */
    public boolean enableLeaks() {
        return true;
    }

    public void initHttpClient() {
        // The third argument is true in every environment except the test one.
        HttpClient.init(getApplication(), new HttpDnsManager.HttpDnsLookup(true), !AppInfo.isTestEnv(), getStrategyType());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
        // 系统内存不足时调用
        Logger.warn(TAG, "onLowMemory!", 193, "_BaseApp.java");
    }

    @Override
    public void onTerminate() {
        // 只会在模拟环境下调用
        Logger.warn(TAG, "onTerminate", 180, "_BaseApp.java");
        LogLifecycle.release();
    }

    @Override
    public void onTrimMemory(int level) {
        // Only levels at or above RUNNING_CRITICAL are logged; lower trim levels are ignored.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            // 程序正在运行，但系统内存已极度紧张
            Logger.warnFormat(TAG, "onTrimMemory [%d]", new Object[]{level}, 187, "_BaseApp.java");
        }
    }

    @TargetApi(14)
    public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks delegate) {
        getApplication().registerActivityLifecycleCallbacks(delegate);
    }

}
