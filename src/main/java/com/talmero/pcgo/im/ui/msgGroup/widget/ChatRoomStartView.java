/*
 * A clickable chat room strip that inflates a common layout and shows a fixed title string with a
 * drawable on its left. OnStartListener declares no methods and setOnStartListener stores nothing,
 * so clicks on the strip reach no caller.
 */
package com.talmero.pcgo.im.ui.msgGroup.widget;

import app.util2.ResourceUtil;
import app.util2.ViewUtil;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talmero.pcgo.common.R.id;
import com.talmero.pcgo.common.R.layout;
import com.talmero.pcgo.im.R.drawable;
import com.talmero.pcgo.im.R.string;

public class ChatRoomStartView extends RelativeLayout {

    public TextView titleView;

    public interface OnStartListener {

    }

    public ChatRoomStartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChatRoomStartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public final void initView(Context context) {
        ViewUtil.inflate(context, R.layout.i0, this);
        titleView = (TextView) findViewById(R.id.L1);
        titleView.setText(ResourceUtil.getString(R.string.l0));
        // Sets only the left drawable; the zeros mean no top, right or bottom drawable.
        titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.T2, 0, 0, 0);

        // Registering a listener also marks the view clickable, so it consumes the click.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // No start listener is kept, so the click is only consumed.
            }
        });
    }

    public void setOnStartListener(OnStartListener startListener) {
    }
}
