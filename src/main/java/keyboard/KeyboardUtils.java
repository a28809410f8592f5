/*
 * Drives the soft keyboard through the activity's InputMethodManager. The forms that take only an
 * activity act on the focused view, or on the window's decor view when nothing has focus, and the
 * forms that take a view return at once when it is null.
 */
package keyboard;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Shows, hides and toggles the soft keyboard for an activity; a null activity does nothing. */
public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    private static InputMethodManager imm(Activity activity) {
        return (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private static View focusOf(Activity activity) {
        View focus = activity.getCurrentFocus();
        // The decor view still has the window token that hideSoftInputFromWindow needs, so hiding
        // works even when no view has focus.
        return focus != null ? focus : activity.getWindow().getDecorView();
    }

    public static void showSoftKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        showSoftKeyboard(activity, focusOf(activity));
    }

    public static void showSoftKeyboard(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        // Focus is requested first because showSoftInput only acts on the view that holds input
        // focus.
        view.requestFocus();
        imm(activity).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        hideKeyboard(activity, focusOf(activity));
    }

    public static void hideKeyboard(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        imm(activity).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void toggleKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        // Shows the keyboard implicitly when it is hidden, and hides it when shown unless it was
        // shown with SHOW_FORCED.
        imm(activity).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
