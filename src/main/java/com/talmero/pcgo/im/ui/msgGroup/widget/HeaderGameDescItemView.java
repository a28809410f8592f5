/*
 * A tappable row that shows one line of text and opens a stored URL through the app router when
 * tapped. setContent and setUrl fill their state separately. A tap with no URL, or an empty one,
 * does nothing.
 */
package com.talmero.pcgo.im.ui.msgGroup.widget;

import log.Logger;

import app.navigation.RouterHelper;

import app.util2.ViewUtil;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talmero.pcgo.im.R.id;
import com.talmero.pcgo.im.R.layout;

import com.alibaba.android.arouter.facade.Postcard;

import com.alibaba.android.arouter.facade.callback.NavCallback;

public class HeaderGameDescItemView extends FrameLayout {

    public TextView contentView;
    public String content;
    public String url;


    public HeaderGameDescItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        ViewUtil.inflateView(context, layout.G, this, true);
        contentView = (TextView) findViewById(id.S3);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click checks for a URL before calling openUrl. openUrl checks again because
                // it is public and may be called directly.
                if (!TextUtils.isEmpty(url)) {
                    openUrl(url);
                }
            }
        });
    }

    public final void openUrl(String url) {
        // Logging comes before the empty check, so empty URLs are logged too.
        Logger.infoFormat("HeaderGameDescItemView", "doClick url=%s", new Object[]{url}, 64, "_HeaderGameDescItemView.java");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The route result is not used; onArrival does nothing.
        RouterHelper.routeUri(Uri.parse(url), getContext(), new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
            }

        });
    }

    public void setContent(String content) {
        this.content = content;
        // The text is kept in content and also shown.
        contentView.setText(content);
    }

    public void setUrl(String url) {
        // Only stored here; the next tap reads it.
        this.url = url;
    }
}
