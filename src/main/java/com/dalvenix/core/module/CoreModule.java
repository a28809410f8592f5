package com.dalvenix.core.module;

import com.dalvenix.core.service.ServiceHub;
import com.talmero.pcgo.common.indepsupport.custom.IndexApi;

/**
 * The core module's startup hook, loaded by name by BaseApp.onModuleInit before the app's modules:
 * binds the app's API for web pages and mini-games (IndexApi, which AppProxy hands out).
 */
public class CoreModule extends BaseModuleInit {
    @Override
    public void registerServices() {
        ServiceHub.getInstance().register(IndexApi.class, "com.talmero.pcgo.common.indepsupport.custom.IndexApiImpl");
    }
}
