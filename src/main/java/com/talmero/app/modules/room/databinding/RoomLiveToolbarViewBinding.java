package com.talmero.app.modules.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmero.app.modules.room.R;
import com.talmero.pcgo.common.ui.hot.RoomHotView;

/**
 * The room toolbar's views. The fields of its clicked views (g, k, j, i, d, in the order the toolbar
 * sets their listeners) hold the views of the ids its onClick compares (L1, p4, K2, J2, Q0, in that
 * order); k, the room's name, is p4, and j, which only an owner or admin sees, is K2 (settings).
 */
public final class RoomLiveToolbarViewBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final View g;
  @NonNull public final TextView k;
  @NonNull public final View j;
  @NonNull public final View i;
  @NonNull public final View d;
  @NonNull public final RoomHotView h;
  @NonNull public final View e;
  @NonNull public final TextView c;

  public RoomLiveToolbarViewBinding(@NonNull LinearLayout rootView, @NonNull View g, @NonNull TextView k, @NonNull View j,
      @NonNull View i, @NonNull View d, @NonNull RoomHotView h, @NonNull View e, @NonNull TextView c) {
    this.rootView = rootView;
    this.g = g;
    this.k = k;
    this.j = j;
    this.i = i;
    this.d = d;
    this.h = h;
    this.e = e;
    this.c = c;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomLiveToolbarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_live_toolbar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomLiveToolbarViewBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.L1, R.id.p4, R.id.K2, R.id.J2, R.id.Q0, R.id.h, R.id.e, R.id.c};
    View[] views = new View[ids.length];
    for (int n = 0; n < ids.length; n++) {
      views[n] = ViewBindings.findChildViewById(rootView, ids[n]);
      if (views[n] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[n])));
      }
    }
    return new RoomLiveToolbarViewBinding((LinearLayout) rootView, views[0], (TextView) views[1], views[2], views[3], views[4],
        (RoomHotView) views[5], views[6], (TextView) views[7]);
  }
}
