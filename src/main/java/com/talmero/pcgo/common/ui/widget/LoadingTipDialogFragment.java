/*
 * A small loading dialog with an SVGA animation and a message, kept to one per activity through a
 * fixed tag. The caller's bundle can set the message, whether the user can cancel it, and an
 * optional countdown after which it dismisses itself. setupViews reads these arguments and starts
 * the animation and the timer, and onDestroyView stops both. onCreateView and onStart make the
 * window a transparent, undimmed box of 160 by 120 dp.
 */
package com.talmero.pcgo.common.ui.widget;

import log.Logger;

import app.util2.DialogFragmentUtils;

import display.DensityUtil;
import app.util2.ResourceUtil;

import app.image.ImageViewExtKt;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.talmero.pcgo.common.R;
import com.talmero.pcgo.common.databinding.CommonDialogLoadingBinding;
import com.dalvenix.core.ui.mvp.MVPBaseDialogFragment;

import mvp.BasePresenter;

public class LoadingTipDialogFragment extends MVPBaseDialogFragment implements
        WeakCountDownTimer.CountdownCallback {
    private static final String TAG = "LoadingTipDialogFragment";

    //显示加载界面
    public static void showLoading(Activity activity, Bundle data) {
        // A second call while the dialog is showing is logged and ignored, so repeated calls do
        // not stack dialogs.
        if (DialogFragmentUtils.isShowingInActivity(TAG, activity)) {
            Logger.info(TAG, "check isShowing, return", 49, "_LoadingTipDialogFragment.java");
            return;
        }
        DialogFragmentUtils.routeShowDialog(TAG, activity, LoadingTipDialogFragment.class, data, false);
    }

    public static void dismissLoading(Activity activity) {
        // Uses the same TAG as showLoading to find the dialog.
        DialogFragmentUtils.dismissDialogInActivity(TAG, activity);
    }

    public static boolean isLoadingShowing(Activity activity) {
        return DialogFragmentUtils.isShowingInActivity(TAG, activity);
    }

    public CommonDialogLoadingBinding binding;
    public WeakCountDownTimer countDownTimer;
    /**
     * Starts true but becomes false whenever there are arguments without the cancelable key, since
     * setupViews reads it with a default of false.
     */
    public boolean cancelable = true;
    public boolean showCountdown;
    public String content;
    /**
     * Total countdown length in milliseconds, read from the arguments.
     */
    public long countdownMillis;

    @Override
    public void initViews() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.common_dialog_loading;
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindViews(View view) {
        binding = CommonDialogLoadingBinding.bind(view);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void setupViews() {
        // The default message is set first so it holds when there are no arguments; callers must
        // spell the keys exactly as "common_loding_...".
        content = ResourceUtil.getString(getActivity(), R.string.common_loading);
        Bundle bundle = getArguments();
        if (bundle != null) {
            cancelable = bundle.getBoolean("common_loding_is_cancelable", false);
            showCountdown = bundle.getBoolean("common_loding_is_countdown", false);
            countdownMillis = bundle.getLong("common_loding_countdown", 0L);
            content = bundle.getString("common_loding_content", ResourceUtil.getString(getActivity(), R.string.common_loading));
        }

        setCancelable(cancelable);

        binding.tvContent.setText(content);

        ImageViewExtKt.loadSvga(binding.svgaLoading, "common_dialog_loading_tip_anim.svga", true);

        if (showCountdown) {
            // Passes countdownMillis with a 1000 ms interval and this fragment as the callback
            // that receives the finish.
            countDownTimer = new WeakCountDownTimer<>(countdownMillis, 1000L, this);
            countDownTimer.start();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCountdownTick(int counter, int type) {

    }

    @Override
    public void onCountdownFinish(int type) {
        // Allowing state loss lets the timer dismiss the dialog even after the activity has saved
        // its state.
        dismissAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             final Bundle savedInstanceState) {
        // Clears the window's default background so that only the layout's own drawing shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Stops the animation and cancels the timer so no finish callback arrives after the view
        // is gone.
        binding.svgaLoading.clearAnimation();
        binding.svgaLoading.stopAnimation();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // No dimming behind the dialog, and a fixed 160 by 120 dp size converted to pixels; set
        // after super.onStart so these values replace the defaults once the dialog is shown.
        params.dimAmount = 0f;
        params.width = DensityUtil.dp2px(getContext(), 160.0F);
        params.height = DensityUtil.dp2px(getContext(), 120.0F);
        window.setAttributes(params);
    }
}
