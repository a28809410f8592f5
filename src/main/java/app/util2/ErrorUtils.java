/*
 * Turns error codes and messages from lower layers into DataExceptions and into the text shown in
 * a toast. toDataException swaps some failures for a generic code and message. The build methods
 * append "(code)" unless the code is ignorable in a release build. showErrorCode and showError
 * chain both steps and end in a toast.
 */
package app.util2;

import android.text.TextUtils;

import com.talmero.pcgo.common.R;
import com.talmero.pcgo.common.ui.widget.ToastUtils;
import com.dalvenix.core.data.exception.DataException;
import com.dalvenix.volley.VolleyError;

import app.config3.AppInfo;
import log.Logger;

/**
 * 包含从domain层接收到异常后，转化成用户所看到的错误
 */

public class ErrorUtils {
    public static final String TAG = "n";

    /**
     * Codes in this set are left out of the user-visible text in release builds; every other code,
     * including 0 and negatives, is not ignorable.
     */
    public static boolean isIgnorableCode(int code) {
        return code == 9999
                || code == 20002
                || code == 90002
                || code == 90003
                || code == 90004
                || code == 90101
                || code == 90107
                || code == 20000
                || code == 20001
                || code == 21002
                || code == 21003;
    }

    /**
     * 把底层的数据异常转化成用户能理解的异常
     */
    public static DataException toDataException(String errorMsg, int errorCode) {
        Logger.infoFormat(TAG, "realErrorCode=%d,realErrorMessage=%s", new Object[]{errorCode, errorMsg}, 62, "_ErrorUtils.java");
        DataException dataEx = new DataException(errorCode, errorMsg);
        // A VolleyError cause with a nonzero code, or code -1, becomes code 20000 with a generic
        // resource message, and the incoming message is dropped; for example
        // toDataException("timeout", -1) yields code 20000, whose "(20000)" suffix is then left
        // out in release builds because 20000 is ignorable.
        if ((dataEx.getCause() instanceof VolleyError && dataEx.getCode() != 0) || errorCode == -1) {
            dataEx = new DataException(20000, ResourceUtil.getString(R.string.N0));
        } else if (errorCode == 9999) {
            // Code 9999 keeps its code but gets a fixed resource message; all other codes pass
            // through with their original message.
            dataEx = new DataException(9999, ResourceUtil.getString(R.string.M0));
        }
        return dataEx;
    }

    public static String formatErrorCode(int errorCode) {
        Logger.infoFormat(TAG, "changeErrorCode=%d", new Object[]{errorCode}, 23, "_ErrorUtils.java");
        return "(" + errorCode + ")";
    }

    /** The message shown for a server error: the same as buildErrorMessage. */
    public static String parserErrorMessage(CharSequence msg, int errorCode) {
        return buildErrorMessage(msg, errorCode);
    }

    public static String buildErrorMessage(CharSequence msg, int errorCode) {
        return buildErrorMessageWithDetail(msg, errorCode, "");
    }

    public static String buildErrorMessageWithDetail(CharSequence msg, int errorCode, String errorDetail) {
        StringBuilder formattedMsg = new StringBuilder();
        formattedMsg.append(msg);
        if (!TextUtils.isEmpty(errorDetail)) {
            formattedMsg.append("\n");
            formattedMsg.append(errorDetail);
        }

        // Debug builds always append the code; release builds append it only for codes outside
        // isIgnorableCode. Example: msg "Load failed", code 404, detail "retry" gives "Load
        // failed\nretry(404)" in release, while code 9999 gives "Load failed\nretry".
        if (AppInfo.isDebug() || !isIgnorableCode(errorCode)) {
            formattedMsg.append(formatErrorCode(errorCode));
        }
        return formattedMsg.toString();
    }

    public static void showError(DataException realExHandled) {
        if (realExHandled != null) {
            // The exception passed in goes through toDataException again, so a call from
            // showErrorCode is converted twice; a null argument shows nothing.
            DataException exHandled = toDataException(realExHandled.getMessage(), realExHandled.getCode());
            String toastMessage = buildErrorMessageWithDetail(exHandled.getMessage(), exHandled.getCode(), "");
            ToastUtils.show(toastMessage);
        }
    }

    public static void showErrorCode(String realErrorMessage, int realErrorCode) {
        DataException realExHandled = toDataException(realErrorMessage, realErrorCode);
        ErrorUtils.showError(realExHandled);
    }

}
