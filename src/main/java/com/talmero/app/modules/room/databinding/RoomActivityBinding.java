/*
 * Wraps the room screen's inflated view tree, whose root is a DrawerLayout, and exposes its child
 * views as typed final fields. The static bind method walks a fixed list of sixteen child ids and
 * looks up each one under the root. It stops at the first id that is absent and throws a
 * NullPointerException naming that id's resource name. When every view is present, bind passes
 * them to the constructor, which also fetches the overlay container and the portrait top bar
 * itself from the root. getRoot returns the same DrawerLayout that bind received.
 */
package com.talmero.app.modules.room.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.talmero.app.modules.room.R;
import com.talmero.room.activities.RoomActivitiesEnterView;
import com.talmero.room.home.BelroVexLiveCoverView;
import com.talmero.room.home.online.RoomOnlineDrawView;
import com.talmero.room.livegame.LiveLoadingView;
import com.talmero.room.livegame.RoomLiveControlChangeView;
import com.talmero.room.livegame.RoomLiveGameLayout;
import com.talmero.room.livegame.RoomLiveMinorsTipsView;
import com.talmero.room.livegame.room.RoomLiveToolBarView;
import com.talmero.room.livegame.view.direction.RoomLiveDirectionView;
import com.talmero.room.widget.translate.RoomTranslateSwitchView;
import com.google.android.material.tabs.TabLayout;

import master.flame.danmaku.ui.widget.DanmakuView;

