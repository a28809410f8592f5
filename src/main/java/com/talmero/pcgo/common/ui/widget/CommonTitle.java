/*
 * A title bar whose back image, left text, right text, right image and divider are shown or hidden
 * by XML attributes, with a background color that defaults to white. The three-argument
 * constructor reads the attributes into the public flags and then applies them to the bound child
 * views. The one-argument constructor skips both steps, so those views keep the state the layout
 * gives them. Getters expose the child views so callers can set text, images and click listeners,
 * and initData fixes the bar's height at 50 dp.
 */
package com.talmero.pcgo.common.ui.widget;

import app.util2.ResourceUtil;

import display.DensityUtil;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talmero.pcgo.common.R;
import com.talmero.pcgo.common.databinding.CommonBaseTitleBinding;
import com.dalvenix.core.ui.mvp.MVPBaseRelativeLayout;

import mvp.BasePresenter;

public class CommonTitle extends MVPBaseRelativeLayout {

    public boolean showTvRight = false;
    public boolean showImgRight = false;
    public boolean showImgBack = true;
    public boolean showTvLeft = false;
    public boolean showDivider = true;
    public int backgroundColor = 0;
    /**
     * Bound in a field initializer, which Java runs after the superclass constructor returns, so
     * it binds the child views present at that point; both constructors rely on it.
     */
    public CommonBaseTitleBinding binding = CommonBaseTitleBinding.bind(this);

    public CommonTitle(@NonNull Context context) {
        super(context);
    }

    public CommonTitle(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitle(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The defaults passed here equal the field values, except the background, which falls back
        // to white instead of 0; the array is recycled once read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonTitle, defStyleAttr, 0);
        showImgRight = typedArray.getBoolean(R.styleable.CommonTitle_showImgRight, false);
        showTvRight = typedArray.getBoolean(R.styleable.CommonTitle_showTvRight, false);
        showImgBack = typedArray.getBoolean(R.styleable.CommonTitle_showImgBack, true);
        showTvLeft = typedArray.getBoolean(R.styleable.CommonTitle_showTvLeft, false);
        backgroundColor = typedArray.getColor(R.styleable.CommonTitle_backgroundViewColor,
                ResourceUtil.getColor(com.talmero.pcgo.modules_api.R.color.white));
        showDivider = typedArray.getBoolean(R.styleable.CommonTitle_showDivider, showDivider);
        typedArray.recycle();

        // Must run after the attributes are read, since it only copies the flags onto the views.
        initPresenter();
    }

    private void initPresenter() {
        // Each flag maps to VISIBLE or GONE, so a hidden item takes no space in the bar.
        binding.imgRight.setVisibility(showImgRight ? View.VISIBLE : View.GONE);
        binding.tvRight.setVisibility(showTvRight ? View.VISIBLE : View.GONE);
        binding.imgBack.setVisibility(showImgBack ? View.VISIBLE : View.GONE);
        binding.tvLeft.setVisibility(showTvLeft ? View.VISIBLE : View.GONE);
        binding.divider.setVisibility(showDivider ? View.VISIBLE : View.GONE);

        setBackgroundColor(backgroundColor);

    }

    /**
     * Exposed so callers can set the title text directly.
     */
    public TextView getCenterTitle() {
        return binding.tvCenterTitle;
    }

    @Override
    public int getContentViewId() {
        return R.layout.common_base_title;
    }

    @Override
    public void initViews() {

    }

    /**
     * Same as setBackgroundColor; the backgroundColor field is left unchanged.
     */
    public void setLayoutBackgroundColor(@ColorInt int color) {
        setBackgroundColor(color);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        // Replaces the height the parent gave with 50 dp converted to pixels, and relies on the
        // view already having layout params.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = DensityUtil.dp2px(getContext(), 50.0F);
        setLayoutParams(layoutParams);
    }

    public ImageView getImgRight() {
        return binding.imgRight;
    }

    public ImageView getImgBack() {
        return binding.imgBack;
    }

    public TextView getTvRight() {
        return binding.tvRight;
    }

    public TextView getTvLeft() {
        return binding.tvLeft;
    }

    @NonNull
    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
