/*
 * Binds the failure variant of the match-room join dialog: a LinearLayout root with a frame, an
 * image, an SVGA animation view and one text view. bind looks the children up by id in order and
 * throws on the first one absent. It uses the same ids b0, i1, w3 and J3 as the non-failure join
 * binding.
 */
package com.talmero.pcgo.game.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmero.pcgo.game.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class GameDialogJoinStepMatchRoomFailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView imageView;
    /**
     * Always the same object as rootView, since bind passes the root for both.
     */
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final SVGAImageView svgaImageView;
    @NonNull
    public final TextView textView;

    public GameDialogJoinStepMatchRoomFailBinding(@NonNull LinearLayout linearLayout2, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout3, @NonNull SVGAImageView sVGAImageView, @NonNull TextView textView) {
        this.rootView = linearLayout2;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.linearLayout = linearLayout3;
        this.svgaImageView = sVGAImageView;
        this.textView = textView;
    }

    @NonNull
    public static GameDialogJoinStepMatchRoomFailBinding bind(@NonNull View view) {
        // i holds the id being searched; if the animation view is missing, i is R.id.w3 and the
        // exception names it.
        int i = R.id.b0;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (frameLayout != null) {
            i = R.id.i1;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                // The root is cast between the image and animation lookups, so a wrong root type
                // throws ClassCastException before w3 and J3 are even searched.
                LinearLayout linearLayout = (LinearLayout) view;
                i = R.id.w3;
                SVGAImageView sVGAImageView = (SVGAImageView) ViewBindings.findChildViewById(view, i);
                if (sVGAImageView != null) {
                    i = R.id.J3;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        return new GameDialogJoinStepMatchRoomFailBinding(linearLayout, frameLayout, imageView, linearLayout, sVGAImageView, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
