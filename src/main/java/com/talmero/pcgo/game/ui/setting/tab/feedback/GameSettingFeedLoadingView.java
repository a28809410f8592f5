/*
 * A non-cancelable, transparent loading dialog for feedback settings, shown and hidden through
 * static methods on the current top activity. Both methods find the dialog by the
 * "FeedLoadingView" tag. showLoading does nothing when a dialog with that tag is already showing,
 * and hideLoading does nothing when none is. Calling either one twice therefore neither stacks nor
 * fails.
 */
package com.talmero.pcgo.game.ui.setting.tab.feedback;

import log.Logger;

import app.util2.DialogFragmentUtils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;

import com.talmero.pcgo.game.R.layout;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.ui.baseview.BaseDialogFragment;

public class GameSettingFeedLoadingView extends BaseDialogFragment {

    public static void hideLoading() {
        Logger.info("FeedLoadingView", "hide", 34, "_GameSettingFeedLoadingView.java");
        Activity activity = BaseApp.gStack.getTopActivity();
        if (activity != null && DialogFragmentUtils.isShowingInActivity("FeedLoadingView", activity)) {
            DialogFragmentUtils.dismissDialogInActivity("FeedLoadingView", activity);
        }
    }

    @Override
    @Nullable
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The dialog exists by the time onCreateView runs, because DialogFragment creates it
        // first, so its window can be styled here.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getContentViewId() {
        return layout.t;
    }

    @Override
    public void findView() {

    }

    @Override
    public void setListener() {
        // Because the dialog cannot be cancelled, back presses and outside touches leave it open,
        // so it goes away through hideLoading or another dismiss.
        setCancelable(false);
    }

    @Override
    public void setView() {

    }

    public static void showLoading() {
        Logger.info("FeedLoadingView", "show", 26, "_GameSettingFeedLoadingView.java");
        Activity activity = BaseApp.gStack.getTopActivity();
        if (activity != null && !DialogFragmentUtils.isShowingInActivity("FeedLoadingView", activity)) {
            // No arguments are passed, since this dialog reads none.
            DialogFragmentUtils.routeShowDialog("FeedLoadingView", activity, GameSettingFeedLoadingView.class, null, false);
        }
    }

    @Override
    public void initBefore() {

    }
}
