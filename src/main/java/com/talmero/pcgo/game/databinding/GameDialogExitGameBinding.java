/*
 * Binds the exit-game dialog layout, whose root is a ConstraintLayout, to three text views and a
 * CommonBraroRiaView. bind finds each child by id in a fixed order and throws on the first one
 * absent, naming it by resource name. There is no inflate method here, so the binding is always
 * made from a view already inflated.
 */
package com.talmero.pcgo.game.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmero.pcgo.common.game.CommonBraroRiaView;
import com.talmero.pcgo.game.R;

public final class GameDialogExitGameBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    /**
     * Always the same object as rootView, because bind passes the root view for both.
     */
    @NonNull
    public final ConstraintLayout minigameDialogGameExitLl;
    @NonNull
    public final CommonBraroRiaView videoView;
    @NonNull
    public final TextView thirdTextView;

    public GameDialogExitGameBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull ConstraintLayout constraintLayout2, @NonNull CommonBraroRiaView commonBraroRiaView, @NonNull TextView textView3) {
        this.rootView = constraintLayout;
        this.firstTextView = textView;
        this.secondTextView = textView2;
        this.minigameDialogGameExitLl = constraintLayout2;
        this.videoView = commonBraroRiaView;
        this.thirdTextView = textView3;
    }

    @NonNull
    public static GameDialogExitGameBinding bind(@NonNull View view) {
        // i tracks the id being searched; if the first two texts are found but the video view
        // isn't, i is R.id.O2 when the exception is built.
        int i = R.id.l;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.m;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                // The root is cast to ConstraintLayout before the remaining lookups, so a layout
                // with any other root type throws ClassCastException here instead of the
                // missing-view exception.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                i = R.id.O2;
                CommonBraroRiaView commonBraroRiaView = (CommonBraroRiaView) ViewBindings.findChildViewById(view, i);
                if (commonBraroRiaView != null) {
                    i = R.id.S4;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView3 != null) {
                        return new GameDialogExitGameBinding(constraintLayout, textView, textView2, constraintLayout, commonBraroRiaView, textView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
