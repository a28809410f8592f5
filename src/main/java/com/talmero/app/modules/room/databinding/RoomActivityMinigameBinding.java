/*
 * Wraps the mini-game room layout, whose root is a FrameLayout, and exposes twelve of its views as
 * typed final fields. bind looks up eleven child ids in a fixed order and throws a
 * NullPointerException naming the resource name of the first absent one. Otherwise it passes all
 * of them, plus the root itself, to the constructor. getRoot and the rootLayout field both return
 * the root that bind received.
 */
package com.talmero.app.modules.room.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmero.app.modules.room.R;
import com.talmero.room.bottomoperate.RoomBottomOperationView;
import com.talmero.room.home.talk.RoomTalkView;
import com.talmero.room.livegame.room.RoomLiveToolBarView;
import com.talmero.room.minigame.MiniRoomChairsView;

public final class RoomActivityMinigameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final RoomBottomOperationView bottomOperationView;

  @NonNull
  public final MiniRoomChairsView chairsView;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Refers to the root view itself, not a child: bind passes its cast root here, so this is the
   * same object as rootView.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final RoomTalkView talkView;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final RoomLiveToolBarView toolBarView;

  /**
   * Stores the views found by bind in the order bind passes them; rootView and rootLayout receive
   * the same FrameLayout.
   */
  public RoomActivityMinigameBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout linearLayout,
      @NonNull ImageView imageView, @NonNull TextView textView, @NonNull FrameLayout frameLayout,
      @NonNull TextView secondTextView,
      @NonNull RoomBottomOperationView bottomOperationView, @NonNull MiniRoomChairsView chairsView,
      @NonNull RelativeLayout relativeLayout, @NonNull FrameLayout rootLayout,
      @NonNull RoomTalkView talkView,
      @NonNull LinearLayout secondLinearLayout, @NonNull RoomLiveToolBarView toolBarView) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.imageView = imageView;
    this.textView = textView;
    this.frameLayout = frameLayout;
    this.secondTextView = secondTextView;
    this.bottomOperationView = bottomOperationView;
    this.chairsView = chairsView;
    this.relativeLayout = relativeLayout;
    this.rootLayout = rootLayout;
    this.talkView = talkView;
    this.secondLinearLayout = secondLinearLayout;
    this.toolBarView = toolBarView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a FrameLayout; once the first eight children have been found, the cast among
   * the lookups throws ClassCastException for any other type.
   */
  @NonNull
  public static RoomActivityMinigameBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out with id still set to that lookup and skips all later ones;
    // the block returns only when all eleven are found.
    missingId: {
      id = R.id.x;
      // Only descendants of the root are searched, so an id carried by the root itself is never
      // matched here.
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.y;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.E;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.i0;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.k0;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.a2;
      RoomBottomOperationView bottomOperationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomOperationView == null) {
        break missingId;
      }

      id = R.id.x2;
      MiniRoomChairsView chairsView = ViewBindings.findChildViewById(rootView, id);
      if (chairsView == null) {
        break missingId;
      }

      id = R.id.y2;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // Placed among the lookups at the point where rootLayout falls in the constructor's argument
      // order; it is the root cast, not a found child, so it can never lead to the missing-view
      // path.
      FrameLayout rootView0 = (FrameLayout) rootView;

      id = R.id.N2;
      RoomTalkView talkView = ViewBindings.findChildViewById(rootView, id);
      if (talkView == null) {
        break missingId;
      }

      id = R.id.a3;
      LinearLayout secondLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      // The same id is used for the tool bar in the room activity binding; each bind searches only
      // its own root, so the two lookups never see each other's views.
      id = R.id.k3;
      RoomLiveToolBarView toolBarView = ViewBindings.findChildViewById(rootView, id);
      if (toolBarView == null) {
        break missingId;
      }

      return new RoomActivityMinigameBinding((FrameLayout) rootView, linearLayout, imageView,
          textView, frameLayout, secondTextView, bottomOperationView, chairsView, relativeLayout,
          rootView0, talkView, secondLinearLayout, toolBarView);
    }
    // Reached only through a break. For example, if the chairs view and the talk view are both
    // absent, the chairs view is checked first, so only its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
