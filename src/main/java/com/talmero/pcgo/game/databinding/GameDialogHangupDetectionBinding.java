/*
 * Binds a hangup detection dialog layout, rooted at a CardView, to four text views. inflate
 * creates the layout without attaching it, optionally adds it to the parent, and then calls bind,
 * which finds each text by id and throws naming the first id it cannot find.
 */
package com.talmero.pcgo.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmero.pcgo.game.R;

public final class GameDialogHangupDetectionBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;
    @NonNull
    public final TextView fourthTextView;

    public GameDialogHangupDetectionBinding(@NonNull CardView cardView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = cardView;
        this.firstTextView = textView;
        this.secondTextView = textView2;
        this.thirdTextView = textView3;
        this.fourthTextView = textView4;
    }

    @NonNull
    public static GameDialogHangupDetectionBinding bind(@NonNull View view) {
        // The ids are searched in the order g, h, I3, u4; i keeps the current one, so a missing I3
        // is what the exception names even when u4 is absent too.
        int i = R.id.g;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.h;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                i = R.id.I3;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView3 != null) {
                    i = R.id.u4;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView4 != null) {
                        return new GameDialogHangupDetectionBinding((CardView) view, textView, textView2, textView3, textView4);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static GameDialogHangupDetectionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating with attachToParent false lets the parent supply layout params while the
        // inflated CardView itself is returned and bound; attaching is done by hand below.
        View inflate = layoutInflater.inflate(R.layout.j, viewGroup, false);
        // When z is true, addView is called on viewGroup, so a true z needs a non-null parent
        // despite the Nullable annotation.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CardView getRoot() {
        return this.rootView;
    }
}
