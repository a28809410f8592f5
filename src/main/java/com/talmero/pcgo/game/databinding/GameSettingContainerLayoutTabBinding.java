/*
 * Inflates the settings tab strip directly into a given parent and binds its six views, failing at
 * once with the missing id's resource name if any view is absent. Views are matched to fields by
 * position, so the ids array in bind and the constructor's parameter order must stay in step.
 */
package com.talmero.pcgo.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmero.pcgo.R;

/**
 * Binding of game_setting_container_layout_tab. Written by hand because the tab code knows each
 * tab button both by its binding name (rbCommon ...) and by its id (R.id.v2 ...): the two names
 * of one view, so each field is the view with that id.
 */
public final class GameSettingContainerLayoutTabBinding implements ViewBinding {
  @NonNull public final View rootView;
  @NonNull public final RadioButton rbCommon;
  @NonNull public final RadioButton rbControls;
  @NonNull public final RadioButton rbSave;
  @NonNull public final RadioButton rbNetwork;
  @NonNull public final RadioButton rbModifier;
  @NonNull public final TextView tvBackToHome;

  private GameSettingContainerLayoutTabBinding(View rootView, RadioButton rbCommon, RadioButton rbControls,
      RadioButton rbSave, RadioButton rbNetwork, RadioButton rbModifier, TextView tvBackToHome) {
    this.rootView = rootView;
    this.rbCommon = rbCommon;
    this.rbControls = rbControls;
    this.rbSave = rbSave;
    this.rbNetwork = rbNetwork;
    this.rbModifier = rbModifier;
    this.tvBackToHome = tvBackToHome;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GameSettingContainerLayoutTabBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate call attaches the layout to that parent. bind then
    // searches from the parent itself, so the binding's rootView is the parent, not the inflated
    // layout.
    inflater.inflate(R.layout.game_setting_container_layout_tab, parent);
    return bind(parent);
  }

  @NonNull
  public static GameSettingContainerLayoutTabBinding bind(@NonNull View rootView) {
    // Position i here is constructor field i: v2 is rbCommon, w2 rbControls, E2 rbSave, A2
    // rbNetwork, z2 rbModifier and tv_back_to_home tvBackToHome. Reordering only one side binds
    // buttons to the wrong fields.
    int[] ids = {R.id.v2, R.id.w2, R.id.E2, R.id.A2, R.id.z2, R.id.tv_back_to_home};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
      }
    }
    // A view with the right id but another type fails at these casts with a ClassCastException.
    return new GameSettingContainerLayoutTabBinding(rootView, (RadioButton) views[0], (RadioButton) views[1],
        (RadioButton) views[2], (RadioButton) views[3], (RadioButton) views[4], (TextView) views[5]);
  }
}
