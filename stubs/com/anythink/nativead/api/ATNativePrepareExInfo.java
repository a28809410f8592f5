/*
 * Stand-in for the AnyThink (TopOn) ads SDK's extended self-render registration
 * (com.anythink.nativead.api, not on Maven Central): adds the creative click views.
 */
package com.anythink.nativead.api;

import android.view.View;

import java.util.List;

public class ATNativePrepareExInfo extends ATNativePrepareInfo {
    private List<View> creativeClickViewList;

    public List<View> getCreativeClickViewList() { return creativeClickViewList; }
    public void setCreativeClickViewList(List<View> list) { creativeClickViewList = list; }
}
