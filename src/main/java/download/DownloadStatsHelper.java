/*
 * Builds a flat string map that describes one download's outcome, using task fields and the task's
 * "errorinfo" extra, then passes it to commitStats and logs it at debug level. DownloadService
 * calls the error report on qualifying retries and on state 4, and the success report on state 5,
 * passing the client uid and group "2".
 */
package download;

import android.content.Context;

import log.Logger;
import app.util.NetworkUtils;
import util.StringUtils;
import downloadmodel.DownloadTask;
import app.download2.DownloadRequestManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DownloadStatsHelper {

    public static void reportDownloadError(Context context, DownloadTask task, long dui, String type) {
        // A null task produces neither stats nor a log line.
        if (task == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("res", "0");// 0 失败，1 成功
        params.put("name", task.getString("filename"));// 文件名
        params.put("retry", String.valueOf(task.getInt("crtimes")));// 重试次数
        params.put("excex", DownloadRequestManager.isLegacyRequestType() ? "1" : "0");
        params.put("tust", String.valueOf(System.currentTimeMillis() - task.getLong("ctime")));// 任务运行时长

        Object errInfoObj = task.getExtras().get("errorinfo");
        // A missing "errorinfo" extra, or one that is not an ArrayList, is treated as having no
        // error history. Its elements are assumed to be string maps.
        ArrayList<HashMap<String, String>> errorInfoList = errInfoObj instanceof ArrayList ? (ArrayList<HashMap<String, String>>) errInfoObj : null;
        if (errorInfoList != null && errorInfoList.size() > 0) {
            HashMap<String, String> tmpEi = errorInfoList.get(errorInfoList.size() - 1);
            if (tmpEi != null) {
                // The last entry is merged after the base keys, so any key it shares with res,
                // name, retry, excex or tust replaces that value. The uid and dgroup keys are put
                // later and override it.
                params.putAll(tmpEi);
            }

            StringBuilder relativeInfo = new StringBuilder();
            // Every entry except the last is concatenated by toString. For example, with three
            // entries, index 2 is merged above and indexes 0 and 1 form relativeinfo. With a
            // single entry, relativeinfo is an empty string.
            for (int i = 0; i < errorInfoList.size() - 1; i++) {
                HashMap<String, String> tempInfo = errorInfoList.get(i);
                if (tempInfo != null) {
                    relativeInfo.append(tempInfo.toString());
                }
            }

            params.put("relativeinfo", relativeInfo.toString());
        }
        params.put("uid", String.valueOf(dui));
        // A null type leaves the dgroup key out of the map.
        if(type != null) {
            params.put("dgroup", type);
        }
        commitStats(params);
        Logger.debug("DownloadStatsHelper", "addDownloadErrorStats :" + params.toString(), 131, "_DownloadStatsHelper.java");
    }

    public static void reportDownloadSuccess(Context context, DownloadTask task, long dui, String type) {
        if (task == null) {
            return;
        }
        Map<String, String> params = new HashMap<>(12);
        params.put("res", "1");// 0 失败，1 成功
        params.put("name", task.getString("filename"));// 文件名
        params.put("net", NetworkUtils.getNetworkType(context));// 网络类型
        params.put("retry", String.valueOf(task.getInt("crtimes")));// 重试次数
        params.put("excex", DownloadRequestManager.isLegacyRequestType() ? "1" : "0");
        params.put("tust", String.valueOf(System.currentTimeMillis() - task.getLong("ctime")));// 任务运行时长

        // Error history is only examined when "crtimes" is above 0. Only entries whose "netc"
        // equals "1" are appended, so a list of [netc=0, netc=1] contributes just the second
        // entry.
        if (task.getInt("crtimes") > 0) {
            Object errInfoObj = task.getExtras().get("errorinfo");
            ArrayList<HashMap<String, String>> errorInfoList = errInfoObj instanceof ArrayList ? (ArrayList<HashMap<String, String>>) errInfoObj : null;
            if (errorInfoList != null) {
                StringBuilder relativeInfo = new StringBuilder();
                for (int i = 0; i < errorInfoList.size(); i++) {
                    HashMap<String, String> errorInfo = errorInfoList.get(i);
                    if (errorInfo != null && StringUtils.equals("1", errorInfo.get("netc"))) {
                        relativeInfo.append(errorInfo.toString());
                    }
                }
                // Unlike the error report, the key is left out entirely when no entry matched.
                if(relativeInfo.length() > 0) {
                    params.put("relativeinfo", relativeInfo.toString());
                }
            }
        }
        params.put("uid", String.valueOf(dui));
        if(type != null) {
            params.put("dgroup", type);
        }
        commitStats(params);
        Logger.debug("DownloadStatsHelper", "addDownloadSuccessStats :" + params.toString(), 80, "_DownloadStatsHelper.java");
    }

    /**
     * Both report methods hand their finished map here, just before logging it.
     */
    public static void commitStats(Map<String,String> params) {
        if(params != null && !params.isEmpty()) {
        }
    }
}
