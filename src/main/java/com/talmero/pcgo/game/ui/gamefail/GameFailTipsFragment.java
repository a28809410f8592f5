/*
 * Shows a full-screen, borderless dialog that darkens everything except a hole around an anchor
 * rectangle and places a tip beside it. The anchor arrives as a Parcelable Rect under "key_anchor"
 * in the arguments. setView positions the tip text and hands the rectangle to the hollow-out
 * layout, which draws the mask. Tapping that layout dismisses the dialog.
 */
package com.talmero.pcgo.game.ui.gamefail;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talmero.pcgo.game.R;
import com.dalvenix.core.ui.mvp.MVPBaseDialogFragment;

import mvp.BasePresenter;

import display.DensityUtil;

public class GameFailTipsFragment extends MVPBaseDialogFragment {
    public Rect anchorRect;
    public HollowOutFrameLayout hollowOutLayout;
    public TextView tipsText;

    @Override
    public BasePresenter createPresenter() {
        // The dialog has no presenter; the base class receives null.
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.game_dialog_fail_tips;
    }

    @Override
    public void initBefore() {
    }

    @Override
    public void setListener() {
        // The layout covers the whole dialog, so a tap anywhere dismisses it; state loss is
        // allowed so dismissal also works after state has been saved.
        this.hollowOutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameFailTipsFragment.this.dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void setView() {
        // Relies on findView having already set tipsText and hollowOutLayout; without an anchor
        // the tip keeps its layout position and no hole is cut.
        if (getArguments() != null) {
            this.anchorRect = (Rect) getArguments().getParcelable("key_anchor");
        }
        Rect rect = this.anchorRect;
        if (rect != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.tipsText.getLayoutParams();
            layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
            // The tip starts 24dp above the anchor's bottom edge.
            layoutParams.topMargin = rect.bottom - DensityUtil.dp2px(getContext(), 24.0f);
            // With right gravity, this end margin puts the tip's right edge on the anchor's left
            // edge: a 1080px screen and an anchor left of 900 give a margin of 180, so the tip
            // ends at x=900.
            layoutParams.setMarginEnd(DensityUtil.getScreenWidth(getContext()) - this.anchorRect.left);
            this.tipsText.requestLayout();
            this.hollowOutLayout.setTargetRect(this.anchorRect);
        }
    }

    @Override
    public void findView() {
        this.tipsText = (TextView) findViewById(R.id.tv_tips);
        this.hollowOutLayout = (HollowOutFrameLayout) findViewById(R.id.hollow_out_layout);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(STYLE_NO_TITLE, com.talmero.pcgo.common.R.style.CommonDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.gravity = Gravity.TOP;
            // A dim amount of 0 adds no window dimming; the darkening comes from the hollow-out
            // layout's mask.
            layoutParams.dimAmount = 0.0f;
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            dialog.getWindow().setAttributes(layoutParams);
            // The window takes the full display size in pixels so the mask covers the whole
            // screen.
            dialog.getWindow().setLayout(displayMetrics.widthPixels, displayMetrics.heightPixels);
        }
    }
}
