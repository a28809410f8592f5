/*
 * Wraps an announcement view layout rooted at a LinearLayout, with three image views, two text
 * views and a RelativeLayout. bind checks six child ids in order and throws a NullPointerException
 * naming the first one missing; only when all are found does it cast the root and build the
 * binding.
 */
package com.talmero.app.modules.room.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmero.app.modules.room.R;

public final class RoomAnnounceViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final ImageView thirdImageView;

  /**
   * Stores the found views as given; the three image views share a type, so the argument order
   * alone decides which field gets which view.
   */
  public RoomAnnounceViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView textView,
      @NonNull ImageView secondImageView,
      @NonNull TextView secondTextView, @NonNull ImageView thirdImageView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.relativeLayout = relativeLayout;
    this.textView = textView;
    this.secondImageView = secondImageView;
    this.secondTextView = secondTextView;
    this.thirdImageView = thirdImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a LinearLayout, and only its descendants are searched, so none of the six ids
   * may sit on the root itself.
   */
  @NonNull
  public static RoomAnnounceViewBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the break skips every later lookup and keeps id at the failing one for the
    // message below.
    missingId: {
      id = R.id.c;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.G;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.K;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.S;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.f3;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.s4;
      ImageView thirdImageView = ViewBindings.findChildViewById(rootView, id);
      if (thirdImageView == null) {
        break missingId;
      }

      return new RoomAnnounceViewBinding((LinearLayout) rootView, imageView, relativeLayout,
          textView, secondImageView, secondTextView, thirdImageView);
    }
    // For example, with the RelativeLayout and the last image view both absent, the
    // RelativeLayout's id comes first, so only its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
