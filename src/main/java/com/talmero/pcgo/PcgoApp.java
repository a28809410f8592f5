package com.talmero.pcgo;

import app.config2.LaunchHelper;
import app.startup.PcgoStartUpConfigImpl;
import app.startup.StartupTracer;

import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.router.RouteTable;

/**
 * The app's lifecycle delegate: BaseApp does the framework init, LaunchHelper the app's.
 */
public class PcgoApp extends BaseApp {

    @Override
    public void onAppParamInit() {
        // Start-up timing runs from here until the home screen (app, splash, home steps).
        StartupTracer.INSTANCE.startLaunch(getApplication(), new PcgoStartUpConfigImpl());
    }

    @Override
    public void loadArouter() {
        // No annotation processor here: the app's routes come from its route table.
        RouteTable.install();
    }

    @Override
    public void initInMainProcess() {
        LaunchHelper.INSTANCE.initMainProcess();
        super.initInMainProcess();
    }

    @Override
    public void initInOtherProcess() {
        LaunchHelper.INSTANCE.initOtherProcess();
    }

    @Override
    public void onModuleInit() {
        super.onModuleInit();
        LaunchHelper.INSTANCE.onModuleInit();
    }
}
