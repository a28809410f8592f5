/*
 * Wraps a layout whose content is inflated straight into a parent the caller supplies, and exposes
 * its single ViewFlipper. The root is kept as a plain View, so no cast limits the parent type.
 */
package com.talmero.app.modules.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmero.app.modules.room.R;

public final class RoomFlashNoticeContainerBinding implements ViewBinding {
  @NonNull public final View rootView;

  @NonNull public final ViewFlipper flipper;

  public RoomFlashNoticeContainerBinding(@NonNull View rootView, @NonNull ViewFlipper flipper) {
    this.rootView = rootView;
    this.flipper = flipper;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomFlashNoticeContainerBinding bind(@NonNull View rootView) {
    int id;
    // One lookup only; if it fails, the exception names R.id.h0.
    missingId: {
      id = R.id.h0;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      return new RoomFlashNoticeContainerBinding(rootView, flipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RoomFlashNoticeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the layout's views to parent. bind then treats parent itself
    // as the root, so getRoot returns the caller's ViewGroup rather than a new view.
    inflater.inflate(R.layout.F, parent);
    return bind(parent);
  }
}
