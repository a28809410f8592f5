/*
 * Gives typed access to the child views of one room fragment layout, so callers reach them through
 * final fields instead of repeated id lookups. Everything goes through bind. It takes a view that
 * is already inflated and searches under it for fifteen child ids in a fixed order. It then treats
 * the root itself as a ConstraintLayout and passes all seventeen references to the constructor. If
 * any child is absent, bind throws a NullPointerException naming that id, so an instance it
 * returns never holds a null field. After construction the object only holds these references and
 * never reassigns them.
 */
package com.talmero.app.modules.room.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmero.app.modules.room.R;
import com.talmero.pcgo.common.ui.widget.energy.RoomEnergyCircleView;
import com.talmero.room.bottomoperate.RoomBottomOperationView;
import com.talmero.room.gameinfo.RoomGameInfoLayout;
import com.talmero.room.gameinfo.RoomGameInfoView;
import com.talmero.room.gameinfo.RoomGameShareImageView;
import com.talmero.room.home.chair.userchair.RoomChairsView;
import com.talmero.room.home.talk.RoomTalkView;
import com.talmero.room.livegame.room.RoomLiveControlBarView;
import com.talmero.room.livegame.room.RoomLiveOwnerControlBarView;
import com.talmero.room.widget.RoomAnnouncementView;

public final class BelroVexFragmentBinding implements ViewBinding {
  /**
   * The view handed to bind; getRoot returns it, and contentLayout points at this same object.
   */
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final RoomEnergyCircleView energyCircleView;

  @NonNull public final FrameLayout firstFrameLayout;

  @NonNull public final FrameLayout secondFrameLayout;

  @NonNull public final RoomGameShareImageView shareImageView;

  @NonNull public final ImageView imageView;

  @NonNull public final LinearLayout firstLinearLayout;

  /**
   * Not looked up by id: bind fills it with the root itself, so changes made through contentLayout
   * or through rootView affect one and the same layout.
   */
  @NonNull public final ConstraintLayout contentLayout;

  @NonNull public final RoomBottomOperationView bottomOperationView;

  @NonNull public final RoomChairsView chairsView;

  @NonNull public final LinearLayout secondLinearLayout;

  @NonNull public final RoomLiveControlBarView liveControlBarView;

  @NonNull public final RoomLiveOwnerControlBarView liveOwnerControlBarView;

  @NonNull public final RoomAnnouncementView announcementView;

  @NonNull public final RoomGameInfoView gameInfoView;

  @NonNull public final RoomGameInfoLayout gameInfoLayout;

  @NonNull public final RoomTalkView talkView;

  /**
   * Stores every reference exactly as passed, with no checks. The non-null promise of the
   * annotations is met only when bind builds the instance, so direct callers must supply real
   * views themselves.
   */
  public BelroVexFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoomEnergyCircleView energyCircleView, @NonNull FrameLayout firstFrameLayout,
      @NonNull FrameLayout secondFrameLayout, @NonNull RoomGameShareImageView shareImageView,
      @NonNull ImageView imageView, @NonNull LinearLayout firstLinearLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull RoomBottomOperationView bottomOperationView,
      @NonNull RoomChairsView chairsView, @NonNull LinearLayout secondLinearLayout,
      @NonNull RoomLiveControlBarView liveControlBarView,
      @NonNull RoomLiveOwnerControlBarView liveOwnerControlBarView,
      @NonNull RoomAnnouncementView announcementView, @NonNull RoomGameInfoView gameInfoView,
      @NonNull RoomGameInfoLayout gameInfoLayout, @NonNull RoomTalkView talkView) {
    this.rootView = rootView;
    this.energyCircleView = energyCircleView;
    this.firstFrameLayout = firstFrameLayout;
    this.secondFrameLayout = secondFrameLayout;
    this.shareImageView = shareImageView;
    this.imageView = imageView;
    this.firstLinearLayout = firstLinearLayout;
    this.contentLayout = contentLayout;
    this.bottomOperationView = bottomOperationView;
    this.chairsView = chairsView;
    this.secondLinearLayout = secondLinearLayout;
    this.liveControlBarView = liveControlBarView;
    this.liveOwnerControlBarView = liveOwnerControlBarView;
    this.announcementView = announcementView;
    this.gameInfoView = gameInfoView;
    this.gameInfoLayout = gameInfoLayout;
    this.talkView = talkView;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the binding from an inflated root, and each of the fifteen lookups must succeed before
   * the constructor runs. For example, if the view for R.id.Y is found but R.id.e0 is not, the
   * break leaves id equal to R.id.e0 and the exception message names that resource, not R.id.Y.
   */
  @NonNull
  public static BelroVexFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    // The labelled block is the only path to the return. Any break skips it and falls into the
    // exception code below with id still set to the id that failed.
    missingId: {
      id = R.id.Y;
      RoomEnergyCircleView energyCircleView = ViewBindings.findChildViewById(rootView, id);
      if (energyCircleView == null) {
        break missingId;
      }

      id = R.id.e0;
      FrameLayout firstFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstFrameLayout == null) {
        break missingId;
      }

      id = R.id.b0;
      FrameLayout secondFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondFrameLayout == null) {
        break missingId;
      }

      id = R.id.H0;
      RoomGameShareImageView shareImageView = ViewBindings.findChildViewById(rootView, id);
      if (shareImageView == null) {
        break missingId;
      }

      id = R.id.i1;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.H1;
      LinearLayout firstLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLinearLayout == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the first six
      // lookups have passed but before the remaining nine run.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.a2;
      RoomBottomOperationView bottomOperationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomOperationView == null) {
        break missingId;
      }

      id = R.id.l2;
      RoomChairsView chairsView = ViewBindings.findChildViewById(rootView, id);
      if (chairsView == null) {
        break missingId;
      }

      id = R.id.r2;
      LinearLayout secondLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      id = R.id.v2;
      RoomLiveControlBarView liveControlBarView = ViewBindings.findChildViewById(rootView, id);
      if (liveControlBarView == null) {
        break missingId;
      }

      id = R.id.w2;
      RoomLiveOwnerControlBarView liveOwnerControlBarView = ViewBindings.findChildViewById(rootView, id);
      if (liveOwnerControlBarView == null) {
        break missingId;
      }

      id = R.id.H2;
      RoomAnnouncementView announcementView = ViewBindings.findChildViewById(rootView, id);
      if (announcementView == null) {
        break missingId;
      }

      id = R.id.B2;
      RoomGameInfoView gameInfoView = ViewBindings.findChildViewById(rootView, id);
      if (gameInfoView == null) {
        break missingId;
      }

      id = R.id.C2;
      RoomGameInfoLayout gameInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameInfoLayout == null) {
        break missingId;
      }

      id = R.id.N2;
      RoomTalkView talkView = ViewBindings.findChildViewById(rootView, id);
      if (talkView == null) {
        break missingId;
      }

      // Same cast as for contentLayout, so it cannot fail at this point; the root fills both the
      // rootView and contentLayout slots.
      return new BelroVexFragmentBinding((ConstraintLayout) rootView, energyCircleView,
          firstFrameLayout, secondFrameLayout, shareImageView, imageView, firstLinearLayout,
          contentLayout, bottomOperationView, chairsView, secondLinearLayout, liveControlBarView,
          liveOwnerControlBarView, announcementView, gameInfoView, gameInfoLayout, talkView);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/name
    // form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so bind declares nothing, and a mismatch between the layout and this
    // class surfaces at the call site.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
