/*
 * Gives every ModuleInit hook an empty body, so a module's init class overrides only the hooks it
 * needs and inherits no-ops for the rest.
 */
package com.dalvenix.core.module;

import module.ModuleInit;

/**
 * Module init with every hook optional.
 */
public abstract class BaseModuleInit implements ModuleInit {
    @Override
    public void init() {
    }

    @Override
    public void registerServices() {
    }

    @Override
    public void registerRouterAction() {
    }

    @Override
    public void registerARouter() {
    }

    @Override
    public void delayInit() {
    }

    @Override
    public void initAfterLaunchCompleted() {
    }
}
