/*
 * A base dialog fragment that shows as a full-width panel fixed to the bottom of the screen.
 * onCreate sets the no-title bottom style and passes any arguments to onArgumentsReady. findView
 * stores the common_bottom_dialog layout's content_layout in container. setView then hands
 * container to createContentView for subclasses to fill. onStart sets the window's gravity and
 * width each time the dialog starts.
 */
package com.talmero.pcgo.common.dialog;

import log.Logger;

import mvp.BasePresenter;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talmero.pcgo.common.R;
import com.dalvenix.core.ui.mvp.MVPBaseDialogFragment;

public class CommonBottomDialog extends MVPBaseDialogFragment {
    public OnViewClickListener callback;
    /**
     * Null until findView runs.
     */
    public LinearLayout container;

    public interface OnViewClickListener {
        void onClick(View view);
    }

    /**
     * Called from onCreate only when arguments are present. Overrides must call this method.
     */
    @CallSuper
    public void onArgumentsReady(Bundle bundle) {
    }

    /**
     * The base version adds nothing and returns null.
     */
    public View createContentView(LinearLayout linearLayout) {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.common_bottom_dialog;
    }

    @Override
    public void initBefore() {
    }

    @Override
    public void findView() {
        // The cast needs content_layout to be a LinearLayout, or a ClassCastException is thrown.
        this.container = (LinearLayout) findViewById(R.id.content_layout);
    }

    @Override
    public void setView() {
        // Relies on findView having already set container.
        createContentView(this.container);
    }

    @Override
    public void setListener() {
    }

    @Override
    @NonNull
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Returns this object cast to the caller's type for chaining. A T that does not match the real
     * class fails with ClassCastException at the call site.
     */
    public <T extends CommonBottomDialog> T setCallback(OnViewClickListener onViewClickListener) {
        return (T) this;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The style must be set here, before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.BottomDialogStyle);
        Bundle arguments = getArguments();
        // Arguments are null when the fragment was created without setArguments. In that case
        // onArgumentsReady is skipped.
        if (arguments != null) {
            onArgumentsReady(arguments);
            Logger.debug(this, " arguments " + arguments.toString(), 39, "_CommonBottomDialog.java");
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, Bundle bundle) {
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists by onStart.
        applyBottomWindow();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void applyBottomWindow() {
        // Assumes the fragment is showing as a dialog, since getDialog() returns null otherwise.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
    }

    /**
     * A self-typed builder base. fillArguments is empty, and subclass overrides must call it.
     */
    public static abstract class ArgsBuilder<T extends ArgsBuilder> {
        @CallSuper
        public void fillArguments(Bundle bundle) {
        }
    }
}
