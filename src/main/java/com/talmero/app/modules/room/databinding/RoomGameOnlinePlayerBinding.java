/*
 * Binds a LinearLayout-rooted layout with one SVGAImageView and one TextView to typed fields. bind
 * finds both children by id, casts the root and throws a NullPointerException naming the first
 * missing id.
 */
package com.talmero.app.modules.room.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmero.app.modules.room.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class RoomGameOnlinePlayerBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns it with that type.
   */
  @NonNull public final LinearLayout rootView;

  @NonNull public final SVGAImageView effectView;

  @NonNull public final TextView nameText;

  public RoomGameOnlinePlayerBinding(@NonNull LinearLayout rootView,
      @NonNull SVGAImageView effectView, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.effectView = effectView;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomGameOnlinePlayerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.t1;
      SVGAImageView effectView = ViewBindings.findChildViewById(rootView, id);
      if (effectView == null) {
        break missingId;
      }

      id = R.id.j4;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The cast runs only after both lookups pass, so a root of another type then fails with
      // ClassCastException.
      return new RoomGameOnlinePlayerBinding((LinearLayout) rootView, effectView, nameText);
    }
    // If R.id.t1 is found but R.id.j4 is not, id holds R.id.j4 here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
