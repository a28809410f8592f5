/*
 * Shows a bottom sheet whose body is a fixed inflated layout that the caller fills in.
 * createContentView inflates it into the sheet's container and passes the new view to the click
 * callback; setCallback keeps that callback here and also hands it to the parent. The Builder
 * copies its arguments into a Bundle and shows the sheet under the given tag.
 */
package com.talmero.pcgo.user.loginchoise.widget;

import app.util2.DialogFragmentUtils;
import app.util2.ViewUtil;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.talmero.pcgo.common.dialog.CommonBottomDialog;
import com.talmero.pcgo.user.R;
import com.dalvenix.core.app.BaseApp;

public class NormalBottomDialog extends CommonBottomDialog {
    public static final String TAG = "NormalBottomDialog";
    public ViewCallback callback2;

    @Override
    public View createContentView(LinearLayout linearLayout) {
        View contentView = ViewUtil.inflateView(BaseApp.getContext(), R.layout.view_mitem1, linearLayout, true);
        // Only a callback set before this runs sees the view; one set later is never called for
        // it.
        if (callback != null) callback.onClick(contentView);
        return contentView;
    }

    @Override
    public <T extends CommonBottomDialog> T setCallback(OnViewClickListener callback) {
        this.callback = callback;
        return super.setCallback(callback);
    }

    public void setCallback2(ViewCallback callback2) {
        this.callback2 = callback2;
    }


    public static class Builder extends ArgsBuilder<Builder> {

        public NormalBottomDialog show(Activity ctx, String dialogTag) {
            Bundle args = new Bundle();
            fillArguments(args);
            return (NormalBottomDialog) DialogFragmentUtils.routeShowDialog(dialogTag, ctx, NormalBottomDialog.class, args, false);
        }
    }

    public interface ViewCallback {

    }
}
