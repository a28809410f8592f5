/*
 * Wraps an item layout rooted at a RelativeLayout with a single RoomPlayerOptImageTextView child,
 * and adds an inflate helper that builds the item from its layout resource and then binds it.
 */
package com.talmero.app.modules.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmero.app.modules.room.R;
import com.talmero.room.home.talk.view.RoomPlayerOptImageTextView;

public final class RoomApplyControlItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoomPlayerOptImageTextView optImageTextView;

  public RoomApplyControlItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoomPlayerOptImageTextView optImageTextView) {
    this.rootView = rootView;
    this.optImageTextView = optImageTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomApplyControlItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a given parent still supplies the layout parameters;
    // attaching is then done by addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.q, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root goes through the same checks as any other bind call, so a layout missing
    // its child throws here.
    return bind(root);
  }

  @NonNull
  public static RoomApplyControlItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.b2;
      RoomPlayerOptImageTextView optImageTextView = ViewBindings.findChildViewById(rootView, id);
      if (optImageTextView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new RoomApplyControlItemBinding((RelativeLayout) rootView, optImageTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
