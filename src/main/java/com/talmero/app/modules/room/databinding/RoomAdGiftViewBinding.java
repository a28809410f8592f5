/*
 * Wraps a small layout of an SVGA animation view, a text view and an image view; bind checks each
 * child id in turn and throws a NullPointerException naming the first one missing.
 */
package com.talmero.app.modules.room.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmero.app.modules.room.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class RoomAdGiftViewBinding implements ViewBinding {
  /**
   * Typed as a plain View because bind never casts the root; the root's own class does not matter,
   * but it must contain the three children.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final SVGAImageView svgaImageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView imageView;

  public RoomAdGiftViewBinding(@NonNull View rootView, @NonNull SVGAImageView svgaImageView,
      @NonNull TextView textView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.svgaImageView = svgaImageView;
    this.textView = textView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomAdGiftViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run over the root's descendants only; if the root is not a ViewGroup, every lookup
      // returns null and bind throws on this first id.
      id = R.id.a;
      SVGAImageView svgaImageView = ViewBindings.findChildViewById(rootView, id);
      if (svgaImageView == null) {
        break missingId;
      }

      id = R.id.b;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.D;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is passed through uncast, so no ClassCastException can arise from the root here.
      return new RoomAdGiftViewBinding(rootView, svgaImageView, textView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
