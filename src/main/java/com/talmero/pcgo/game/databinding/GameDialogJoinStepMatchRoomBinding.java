/*
 * Binds a match-room join step dialog, rooted at a LinearLayout, to a frame, an image, an SVGA
 * animation view and two text views. bind searches the given view for each child in turn and, only
 * once all five are found, casts the view itself to LinearLayout as the root. There is no inflate
 * method, so it only works on a view already inflated.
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

public final class GameDialogJoinStepMatchRoomBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final SVGAImageView svgaImageView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;

    public GameDialogJoinStepMatchRoomBinding(@NonNull LinearLayout linearLayout, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull SVGAImageView sVGAImageView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.svgaImageView = sVGAImageView;
        this.firstTextView = textView;
        this.secondTextView = textView2;
    }

    @NonNull
    public static GameDialogJoinStepMatchRoomBinding bind(@NonNull View view) {
        // i is reassigned before every search, so the exception reports the first missing id in
        // the order b0, i1, w3, J3, a4.
        int i = R.id.b0;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (frameLayout != null) {
            i = R.id.i1;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = R.id.w3;
                SVGAImageView sVGAImageView = (SVGAImageView) ViewBindings.findChildViewById(view, i);
                if (sVGAImageView != null) {
                    i = R.id.J3;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        i = R.id.a4;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView2 != null) {
                            // The root cast comes last; a root that isn't a LinearLayout throws
                            // ClassCastException only after all lookups succeed.
                            return new GameDialogJoinStepMatchRoomBinding((LinearLayout) view, frameLayout, imageView, sVGAImageView, textView, textView2);
                        }
                    }
                }
            }
        }
        // getResourceName converts the last searched id into its resource name, so a missing
        // R.id.a4 view yields a message ending in that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
