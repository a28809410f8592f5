/*
 * Static helpers that show short toasts from any thread. Each show method ends up in showTextAt,
 * which ignores null or empty text and posts to the main looper. There a fresh toast is built from
 * the shared message and the optional custom layout, centred with the given offsets, and given the
 * text and duration. layoutId and message are static state that buildToast reads, so changing them
 * affects every later toast.
 */
package ui.helper;

import app.config3.AppInfo;
import app.config3.AppLogger;
import log.Logger;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

public class ToastUtils {
    /**
     * Zero keeps the default toast view; any other value is inflated as a custom view for each
     * toast.
     */
    public static int layoutId ;
    public static String message="";
    public static Toast createToast()
    {
        return ToastUtils.buildToast();
    }

    public static Toast buildToast()
    {
        Logger.info("BaseToast", "createToast", 68, "_BaseToast.java");
        Toast localToast = Toast.makeText(AppInfo.context, ToastUtils.message, Toast.LENGTH_SHORT);
        if (ToastUtils.layoutId != 0) {
            localToast.setView(ToastUtils.inflateView());
        }
        return localToast;
    }
    public static View inflateView()
    {
        return LayoutInflater.from(AppInfo.context).inflate(ToastUtils.layoutId, null);
    }
    public static void showResId(int resId)
    {
        showText(AppInfo.context.getString(resId));
    }

    public static void showResIdWithDuration(int resId, int duration)
    {
        ToastUtils.showTextWithDuration(AppInfo.context.getString(resId), duration);
    }

    /** The same as showText, under the name some callers use. */
    public static void showToast(CharSequence text) {
        showText(text);
    }

    public static void showText(CharSequence text)
    {
        ToastUtils.showTextWithDuration(text, Toast.LENGTH_SHORT);
    }

    public static void showTextWithDuration(CharSequence text, int duration)
    {
        ToastUtils.showTextAt(text, duration, 0, 0);
    }

    public static void showTextAt(CharSequence text, int duration, final int xOffset, final int yOffset)
    {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Posting to the main looper puts toast creation and show on the main thread even when the
        // caller is on another thread.
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            public void run()
            {
                AppLogger.reportIfNotMainThread("must in main thread!");
                // A new toast is built for every call, so earlier toasts are not reused or
                // updated.
                Toast t = ToastUtils.createToast();
                // Centred, so the offsets are measured from the screen centre.
                t.setGravity(Gravity.CENTER, xOffset, yOffset);
                t.setText(text);
                t.setDuration(duration);
                t.show();
            }
        });
    }
}
