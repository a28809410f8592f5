/*
 * Stand-in for the AnyThink (TopOn) ads SDK's banner view (com.anythink.banner.api, not on Maven
 * Central). No banner is ever loaded here; destroy empties the view.
 */
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

public class ATBannerView extends FrameLayout {
    public ATBannerView(Context context) {
        super(context);
    }

    public void destroy() {
        removeAllViews();
    }
}
