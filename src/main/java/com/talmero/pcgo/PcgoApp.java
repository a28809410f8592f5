package com.talmero.pcgo;

import app.config2.LaunchHelper;
import app.startup.PcgoStartUpConfigImpl;
import app.startup.StartupTracer;

import android.content.res.Resources;

import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.connect.mars.service.DefaultMarsProfile;
import com.dalvenix.core.router.RouteTable;

import connect.ConnectManagerImpl;
import connect.MarsProfileHelper;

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
        // The long link, before the modules whose services call the server: the server's hosts and
        // ports (the app's settings) for the requests and the Mars service, then the link itself.
        MarsProfileHelper.setProfile(serverProfile(getApplication().getResources()));
        ConnectManagerImpl.getInstance().start(getApplication());
        super.initInMainProcess();
    }

    private static DefaultMarsProfile serverProfile(Resources res) {
        DefaultMarsProfile profile = new DefaultMarsProfile();
        profile.setLongLinkHost(res.getString(R.string.server_host));
        profile.setLongLinkPorts(new int[]{res.getInteger(R.integer.server_long_link_port)});
        profile.setShortLinkHost(res.getString(R.string.server_host));
        profile.setShortLinkPort(res.getInteger(R.integer.server_short_link_port));
        return profile;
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
