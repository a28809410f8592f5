/*
 * Wraps a dialog fragment layout rooted at a ConstraintLayout, which holds a CommonEmptyView, a
 * RecyclerView, a RelativeLayout and a text view. bind looks up the four child ids in a fixed
 * order and throws a NullPointerException naming the first missing one's resource name. Otherwise
 * it casts the root and passes all four views to the constructor.
 */
package com.talmero.app.modules.room.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmero.app.modules.room.R;
import com.talmero.pcgo.common.ui.CommonEmptyView;

public final class RoomAudienceDialogFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonEmptyView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textView;

  public RoomAudienceDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonEmptyView emptyView, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout relativeLayout,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.relativeLayout = relativeLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Requires an inflated tree whose root is a ConstraintLayout; the cast runs only after all four
   * children are found, so a wrong root type with every child present throws ClassCastException.
   */
  @NonNull
  public static RoomAudienceDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out here with id still holding that view's id, so later lookups are
    // skipped.
    missingId: {
      id = R.id.H;
      CommonEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.O;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.c3;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.e3;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new RoomAudienceDialogFragmentBinding((ConstraintLayout) rootView, emptyView,
          recyclerView, relativeLayout, textView);
    }
    // For example, if the RecyclerView and the text view are both missing, the RecyclerView is
    // checked second and the text view fourth, so the message names the RecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
