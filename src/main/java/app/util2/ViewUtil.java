/*
 * Reads the input method height and the real screen width through reflection, returning 0 when the
 * reflected call fails. It also inflates layouts through the context's LayoutInflater.
 */
package app.util2;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Method;

public class ViewUtil {
    /**
     * 获取输入法高度
     */
    public static int getInputMethodHeight(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        int result = 0;
        try {
            // The method is looked up by name on InputMethodManager; if it is missing or not
            // accessible, the stack trace is printed and 0 returned.
            Method method = InputMethodManager.class.getDeclaredMethod("getInputMethodWindowVisibleHeight");
            result = (int) method.invoke(imm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /*
    * 获取屏幕的实际宽度（包含导航栏）
    * */
    public static int getRealScreenWidth(Context context) {
        int screenWidth = 0;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        try {
            @SuppressWarnings("rawtypes")
            Class c = Class.forName("android.view.Display");
            // getRealMetrics fills in the full display size, navigation bar included; any
            // reflection failure is swallowed and 0 returned.
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, metrics);
            screenWidth = metrics.widthPixels;
        } catch (Exception e) {
        }

        return screenWidth;
    }

    public static View inflate(Context context, int resource, ViewGroup root) {
        // The view is attached to root exactly when root is non-null; with a null root the
        // inflated root's layout parameters are not applied.
        return inflateView(context, resource, root, (root != null));
    }

    public static View inflateView(Context context, int resource, ViewGroup root, boolean attachToRoot) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A missing inflater service is thrown as an AssertionError rather than returned as null.
        if (inflater == null) {
            throw new AssertionError("LayoutInflater not found.");
        }
        return inflater.inflate(resource, root, attachToRoot);
    }
}
