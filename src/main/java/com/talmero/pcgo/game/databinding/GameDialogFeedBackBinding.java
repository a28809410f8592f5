/*
 * Binds a feedback dialog layout rooted at a RelativeLayout to three images, an RTL edit text, a
 * RecyclerView and three text views. bind looks up the eight children by id one after another
 * under the given view, nesting each next lookup inside the previous success. It builds the
 * binding only if all are present. There is no inflate method, so it works on a view already
 * inflated.
 */
package com.talmero.pcgo.game.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmero.pcgo.common.ui.widget.CommonRTLEditTextView;
import com.talmero.pcgo.game.R;

public final class GameDialogFeedBackBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageView firstImageView;
    @NonNull
    public final ImageView secondImageView;
    @NonNull
    public final ImageView thirdImageView;
    @NonNull
    public final TextView firstTextView;
    /**
     * The one editable field in the binding; the view under R.id.q0 must be a
     * CommonRTLEditTextView or the cast in bind fails.
     */
    @NonNull
    public final CommonRTLEditTextView editTextView;
    /**
     * Found by id R.id.K0 and bound as it is; no adapter or layout manager is set here.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;

    public GameDialogFeedBackBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull TextView textView, @NonNull CommonRTLEditTextView commonRTLEditTextView, @NonNull RecyclerView recyclerView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = relativeLayout;
        this.firstImageView = imageView;
        this.secondImageView = imageView2;
        this.thirdImageView = imageView3;
        this.firstTextView = textView;
        this.editTextView = commonRTLEditTextView;
        this.recyclerView = recyclerView;
        this.secondTextView = textView2;
        this.thirdTextView = textView3;
    }

    @NonNull
    public static GameDialogFeedBackBinding bind(@NonNull View view) {
        // The lookup order sets which id is reported: i is overwritten before each search, so a
        // failure at the fifth lookup reports R.id.q0 even if later views are missing too.
        int i = R.id.d;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.z;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                i = R.id.O;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView3 != null) {
                    i = R.id.n0;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        i = R.id.q0;
                        CommonRTLEditTextView commonRTLEditTextView = (CommonRTLEditTextView) ViewBindings.findChildViewById(view, i);
                        if (commonRTLEditTextView != null) {
                            i = R.id.K0;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                            if (recyclerView != null) {
                                i = R.id.L0;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView2 != null) {
                                    i = R.id.M0;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView3 != null) {
                                        // The root cast happens only after all eight lookups
                                        // succeed, so a layout whose root isn't a RelativeLayout
                                        // throws ClassCastException rather than the missing-view
                                        // error.
                                        return new GameDialogFeedBackBinding((RelativeLayout) view, imageView, imageView2, imageView3, textView, commonRTLEditTextView, recyclerView, textView2, textView3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null; getResourceName turns the stored id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
