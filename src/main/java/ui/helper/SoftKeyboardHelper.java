/*
 * Detects the soft keyboard opening and closing by watching the bottom edge of the window's
 * visible frame on each global layout pass. register attaches the layout listener and stores the
 * callback along with a weak reference to the activity, which the listener reads on each pass. A
 * bottom that moves up reports a pop with the difference. A bottom that moves back down reports a
 * close with the last pop height. toggleKeyboard is a separate static helper that shows or hides
 * the keyboard for one field.
 */
package ui.helper;

import log.Logger;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.ref.WeakReference;

public class SoftKeyboardHelper {

  public static final String TAG = "b";

  public WeakReference<Activity> atyWeakReference;
  /**
   * -1 means no baseline yet, so the first layout pass only records the bottom.
   */
  public int lastBottom = -1;
  /**
   * Set on each pop and passed again to onKeyboardClose, so a close reports the height of the
   * keyboard that opened.
   */
  public int keyboardHeight = 0;

  public KeyboardListener keyboardListener;

  public ViewTreeObserver.OnGlobalLayoutListener listener =
      new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          Rect r = new Rect();
          // Relies on register having set the weak reference, since this listener reads the
          // activity on every pass.
          atyWeakReference.get().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

          Logger.debug(getTag(), "onGlobalLayout: " + r + ", " + lastBottom, 67,
              "_SoftKeyBoardHelper.java");

          int bottom = r.bottom;

          // Example: the first pass records 1920; a pass with 1200 reports a pop of 720; a later
          // pass with 1920 reports a close with 720.
          if (lastBottom == -1 || lastBottom == bottom) {
            lastBottom = bottom;
            return;
          }

          if (bottom < lastBottom) {
            keyboardHeight = (lastBottom - bottom);
            if (getCallback() != null) {
              getCallback().onKeyboardPop(keyboardHeight);
            }
          } else {
            if (getCallback() != null) {
              getCallback().onKeyboardClose(keyboardHeight);
            }
          }
          lastBottom = bottom;
        }
      };

  public void register(View parentView, KeyboardListener listener, Activity activity) {
    parentView.getViewTreeObserver().addOnGlobalLayoutListener(this.listener);

    this.keyboardListener = listener;
    this.atyWeakReference = new WeakReference<>(activity);
  }

  /**
   * Only detaches the layout listener; the callback, activity reference and lastBottom are kept as
   * they were.
   */
  public void unregister(View parentView) {
    if (this.listener == null) return;
    parentView.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
  }

  private KeyboardListener getCallback() {
    return keyboardListener;
  }

  private static String getTag() {
    return TAG;
  }

  public static void toggleKeyboard(EditText editText, boolean isOpen) {
    InputMethodManager iMM =
        (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    if (iMM == null) {
      return;
    }

    if (isOpen) {
      // showSoftInput shows the keyboard for the focused field without flipping the current state.
      editText.requestFocus();
      iMM.showSoftInput(editText, 0);
    } else {
      iMM.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
  }

  public interface KeyboardListener {
    void onKeyboardPop(int height_diff);

    void onKeyboardClose(int height_diff);
  }
}
