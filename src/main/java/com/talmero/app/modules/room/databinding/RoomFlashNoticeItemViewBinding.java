/*
 * Binds an item layout that is inflated directly into a parent the caller supplies, giving typed
 * access to its ten required children. inflate adds the layout's views to parent and then calls
 * bind on parent, which searches under it for each id in turn. The root stays a plain View, so no
 * cast is made. A missing child ends bind with a NullPointerException naming that id.
 */
package com.talmero.app.modules.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmero.app.modules.room.R;
import com.talmero.pcgo.common.ui.widget.AvatarView;
import com.opensource.svgaplayer.SVGAImageView;

public final class RoomFlashNoticeItemViewBinding implements ViewBinding {
  /**
   * Set to whatever view bind received; after inflate it is the caller's parent, not a view
   * created by this class.
   */
  @NonNull public final View rootView;

  @NonNull public final ImageView iconImage;

  @NonNull public final AvatarView avatarView;

  @NonNull public final ImageView badgeImage;

  @NonNull public final ImageView levelImage;

  @NonNull public final SVGAImageView effectView;

  @NonNull public final TextView titleText;

  @NonNull public final TextView subtitleText;

  @NonNull public final TextView timeText;

  @NonNull public final TextView countText;

  @NonNull public final TextView extraText;

  /**
   * Assigns each argument as given; only bind guarantees that the fields are non-null.
   */
  public RoomFlashNoticeItemViewBinding(@NonNull View rootView, @NonNull ImageView iconImage,
      @NonNull AvatarView avatarView, @NonNull ImageView badgeImage, @NonNull ImageView levelImage,
      @NonNull SVGAImageView effectView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView timeText, @NonNull TextView countText,
      @NonNull TextView extraText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.avatarView = avatarView;
    this.badgeImage = badgeImage;
    this.levelImage = levelImage;
    this.effectView = effectView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.countText = countText;
    this.extraText = extraText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Runs ten lookups in declared order. For instance, if every id up to R.id.H3 is found but
   * R.id.I3 is not, id holds R.id.I3 when the break fires, and that name appears in the message.
   */
  @NonNull
  public static RoomFlashNoticeItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.l0;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.V0;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.W0;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.b1;
      ImageView levelImage = ViewBindings.findChildViewById(rootView, id);
      if (levelImage == null) {
        break missingId;
      }

      // The animation view is only looked up; nothing here loads or starts an animation.
      id = R.id.V2;
      SVGAImageView effectView = ViewBindings.findChildViewById(rootView, id);
      if (effectView == null) {
        break missingId;
      }

      id = R.id.F3;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.H3;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.I3;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.d4;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.f4;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      // The root is passed uncast, so bind accepts a root of any View type.
      return new RoomFlashNoticeItemViewBinding(rootView, iconImage, avatarView, badgeImage,
          levelImage, effectView, titleText, subtitleText, timeText, countText, extraText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RoomFlashNoticeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so this check makes a null parent fail here with
    // the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.G, parent);
    // Binds parent because the two-argument inflate has added the layout's views under it.
    return bind(parent);
  }
}
