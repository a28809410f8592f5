/*
 * A chat header that inflates one layout and holds a title, a subtitle, a close button, a manage
 * label and a share icon. Each of the three buttons gets a click listener with an empty body, and
 * setListener stores nothing, so taps are consumed without reaching a caller. Besides handing out
 * the share icon, the public methods set the title text and the manage label's visibility.
 */
package com.talmero.pcgo.im.ui.msgGroup.widget;

import app.util2.ViewUtil;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talmero.pcgo.im.R.id;
import com.talmero.pcgo.im.R.layout;

public class ImChatCompositeHeaderView extends RelativeLayout {

    public TextView titleView;
    public TextView subtitleView;
    public ImageView closeView;
    public TextView manageView;
    public ImageView imgShareView;

    public interface HeaderListener {
    }

    public ImChatCompositeHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        ViewUtil.inflateView(context, R.layout.l, this, true);
        // The title id comes from R.id; the other four views use R.app.state2 ids.
        titleView = (TextView) findViewById(R.id.v4);
        subtitleView = (TextView) findViewById(R.id.Q3);
        closeView = (ImageView) findViewById(R.id.L0);
        manageView = (TextView) findViewById(R.id.Y3);
        imgShareView = (ImageView) findViewById(R.id.Y0);

        // No header listener is kept, so these clicks are only consumed.
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        manageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        imgShareView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Returns the share icon so callers can change it directly, for example by replacing its click
     * listener.
     */
    public ImageView getImgShareView() {
        return imgShareView;
    }

    /**
     * The listener is accepted but not stored.
     */
    public void setListener(HeaderListener listener) {
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setManageVisible(boolean visible) {
        // Hiding uses GONE, so the manage label takes no layout space.
        manageView.setVisibility(visible ? VISIBLE : GONE);
    }
}
