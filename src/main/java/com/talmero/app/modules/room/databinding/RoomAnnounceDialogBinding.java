/*
 * Wraps an announcement dialog layout rooted at a LinearLayout, which holds six text views, two
 * CommonRTLEditTextView fields and an inner LinearLayout. bind checks nine child ids in a fixed
 * order and throws a NullPointerException naming the first missing one's resource name. Otherwise
 * it casts the root and hands every view to the constructor.
 */
package com.talmero.app.modules.room.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmero.app.modules.room.R;
import com.talmero.pcgo.common.ui.widget.CommonRTLEditTextView;

public final class RoomAnnounceDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView secondTextView;

  /**
   * The ordinal names of the text and edit fields follow the order in which bind looks them up,
   * which is also the constructor's argument order.
   */
  @NonNull
  public final CommonRTLEditTextView editTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView sixthTextView;

  @NonNull
  public final CommonRTLEditTextView secondEditTextView;

  /**
   * Arguments are stored unchanged; six text views and two edit fields share types, so swapping
   * two arguments of the same type still compiles and puts the wrong view in a field.
   */
  public RoomAnnounceDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView textView,
      @NonNull TextView secondTextView, @NonNull CommonRTLEditTextView editTextView,
      @NonNull TextView thirdTextView,
      @NonNull TextView fourthTextView, @NonNull TextView fifthTextView,
      @NonNull LinearLayout linearLayout,
      @NonNull TextView sixthTextView, @NonNull CommonRTLEditTextView secondEditTextView) {
    this.rootView = rootView;
    this.textView = textView;
    this.secondTextView = secondTextView;
    this.editTextView = editTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.linearLayout = linearLayout;
    this.sixthTextView = sixthTextView;
    this.secondEditTextView = secondEditTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a LinearLayout; the cast happens only after all nine lookups succeed, so a
   * wrong root type with every child present throws ClassCastException.
   */
  @NonNull
  public static RoomAnnounceDialogBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out with id left on that lookup, so reaching the throw below always
    // names the first missing view.
    missingId: {
      id = R.id.u;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.J;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // The same id is used in the announce view binding, where it holds a TextView; the lookup's
      // result type comes from this local, so a view of another type here would fail with
      // ClassCastException.
      id = R.id.K;
      CommonRTLEditTextView editTextView = ViewBindings.findChildViewById(rootView, id);
      if (editTextView == null) {
        break missingId;
      }

      id = R.id.n2;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.R2;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = R.id.g3;
      TextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      id = R.id.h3;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.i3;
      TextView sixthTextView = ViewBindings.findChildViewById(rootView, id);
      if (sixthTextView == null) {
        break missingId;
      }

      id = R.id.j3;
      CommonRTLEditTextView secondEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondEditTextView == null) {
        break missingId;
      }

      return new RoomAnnounceDialogBinding((LinearLayout) rootView, textView, secondTextView,
          editTextView, thirdTextView, fourthTextView, fifthTextView, linearLayout, sixthTextView,
          secondEditTextView);
    }
    // For example, if the third and sixth text views are both absent, the third is looked up
    // first, so only its resource name is in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
