/*
 * Stand-in for the AnyThink (TopOn) ads SDK's loaded native ad (com.anythink.nativead.api, not on
 * Maven Central). Only the SDK creates these after a fill, which never happens here.
 */
package com.anythink.nativead.api;

import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.IATThirdPartyMaterial;

public abstract class NativeAd {
    protected NativeAd() {
    }

    public abstract boolean isNativeExpress();

    public abstract IATThirdPartyMaterial getAdMaterial();

    public abstract ATAdInfo getAdInfo();

    public abstract void renderAdContainer(ViewGroup container, View selfRenderView);

    public abstract void prepare(ViewGroup container, ATNativePrepareInfo prepareInfo);

    public abstract void destory();
}
