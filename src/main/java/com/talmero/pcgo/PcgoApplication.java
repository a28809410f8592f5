package com.talmero.pcgo;

import com.dalvenix.core.app.DefaultApp;

/**
 * The Application the manifest names: DefaultApp has no no-arg constructor, so this hands it the
 * app's delegate.
 */
public class PcgoApplication extends DefaultApp {
    public PcgoApplication() {
        super(new PcgoApp());
    }
}
