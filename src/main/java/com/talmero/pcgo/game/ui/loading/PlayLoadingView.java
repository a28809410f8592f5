/*
 * A full-area loading overlay that inflates its layout, finds its text and animation views, starts
 * an SVGA animation and loads a background image from the assets. All of this happens during
 * construction, whichever constructor is used. The overlay consumes every touch, so nothing
 * beneath it reacts while it is shown. onDestroy stops the animation.
 */
package com.talmero.pcgo.game.ui.loading;

import app.util2.ViewUtil;

import app.image.ImageLoader;
import app.image.ImageViewExtKt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.talmero.pcgo.game.R;
import com.talmero.pcgo.game.R.id;
import com.talmero.pcgo.game.R.layout;
import com.opensource.svgaplayer.SVGAImageView;
import com.dalvenix.core.ui.baseview.BaseRelativeLayout;

public class PlayLoadingView extends BaseRelativeLayout {

    public SVGAImageView svgaView;
    public TextView loadingText;

    public PlayLoadingView(Context context) {
        super(context);
        initView(context);
    }

    public PlayLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PlayLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        ViewUtil.inflateView(context, R.layout.n, this, true);
        this.loadingText = this.findViewById(R.id.d2);
        // svgaView must be assigned before startSvgaAnimation runs, because that method reads it.
        this.svgaView = this.findViewById(R.id.D1);

        // init svga animation
        startSvgaAnimation();

        // init loading background
        loadBackground();

        // consume clicks
        setClickable(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopSvgaAnimation();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        //intercept touch event
        return true;
    }

    public final void loadBackground() {
        ImageView imageView = this.findViewById(R.id.E0);
        ImageLoader.loadSimple(getContext(), "file:///android_asset/game_bg_loading.png", imageView);
    }

    public final void startSvgaAnimation() {
        SVGAImageView svga = this.svgaView;
        ImageViewExtKt.loadSvga(svga, "chikii_game_loading.svga");
    }

    public final void stopSvgaAnimation() {
        if (this.svgaView != null) {
            this.svgaView.stopAnimation();
        }
    }
}