public final class RoomActivityBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final DanmakuView danmakuView;

  /**
   * Holds the same object as rootView: bind casts the root itself to DrawerLayout and passes it in
   * both slots, so opening or closing the drawer through either field acts on one view.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RoomOnlineDrawView onlineDrawView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RoomLiveGameLayout liveGameLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LiveLoadingView liveLoadingView;

  @NonNull
  public final RoomLiveMinorsTipsView minorsTipsView;

  @NonNull
  public final RoomActivitiesEnterView activitiesEnterView;

  @NonNull
  public final RoomLiveControlChangeView controlChangeView;

  @NonNull
  public final BelroVexLiveCoverView liveCoverView;

  @NonNull
  public final FrameLayout secondFrameLayout;

  @NonNull
  public final RoomLiveDirectionView directionView;

  @NonNull
  public final RoomTranslateSwitchView translateSwitchView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RoomLiveToolBarView toolBarView;

  @NonNull
  public final ViewPager viewPager;
  /** The overlay container over the room (flash notices are added to it). */
  @NonNull
  public final FrameLayout frameOverlay;
  /** The top bar shown only in portrait. */
  @NonNull
  public final View globalTopView;

  /**
   * Takes the required views already found by bind and stores every argument as it is given, with
   * no check of its own.
   */
  public RoomActivityBinding(@NonNull DrawerLayout rootView, @NonNull DanmakuView danmakuView,
      @NonNull DrawerLayout drawerLayout, @NonNull RoomOnlineDrawView onlineDrawView,
      @NonNull FrameLayout frameLayout, @NonNull RoomLiveGameLayout liveGameLayout,
      @NonNull LinearLayout linearLayout,
      @NonNull LiveLoadingView liveLoadingView, @NonNull RoomLiveMinorsTipsView minorsTipsView,
      @NonNull RoomActivitiesEnterView activitiesEnterView,
      @NonNull RoomLiveControlChangeView controlChangeView,
      @NonNull BelroVexLiveCoverView liveCoverView, @NonNull FrameLayout secondFrameLayout,
      @NonNull RoomLiveDirectionView directionView,
      @NonNull RoomTranslateSwitchView translateSwitchView,
      @NonNull TabLayout tabLayout, @NonNull RoomLiveToolBarView toolBarView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.danmakuView = danmakuView;
    this.drawerLayout = drawerLayout;
    this.onlineDrawView = onlineDrawView;
    this.frameLayout = frameLayout;
    this.liveGameLayout = liveGameLayout;
    this.linearLayout = linearLayout;
    this.liveLoadingView = liveLoadingView;
    this.minorsTipsView = minorsTipsView;
    this.activitiesEnterView = activitiesEnterView;
    this.controlChangeView = controlChangeView;
    this.liveCoverView = liveCoverView;
    this.secondFrameLayout = secondFrameLayout;
    this.directionView = directionView;
    this.translateSwitchView = translateSwitchView;
    this.tabLayout = tabLayout;
    this.toolBarView = toolBarView;
    this.viewPager = viewPager;
    // These two views are not constructor arguments; they are looked up here with findViewById on
    // the root, which searches the root and all its descendants, and bind's missing-view check
    // does not cover them. The cast throws ClassCastException if the view with this id is not a
    // FrameLayout.
    this.frameOverlay = (FrameLayout) rootView.findViewById(R.id.room_frame_overlay);
    this.globalTopView = rootView.findViewById(R.id.room_global_top_view);
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the binding from an already inflated tree; rootView must be a DrawerLayout, or the
   * casts below throw ClassCastException.
   */
  @NonNull
  public static RoomActivityBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break out of the labeled block it
    // still names the first view that was not found.
    int id;
    // Each lookup below breaks out of this block on null and skips the rest; only when all sixteen
    // are found does the block return, so reaching the lines after it always means a view is
    // missing.
    missingId: {
      id = R.id.M;
      // ViewBindings.findChildViewById searches only the root's children and their descendants,
      // never the root itself, and returns null when nothing carries this id; the check below
      // turns that null into a break.
      DanmakuView danmakuView = ViewBindings.findChildViewById(rootView, id);
      if (danmakuView == null) {
        break missingId;
      }

      // The cast comes after the first lookup, so a root that is not a ViewGroup ends in the
      // NullPointerException below rather than a ClassCastException, because the first lookup
      // already returns null.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.R;
      RoomOnlineDrawView onlineDrawView = ViewBindings.findChildViewById(rootView, id);
      if (onlineDrawView == null) {
        break missingId;
      }

      id = R.id.c0;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.d0;
      RoomLiveGameLayout liveGameLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveGameLayout == null) {
        break missingId;
      }

      id = R.id.D1;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.P1;
      LiveLoadingView liveLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (liveLoadingView == null) {
        break missingId;
      }

      id = R.id.Z1;
      RoomLiveMinorsTipsView minorsTipsView = ViewBindings.findChildViewById(rootView, id);
      if (minorsTipsView == null) {
        break missingId;
      }

      id = R.id.q2;
      RoomActivitiesEnterView activitiesEnterView = ViewBindings.findChildViewById(rootView, id);
      if (activitiesEnterView == null) {
        break missingId;
      }

      id = R.id.u2;
      RoomLiveControlChangeView controlChangeView = ViewBindings.findChildViewById(rootView, id);
      if (controlChangeView == null) {
        break missingId;
      }

      id = R.id.z2;
      BelroVexLiveCoverView liveCoverView = ViewBindings.findChildViewById(rootView, id);
      if (liveCoverView == null) {
        break missingId;
      }

      id = R.id.I2;
      FrameLayout secondFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondFrameLayout == null) {
        break missingId;
      }

      id = R.id.D2;
      RoomLiveDirectionView directionView = ViewBindings.findChildViewById(rootView, id);
      if (directionView == null) {
        break missingId;
      }

      id = R.id.G2;
      RoomTranslateSwitchView translateSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (translateSwitchView == null) {
        break missingId;
      }

      id = R.id.Y2;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.k3;
      RoomLiveToolBarView toolBarView = ViewBindings.findChildViewById(rootView, id);
      if (toolBarView == null) {
        break missingId;
      }

      id = R.id.z4;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast a second time here and passed as rootView, and through the local
      // drawerLayout it also fills the drawer field.
      return new RoomActivityBinding((DrawerLayout) rootView, danmakuView, drawerLayout,
          onlineDrawView, frameLayout, liveGameLayout, linearLayout, liveLoadingView,
          minorsTipsView, activitiesEnterView, controlChangeView, liveCoverView, secondFrameLayout,
          directionView, translateSwitchView, tabLayout, toolBarView, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. For
    // example, if both the tab layout and the view pager are absent, the tab layout's id is
    // checked first, so only its name appears.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a partial binding: a caller gets either a binding with every required
    // view set or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
