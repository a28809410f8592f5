/*
 * Base FrameLayout for error views. It stores a caller's click listener for subclasses to invoke
 * and shows a network-error toast from a string resource.
 */
package ui.error;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.dysdk.lib.dyhybrid.R;

import ui.helper.ToastUtils;

public class NetErrorView extends FrameLayout {
    public View.OnClickListener clickListener;

    public void setListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public void showNetErrorToast() {
        ToastUtils.showResId(R.string.c);
    }

    public NetErrorView(Context context) {
        super(context);
    }
}
