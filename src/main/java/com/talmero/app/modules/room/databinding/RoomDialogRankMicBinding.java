/*
 * Maps an inflated layout onto ten typed, non-null fields. bind searches under the given root for
 * nine child ids in a fixed order, casts the root to ConstraintLayout and passes everything to the
 * constructor. Any absent child makes bind throw a NullPointerException that names it. The
 * resulting object holds only these references and does no setup of the views.
 */
package com.talmero.app.modules.room.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmero.app.modules.room.R;
import com.talmero.pcgo.common.ui.CommonEmptyView;
import com.talmero.pcgo.common.ui.usernameview.NameDecorateView;
import com.talmero.pcgo.common.ui.widget.avator.ComposeAvatarView;

public final class RoomDialogRankMicBinding implements ViewBinding {
  /**
   * The root handed to bind; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final Button cancelButton;

  @NonNull public final LinearLayout leftLayout;

  @NonNull public final LinearLayout rightLayout;

  @NonNull public final CommonEmptyView emptyView;

  @NonNull public final ComposeAvatarView avatarView;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final TextView firstTextView;

  @NonNull public final TextView secondTextView;

  @NonNull public final NameDecorateView nameDecorateView;

  /**
   * Only assigns fields. Null checks happen in bind, not here, so a direct caller must pass real
   * views.
   */
  public RoomDialogRankMicBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancelButton,
      @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout,
      @NonNull CommonEmptyView emptyView, @NonNull ComposeAvatarView avatarView,
      @NonNull RecyclerView recyclerView, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView, @NonNull NameDecorateView nameDecorateView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.emptyView = emptyView;
    this.avatarView = avatarView;
    this.recyclerView = recyclerView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.nameDecorateView = nameDecorateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns only after all nine lookups succeed. For example, if the views for R.id.l and R.id.B
   * are present but R.id.I is absent, the third check breaks out and the message names R.id.I.
   */
  @NonNull
  public static RoomDialogRankMicBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.l;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.B;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.I;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.W;
      CommonEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.o1;
      ComposeAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // The list is only looked up; this class attaches no adapter or layout manager to it.
      id = R.id.Q2;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.o4;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.r4;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.u4;
      NameDecorateView nameDecorateView = ViewBindings.findChildViewById(rootView, id);
      if (nameDecorateView == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a root of the wrong type shows up as
      // ClassCastException only once all nine children were found.
      return new RoomDialogRankMicBinding((ConstraintLayout) rootView, cancelButton, leftLayout,
          rightLayout, emptyView, avatarView, recyclerView, firstTextView, secondTextView,
          nameDecorateView);
    }
    // id still holds the value that failed, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
