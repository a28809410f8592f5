/*
 * Binds a game controller layout's image, text and SVGA animation views to typed fields. bind
 * looks each child up by id under a given root and fails on the first one missing. inflate adds
 * the layout straight into a parent and binds that parent, so the parent becomes the root.
 */
package com.talmero.pcgo.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmero.pcgo.game.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class GameControllerViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final SVGAImageView svgaImageView;

    public GameControllerViewBinding(@NonNull View view, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull SVGAImageView sVGAImageView) {
        this.rootView = view;
        this.imageView = imageView;
        this.textView = textView;
        this.svgaImageView = sVGAImageView;
    }

    @NonNull
    public static GameControllerViewBinding bind(@NonNull View view) {
        // i always holds the id of the lookup in progress, so the exception below names the first
        // missing view; if the image is found but the text isn't, i is R.id.F.
        int i = R.id.E;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.F;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.v3;
                SVGAImageView sVGAImageView = (SVGAImageView) ViewBindings.findChildViewById(view, i);
                if (sVGAImageView != null) {
                    return new GameControllerViewBinding(view, imageView, textView, sVGAImageView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static GameControllerViewBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // The layout is inflated into the parent and the parent itself is bound, so rootView is
        // the parent; a null parent throws NullPointerException with message parent rather than
        // inflating.
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.c, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
