/*
 * Inflates the error layout into itself and installs its own click handler. While offline the
 * handler shows the network-error toast. Otherwise it passes the click to the listener given
 * through setListener.
 */
package ui.error;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dysdk.lib.dyhybrid.R;
import com.dalvenix.core.app.BaseApp;

import app.util.NetworkUtils;

public class ErrorView extends NetErrorView {
    public View.OnClickListener defaultClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The network check comes first, so the caller's listener never runs offline. With a
            // network but no listener set, the click does nothing.
            if (!NetworkUtils.isNetworkAvailable(BaseApp.getContext())) {
                ErrorView.this.showNetErrorToast();
            } else if (ErrorView.this.clickListener != null) {
                ErrorView.this.clickListener.onClick(view);
            }
        }
    };

    public ErrorView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.a, this);
        setOnClickListener(this.defaultClickListener);
        TextView textView = (TextView) findViewById(R.id.e);
        textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
