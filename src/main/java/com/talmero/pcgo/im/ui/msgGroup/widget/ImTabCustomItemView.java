/*
 * A tab item showing a title and an optional count in parentheses. setTvNum hides the count for
 * zero or less.
 */
package com.talmero.pcgo.im.ui.msgGroup.widget;

import app.util2.ViewUtil;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talmero.pcgo.im.R.id;
import com.talmero.pcgo.im.R.layout;

public class ImTabCustomItemView extends RelativeLayout {

    public TextView titleView;
    public TextView numView;

    public ImTabCustomItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        ViewUtil.inflateView(context, R.layout.V0, this, true);
        titleView = (TextView) findViewById(R.id.v4);
        numView = (TextView) findViewById(R.id.h4);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTvNum(int num) {
        // A value of 5 shows "(5)", while 0 or -2 hides the count view.
        if (num <= 0) {
            numView.setVisibility(View.GONE);
        } else {
            numView.setVisibility(View.VISIBLE);
            numView.setText("(" + String.valueOf(num) + ")");
        }
    }

    public void setTitleTypeface(int typeface) {
        // The int is a Typeface style such as Typeface.BOLD or Typeface.NORMAL, mapped to the
        // default family in that style.
        titleView.setTypeface(Typeface.defaultFromStyle(typeface));
    }

}
