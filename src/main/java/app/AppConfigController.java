/*
 * Holds client configuration and banner data received from the server, and fetches a backup IP
 * list. handleClientConfigs keeps only responses for three chat-room keys and passes each to
 * handleClientConfigResponse. That method stores the response's conf array in clientConfigs under
 * its key, and getExcludedKeys later reads the "chat_room_report_type" entry back as plain values.
 * Banner data enters through updateBannerBean, and getAppInfo returns it. queryBackupIpList runs
 * only in the product environment and asynchronously writes a shuffled IP list to the key-value
 * store and to the connection profile.
 */
package app;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import app.config3.AppInfo;
import app.config.AppConfig;
import app.config.WebUrls;
import app.http.HttpClient;
import connect.MarsProfileHelper;
import log.Logger;
import storage.KeyValueStore;

import android.os.Build;
import android.util.ArrayMap;

import androidx.annotation.NonNull;

import com.talmero.pcgo.extras.api.app.bean.BannerBean;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.connect.mars.service.DefaultMarsProfile;
import com.dalvenix.core.connect.mars.service.IMarsProfile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import pelbevio.nano.Common.BannerDataItem;
import pelbevio.nano.WebExt.ClientConf;
import pelbevio.nano.WebExt.ClientConfRes;
import pelbevio.nano.WebExt.GetAppAdConfigReq;
import pelbevio.nano.Common;
import pelbevio.nano.WebExt;

public class AppConfigController implements AppConfig {
    /**
     * Maps a config key to its conf list; a later response with the same key replaces the earlier
     * list.
     */
    public Map<String, List<WebExt.ClientConf>> clientConfigs = new ArrayMap<>();
    /**
     * Null until updateBannerBean is first called, so getAppInfo returns null before then.
     */
    public BannerBean bannerBean = null;
    public Common.BannerDataItem gameStoreBanner = null;

    @Override
    public BannerBean getAppInfo() {
        return this.bannerBean;
    }

    @Override
    public List<String> getExcludedKeys() {
        List<WebExt.ClientConf> list = this.clientConfigs.get("chat_room_report_type");
        // The shared immutable empty list is returned when the key has not arrived, so callers
        // must not add to the result.
        if (list == null) {
            return Collections.EMPTY_LIST;
        }
        // Otherwise a new list with each conf's value, in response order with duplicates kept;
        // e.g. confs with values "a", "b" give ["a", "b"].
        List<String> excludedKeys = new ArrayList<>();
        for (WebExt.ClientConf conf : list) {
            excludedKeys.add(conf.value);
        }
        return excludedKeys;
    }

    public WebExt.GetAppAdConfigReq buildAdConfigRequest() {
        WebExt.GetAppAdConfigReq req = new WebExt.GetAppAdConfigReq();
        req.androidVer = AppInfo.getAndroidVersion();
        req.version = AppInfo.getAppVersion();
        req.system = "android";
        // The device id field is filled from the session token, not from a hardware identifier.
        req.devId = WebUrls.sessionToken;
        req.model = Build.MODEL;
        return req;
    }

    public void updateBannerBean(Common.BannerDataItem data) {
        // The flag records whether data was non-null; a null item still produces a non-null
        // BannerBean.
        this.bannerBean = new BannerBean(data, data != null);
    }

    public final void handleClientConfigResponse(WebExt.ClientConfRes res) {
        Logger.infoFormat("AppConfigCtr", "onClientConfigResponse response = %s", new Object[]{res == null ? "" : res.toString()}, 82, "_AppConfigCtr.java");
        // A null response is logged as an empty string and ignored; a null conf array leaves any
        // existing entry for that key untouched.
        if (res != null) {
            WebExt.ClientConf[] confs = res.conf;
            if (confs == null || confs.length < 0) {
                return;
            }
            // Arrays.asList wraps the array as a fixed-size list rather than copying it.
            this.clientConfigs.put(res.key, Arrays.asList(confs));
        }
    }

    public void handleClientConfigs(WebExt.ClientConfRes[] responses) {
        if (responses == null) {
            return;
        }
        // Only these three keys are stored; null responses and any other keys are skipped.
        List<String> asList = Arrays.asList("chat_room_report_type", "chat_room_notification_color", "chat_room_shop_icon");
        for (int i = 0; i < responses.length; i++) {
            WebExt.ClientConfRes res = responses[i];
            if (res != null && asList.contains(res.key)) {
                handleClientConfigResponse(responses[i]);
            }
        }
    }

    public void reset() {
    }

    public void queryBackupIpList() {
        // the backup list is only fetched in the product environment
        if (!AppInfo.getEnv().equals(AppInfo.Env.Product)) {
            return;
        }
        // Without an available client the method returns before sending any request.
        OkHttpClient httpClient = HttpClient.getResponse(0);
        if (httpClient == null) {
            return;
        }
        Logger.info("AppConfigCtr", "queryGoIMBackupIpList", 133, "_AppConfigCtr.java");
        // enqueue runs the callbacks on the HTTP client's background thread, so the store and
        // profile updates happen off the caller's thread.
        httpClient.newCall(new Request.Builder().url("https://config.example/queryBackupList").get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                Logger.warn("AppConfigCtr", "queryGoIMBackupIpList onFailure", e, 138, "_AppConfigCtr.java");
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                try {
                    // Any failure here, such as a non-JSON body or a missing "backupList" array,
                    // is caught below and only logged, leaving the stored list unchanged.
                    String body = response.body().string();
                    Logger.infoFormat("AppConfigCtr", "queryGoIMBackupIpList res:%s", new Object[]{body}, 146, "_AppConfigCtr.java");
                    JSONArray jsonArray = new JSONObject(body).getJSONArray("backupList");
                    ArrayList ipList = new ArrayList();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        ipList.add(jsonArray.getString(i));
                    }
                    // The list is shuffled once and that order goes to both the store and the
                    // profile; e.g. ["a","b","c"] might be stored as "c,a,b".
                    Collections.shuffle(ipList);
                    // An empty array still overwrites the stored value with an empty joined
                    // string, but the profile is then left alone.
                    KeyValueStore.getInstance(BaseApp.gContext).putString("key_back_up_ip_list", String.join(",", ipList));
                    if (!ipList.isEmpty()) {
                        IMarsProfile profile = MarsProfileHelper.getProfile();
                        // Only a profile of the default implementation receives the IPs; other
                        // profile types are not updated.
                        if (profile instanceof DefaultMarsProfile) {
                            ((DefaultMarsProfile) profile).setBackupIps((String[]) ipList.toArray(new String[0]));
                        }
                    }
                } catch (Exception e) {
                    Logger.warn("AppConfigCtr", "queryGoIMBackupIpList parse json error", e, 163, "_AppConfigCtr.java");
                }
            }
        });
    }

    public void setGameStoreBanner(Common.BannerDataItem data) {
        Logger.debug("AppConfigCtr", "setGameStoreBanner bannerRes=" + data, 107, "_AppConfigCtr.java");
        // Stored as given, null included.
        this.gameStoreBanner = data;
    }
}
