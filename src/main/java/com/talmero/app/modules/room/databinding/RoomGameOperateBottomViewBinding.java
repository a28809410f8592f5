/*
 * Binds a ConstraintLayout-rooted layout holding an image button and a text label, and can inflate
 * it. inflate creates the tree, adds it to a parent if asked, then passes the root to bind. bind
 * looks up both children and throws a NullPointerException naming any missing id.
 */
package com.talmero.app.modules.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmero.app.modules.room.R;

public final class RoomGameOperateBottomViewBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ImageButton actionButton;

  @NonNull public final TextView labelText;

  public RoomGameOperateBottomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton actionButton, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomGameOperateBottomViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    // Checks R.id.x0 before R.id.q3, so if both are absent only R.id.x0 is reported.
    missingId: {
      id = R.id.x0;
      ImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.q3;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The root cast happens only after both children are found, so a wrong root type surfaces as
      // ClassCastException, not as a missing view.
      return new RoomGameOperateBottomViewBinding((ConstraintLayout) rootView, actionButton,
          labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RoomGameOperateBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply LayoutParams for the root's layout
    // attributes, while attaching is left to the flag.
    View root = inflater.inflate(R.layout.J, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
