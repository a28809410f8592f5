/*
 * Fetches a dynamic configuration made of string, boolean and number maps from the server. It
 * keeps the latest response in memory and copies selected entries into the key-value store for
 * other code to read. A fetch starts at queryDyConfig, either directly or after a push with code
 * 700003 and a random delay. The response goes to onConfigResponse, which stores it, runs
 * saveInitData and then notifies the listener, and saveInitData posts ConfigUpdateEvent once every
 * write is done. The getters scan the held response and return their defaults while it is null. A
 * Glide WebP loader is registered at most once, built from a JSON link in the config or, at
 * construction, from the link an earlier run cached.
 */
package app;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.Nullable;

import app.config.WebUrls;
import app.config.ConfigListener;
import app.config.DyConfigCtrl;
import app.config3.AppInfo;
import app.config3.AppLogger;
import app.image.WebPStringLoader;
import app.report.ReportHub;
import app.report.ReportParams;
import app.rpc.WebExtCall;
import app.util2.ThreadUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.talmero.pcgo.extras.api.crash.MemInfoLogUtils;
import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.connect.PushListener;
import com.dalvenix.core.connect.TransmitService;
import com.dalvenix.core.data.exception.DataException;
import com.dalvenix.core.service.ServiceManager;

import log.Logger;
import device.DeviceBrandUtil;
import player.config.ApmConfig;
import channel.ChannelUtil;
import storage.KeyValueStore;
import app.util.NetworkUtils;
import config.ConfigUpdateEvent;
import app.product.AppIdUtil;
import app.user.ctrl.UserService2;
import media.player.PlayerHelper;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pelbevio.nano.UserExt.YoungModel;
import pelbevio.nano.WebExt.DynConfigGetReq;
import pelbevio.nano.WebExt.DynConfigGetRes;
import pelbevio.nano.WebExt.MapBool;
import pelbevio.nano.WebExt.MapNumber;
import pelbevio.nano.WebExt.MapString;
import pelbevio.nano.UserExt;
import pelbevio.nano.WebExt;

public class DyConfigController extends Object implements DyConfigCtrl, PushListener
{
    /**
     * Fallback image size categories, used when the WebP link JSON gives no positive
     * imgSizeCategories; this shared list is passed to the loader factory as it is.
     */
    public static final ArrayList<Integer> defaultImageSizes = new ArrayList<Integer>() {
        {
            add(686);
            add(400);
            add(240);
            add(160);
            add(80);
        }
    };
    
    /**
     * Set only after the factory is prepended to Glide's registry, so a parse failure leaves it
     * false and a later call can try again; once it is true, every later call returns at once.
     */
    public boolean webpLoaderRegistered;
    
    /**
     * Called only after saveInitData has written the store, and only for non-null responses.
     */
    public ConfigListener listener;
    
    /**
     * Latest response, or null before the first one arrives or after a null response; every getter
     * reads it and returns its default while it is null.
     */
    public WebExt.DynConfigGetRes config;
    
    public DyConfigController()
    {
        // Listens for the dynamic config update push
        TransmitService.getInstance().registerPush(this, 700003, UserExt.YoungModel.class);
        // An empty link makes initWebpStringLoader fall back to the link a previous run's
        // saveInitData cached, so the loader can be in place before the first fetch returns.
        initWebpStringLoader("");
    }
    
    public void setListener(ConfigListener l)
    {
        listener = l;
    }
    
    /**
     * Fills the request with device, app, user and network details; the user id comes from the
     * user service's current session, so that session must be available.
     */
    public WebExt.DynConfigGetReq buildConfigRequest()
    {
        Context ctx = BaseApp.getContext();
        
        WebExt.DynConfigGetReq req = new WebExt.DynConfigGetReq();
        
        req.deviceType = Build.MODEL;
 
        req.sys = "android";
 
        try
        {
            // If the package lookup fails, the stack trace is printed and version keeps the
            // request's initial value.
            req.version = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
 
        req.uid = String.valueOf(ServiceManager.getService(UserService2.class).getUserSession().getUserInfo().getUserId());
        req.netType = NetworkUtils.getNetworkType(ctx);
 
        req.deviceId = WebUrls.sessionToken;
        req.channel = ChannelUtil.getChannel(ctx);
        req.appId = String.valueOf(AppIdUtil.getProductId());
        req.ram = String.valueOf(Runtime.getRuntime().maxMemory() >> 20);
        req.androidVer = String.valueOf(Build.VERSION.SDK_INT);
        ActivityManager am = (ActivityManager) BaseApp.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memInfo);
        // Total device memory in MiB: shifting the byte count right by 20 divides it by 1048576,
        // so 4294967296 bytes gives 4096.
        req.ram = String.valueOf(memInfo.totalMem >> 20);
        req.brand = DeviceBrandUtil.getBrand(ctx);
        
        Logger.infoFormat("DyConfigCtrl", "getConfigReq return:%s", new Object[]{ req }, 134, "_DyConfigCtrl.java");
        
        return req;
    }
    
    public void queryDyConfig()
    {
        Logger.info("DyConfigCtrl", "queryDyConfig start", 89, "_DyConfigCtrl.java");
        WebExt.DynConfigGetReq req = buildConfigRequest();
        // The anonymous subclass keeps the base handling through super and then applies the
        // response, whether it came from cache or not; on failure it only logs, so the previous
        // config stays in place.
        WebExtCall.GetDynConfigCall call = new WebExtCall.GetDynConfigCall(req)
        {
            @Override
            public void onResponse(WebExt.DynConfigGetRes response, boolean fromCache)
            {
                super.onResponse(response, fromCache);
                Logger.infoFormat("DyConfigCtrl", "queryDyConfig onResponse:%s", new Object[]{ response.toString() }, 96, "_DyConfigCtrl.java");
                DyConfigController.this.onConfigResponse(response);
            }

            @Override
            public void onFailure(DataException error, boolean fromCache)
            {
                Logger.error("DyConfigCtrl", "queryDyConfig onError", error, 102, "_DyConfigCtrl.java");
                super.onFailure(error, fromCache);
            }
        };
        call.execute();
    }
    
    /**
     * Order matters: config is replaced first because saveInitData reads only through the getters,
     * and the listener runs last so it sees the store already written. A null response clears
     * config, so saveInitData writes each key's default, for example 700 for
     * evil_method_threshold.
     */
    public void onConfigResponse(WebExt.DynConfigGetRes response)
    {
        Logger.infoFormat("DyConfigCtrl", "onConfigResponse response = %s", new Object[]{ response == null ? "" : response.toString() }, 139, "_DyConfigCtrl.java");
        
        config = response;
        
        saveInitData();
        
        if(listener != null && response != null)
        {
            listener.onResponse(response);
        }
    }
    
    /**
     * Mostly overwrites each store key with the config value or its default.
     * home_bottom_default_index is written only when the new value is at least 0 and differs from
     * the stored one, ijk_limit_way_open only when it changes, and three URL-like keys go through
     * putCachedString under prefixed keys; quic_strategy_type may be lowered by saveQuicStrategy.
     */
    public final void saveInitData()
    {
        String webPLoaderLink = getConfigStringValue("webp_link_new");
        KeyValueStore.getInstance(BaseApp.getContext()).putString("webp_string_loader_cache_link", webPLoaderLink);
        
        long triggerOOMSpace = getConfigLongValue("trigger_oom_space");
        KeyValueStore.getInstance(BaseApp.getContext()).putLong("trigger_oom_space", triggerOOMSpace);
        
        // hasConfig reads the boolean map, so an absent key stores false.
        boolean triggerOOMFlag = hasConfig("trigger_oom");
        KeyValueStore.getInstance(BaseApp.getContext()).putBoolean("trigger_oom", triggerOOMFlag);
        
        long reportStartUpLog = getConfigLong("startup_report_log", 0);
        KeyValueStore.getInstance(BaseApp.getContext()).putLong("startup_report_log", reportStartUpLog);
        
        boolean isOpenXCrashSo = hasConfig("open_xcrash");
        Logger.infoFormat("DyConfigCtrl", "saveInitData isOpenXCrash %b", new Object[]{ isOpenXCrashSo }, 246, "_DyConfigCtrl.java");
        KeyValueStore.getInstance(BaseApp.getContext()).putBoolean("open_xcrash", isOpenXCrashSo);
        
        boolean verifyResume = hasConfig("verify_resume");
        Logger.infoFormat("DyConfigCtrl", "saveInitData verifyResume %b", new Object[]{ verifyResume }, 250, "_DyConfigCtrl.java");
        KeyValueStore.getInstance(BaseApp.getContext()).putBoolean("verify_resume", verifyResume);
        
        boolean collectJanky = hasConfig("is_collect_janky2");
        KeyValueStore.getInstance(BaseApp.getContext()).putBoolean("is_collect_janky2", collectJanky);
        Logger.infoFormat("DyConfigCtrl", "saveInitData isCollectJanky:%b", new Object[]{ collectJanky }, 255, "_DyConfigCtrl.java");
        
        // 添加evil method阈值，Long类型
        long evilMethodValue = getConfigLong("evil_method_threshold", 700);
        KeyValueStore.getInstance(BaseApp.getContext()).putLong("evil_method_threshold", evilMethodValue);
        
        // Number entries are longs; casting to int truncates values outside the int range.
        int sampleRate = (int) getConfigLong("collect_sample_rate", 20);
        KeyValueStore.getInstance(BaseApp.getContext()).putLong("collect_sample_rate", sampleRate);

        int commandStrategy = (int) getConfigLong("apm_matrix_open_mode", 0);
        KeyValueStore.getInstance(BaseApp.getContext()).putInt("apm_matrix_open_mode", commandStrategy);
        
        // -1 means unset: with a config value of 2 and a stored -1, 2 is written; with the key
        // absent, the default -1 leaves the stored index untouched.
        int homeCurrItem = (int) getConfigLong("home_bottom_default_index", -1);
        int homeCacheCurrItem = KeyValueStore.getInstance(BaseApp.getContext())
            .getInt("home_bottom_default_index", -1);
        Logger.info("DyConfigCtrl", "saveInitData homeCurrentItem=" + homeCurrItem + "-homeCacheCurrentItem=" + homeCacheCurrItem, 268, "_DyConfigCtrl.java");
        if ((homeCurrItem != homeCacheCurrItem) && homeCurrItem > -1)
        {
            KeyValueStore.getInstance(BaseApp.getContext())
                .putInt("home_bottom_default_index", homeCurrItem);
        }
        
        boolean isOpenAlibabaPatrons = hasConfig("open_alibaba_patrons");
        Logger.infoFormat("DyConfigCtrl", "saveInitData isOpenAlibabaPatrons %b", new Object[]{ isOpenAlibabaPatrons }, 274, "_DyConfigCtrl.java");
        KeyValueStore.getInstance(BaseApp.getContext()).putBoolean("open_alibaba_patrons", isOpenAlibabaPatrons);

        String webViewThreadNames = getConfigStringValue("web_view_thread_name");
        Logger.infoFormat("DyConfigCtrl", "saveInitData webViewThreads %s", new Object[]{ webViewThreadNames }, 278, "_DyConfigCtrl.java");
        KeyValueStore.getInstance(BaseApp.getContext()).putString("web_view_thread_name", webViewThreadNames);
        
        int compassReportFactor = (int) getConfigLong("compass_report_factor", 10);
        KeyValueStore.getInstance(BaseApp.getContext()).putInt("compass_report_factor", compassReportFactor);
        
        // Runs after the link is cached above; it does nothing once the loader is registered, so a
        // changed link takes effect only while the flag is still false.
        initWebpStringLoader(webPLoaderLink);
        
        boolean disableAlarm = getConfigBoolean("mars_disable_alarm", false);
        KeyValueStore.getInstance(BaseApp.getContext()).putBoolean("mars_disable_alarm", disableAlarm);
        Logger.infoFormat("DyConfigCtrl", "saveInitData compassReportFactor:%d disableAlarm:%b", new Object[]{ compassReportFactor, disableAlarm }, 288, "_DyConfigCtrl.java");

        String json = getConfigString("compass_way_json", "");
        KeyValueStore.getInstance(BaseApp.getContext()).putString("compass_way_json", json);
        
        // Compares against the cached flag so the player options are rebuilt only when the flag
        // changes; an unchanged value skips building the ApmConfig.
        boolean cacheLimitWayOpenValue = KeyValueStore.getInstance(BaseApp.getContext())
            .getBoolean("ijk_limit_way_open", false);
        boolean queryLimitWayOpenValue = getConfigBoolean("ijk_limit_way_open", false);
        Logger.info("DyConfigCtrl", "limitWayOpenCacheValue=" + cacheLimitWayOpenValue + ",limitWayOpenQueryValue=" + queryLimitWayOpenValue, 295, "_DyConfigCtrl.java");
        if (cacheLimitWayOpenValue != queryLimitWayOpenValue)
        {
            KeyValueStore.getInstance(BaseApp.getContext())
                .putBoolean("ijk_limit_way_open", queryLimitWayOpenValue);
            
            ApmConfig config = new ApmConfig.ApmConfigBuilder()
                .setLimitWayOpen(queryLimitWayOpenValue)
                .setDebug(false)
                .setMemoryInfo(MemInfoLogUtils.Companion.getMemInfo())
                .build();
            
            PlayerHelper.getInstance().setOptions(config);
        }
        
        boolean isHomeFollowDynamicRecommend = getConfigBoolean("home_follow_dynamic_recommend_func", false);
        KeyValueStore.getInstance(BaseApp.getContext())
            .putBoolean("home_follow_dynamic_recommend_func", isHomeFollowDynamicRecommend);

        String vipPageConfig = getConfigString("vip_page_config", "");
        KeyValueStore.getInstance(BaseApp.getContext()).putString("vip_page_config", vipPageConfig);
        
        long adsNeedPreload = getConfigLong("ads_need_preload", 0);
        KeyValueStore.getInstance(BaseApp.getContext()).putLong("ads_need_preload", adsNeedPreload);

        String lingxianDomain = getConfigString("lingxian_domain", "");
        KeyValueStore.getInstance(BaseApp.getContext()).putString("lingxian_domain", lingxianDomain);
        
        boolean login_or_del_by_phone = getConfigBoolean("login_or_del_by_phone", false);
        KeyValueStore.getInstance(BaseApp.getContext()).putBoolean("login_or_del_by_phone", login_or_del_by_phone);

        boolean bindPhoneFeature = getConfigBoolean("bind_phone_feature", false);
        KeyValueStore.getInstance(BaseApp.getContext()).putBoolean("bind_phone_feature", bindPhoneFeature);
        
        // Stored as a boolean that is true only for the number 1; 2 or an absent key gives false.
        boolean webSonicOpen = (int) getConfigLong("web_sonic_open", 0) == 1;
        KeyValueStore.getInstance(BaseApp.getContext()).putBoolean("web_sonic_open", webSonicOpen);

        String mePostUrl = getConfigString("me_func_post_url", "");
        KeyValueStore.getInstance(BaseApp.getContext()).putString("me_func_post_url", mePostUrl);

        String vip_vote_url = getConfigString("vip_vote_url", "");
        KeyValueStore.getInstance(BaseApp.getContext()).putString("vip_vote_url", vip_vote_url);
        
        String homeTopbarRightEnter = getConfigString("home_topbar_right_enter", "");
        KeyValueStore.getInstance(BaseApp.getContext()).putString("home_topbar_right_enter", homeTopbarRightEnter);
        
        String vipGuideShowOnPage = getConfigString("vip_guide_show_on_page", "");
        KeyValueStore.getInstance(BaseApp.getContext()).putString("vip_guide_show_on_page", vipGuideShowOnPage);

        String insightHosts = getConfigString("report_insight_host", "");
        // Written under the prefixed key that getConfigText reads, not under the plain key.
        putCachedString("report_insight_host", insightHosts);

        boolean hasRewardTip = getConfigBoolean("home_vip_guide_tip", false);
        KeyValueStore.getInstance(BaseApp.getContext()).putBoolean("home_vip_guide_tip", hasRewardTip);

        String inviteRewardUrl = getConfigString("task_invite_reward_url", "");
        putCachedString("task_invite_reward_url", inviteRewardUrl);

        String steamLoginUrl = getConfigString("user_steam_login_url", "");
        putCachedString("user_steam_login_url", steamLoginUrl);
        
        // Runs before the event is posted, so ConfigUpdateEvent handlers read the final strategy.
        saveQuicStrategy();

        AppLogger.postCallback(new ConfigUpdateEvent());
    }
    
    /**
     * Keeps quic_strategy_type as given unless it is 2; a 2 also needs a positive quic_config_rate
     * and otherwise is stored as 0.
     */
    public final void saveQuicStrategy() {
        long quicType = getConfigLong("quic_strategy_type", 0);
        if (quicType == 2L) {
            long quicRate = getConfigLong("quic_config_rate", 0);
            if (quicRate > 0L) {
                // Roll 1..100; strategy 2 is dropped when the rate is below the roll
                int rate = (int) (Math.random() * 100.0 + 1.0);
                Logger.debug("DyConfigCtrl", "saveInitData random=" + rate, 373, "_DyConfigCtrl.java");
                // With rate 30, rolls 31..100 drop it, so it is kept 30% of the time. Rate 100
                // or above never drops it.
                if (quicRate < rate) {
                    quicType = 0L;
                }
            } else {
                quicType = 0L;
            }
        }

        Logger.info("DyConfigCtrl", "saveInitData quicType=" + quicType, 383, "_DyConfigCtrl.java");
        KeyValueStore.getInstance(BaseApp.getContext()).putLong("quic_strategy_type", quicType);
    }
    
    /**
     * Expects a JSON object with url (an array of objects holding domain and urlQuery), suffix
     * (comma-separated), resizeOpen and an optional imgSizeCategories. A missing required field
     * throws JSONException, which is caught and leaves the loader unregistered.
     */
    public final void initWebpStringLoader(String link)
    {
        Logger.info("DyConfigCtrl", "initWebPStringLoaderParams isWebPLoaderRegister=" + webpLoaderRegistered + ", webPLoaderLink=" + link, 392, "_DyConfigCtrl.java");
        if (webpLoaderRegistered)
        {
            Logger.info("DyConfigCtrl", "initWebPStringLoaderParams has register", 394, "_DyConfigCtrl.java");
            return;
        }
        
        try
        {
            if (link.length() <= 0)
            {
                link = KeyValueStore.getInstance(BaseApp.getContext())
                    .getString("webp_string_loader_cache_link", "");
            }
            
            if (link.isEmpty())
            {
                return;
            }
            
            Map<String, String> webpLoaderCdnParams = new HashMap<>();
            
            JSONObject jsonObject = new JSONObject(link);
            JSONArray array = jsonObject.getJSONArray("url");
            String suffix = jsonObject.getString("suffix");
            boolean resizeOpen = jsonObject.getBoolean("resizeOpen");
            
            // "webp,jpg" becomes [webp, jpg]; entries are not trimmed, so "webp, jpg" keeps the
            // leading space in the second entry.
            ArrayList<String> cdnSuffixList = new ArrayList<>(Arrays.asList(suffix.split(",")));
            ArrayList<Integer> imgSizeCategories = new ArrayList<>();
            JSONArray imgSizeCategoriesArray = jsonObject.optJSONArray("imgSizeCategories");
            
            if (imgSizeCategoriesArray != null)
            {
                int size = imgSizeCategoriesArray.length();
                
                for (int i = 0; i < size; ++i)
                {
                    // optInt yields 0 for non-numeric entries, which the positive check drops:
                    // [320, 0, "x"] keeps only 320.
                    int current = imgSizeCategoriesArray.optInt(i);
                    if (current > 0)
                    {
                        imgSizeCategories.add(current);
                    }
                }
            }
            
            ArrayList<Integer> sizeCategories = imgSizeCategories.isEmpty() ? defaultImageSizes : imgSizeCategories;
            
            Logger.info("DyConfigCtrl", "initWebPStringLoaderParams resizeOpen=" + resizeOpen, 423, "_DyConfigCtrl.java");
            
            for (int i = 0; i < array.length(); ++i)
            {
                JSONObject item = (JSONObject) array.get(i);
                String domainUrl = item.getString("domain");
                String domainUrlQuery = item.getString("urlQuery");
                
                Logger.info("DyConfigCtrl", "initWebPStringLoaderParams domain=" + domainUrl + "urlQuery" + domainUrlQuery, 428, "_DyConfigCtrl.java");
                // Keyed by domain, so a repeated domain keeps its last urlQuery and appears once
                // in the factory's domain list.
                webpLoaderCdnParams.put(domainUrl, domainUrlQuery);
            }
            
            boolean isReport = false;
            int reportSize = 100;
            
            // An absent key returns an empty string, which fails to parse, so reporting stays off
            // with size 100; any parse error is only logged.
            String reportSetting = getConfigStringValue("report_image_flow");
            if (reportSetting != null)
            {
                try
                {
                    JSONObject reportSettingJsonObj = new JSONObject(reportSetting);
                    isReport = reportSettingJsonObj.getBoolean("isReport");
                    reportSize = reportSettingJsonObj.getInt("size");
                }
                catch (Exception e)
                {
                    Logger.info("DyConfigCtrl", "report image setting error : " + e, 443, "_DyConfigCtrl.java");
                }
            }

            Logger.info("DyConfigCtrl", "report image setting isReport : " + isReport + " , reportSize : " + reportSize, 449, "_DyConfigCtrl.java");

            Registry registry = Glide.get(BaseApp.getContext()).getRegistry();
            // Copied into effectively final locals so the lambda below can capture them.
            boolean finalIsReport = isReport;
            int finalReportSize = reportSize;
            WebPStringLoader.WebPStringLoaderFactory factory = new WebPStringLoader.WebPStringLoaderFactory(
                new ArrayList<>(webpLoaderCdnParams.keySet()),
                Collections.<String>emptyList(),
                cdnSuffixList,
                resizeOpen,
                null,
                sizeCategories,
                (url, origin, length) -> reportImageDownload(finalIsReport, finalReportSize, url, origin, length),
                WebPStringLoader.CdnType.TYPE_WANGSU);
            // prepend puts this String-to-InputStream factory ahead of Glide's existing loaders
            // for that pair, so it is tried first.
            registry.prepend(String.class, InputStream.class, factory);
            webpLoaderRegistered = true;
        }
        catch (JSONException e)
        {
            Logger.error("DyConfigCtrl", "parse webp error :", e, 469, "_DyConfigCtrl.java");
        }
    }

    /**
     * Reports only when enabled and the length is strictly above the threshold: with a threshold
     * of 100, a length of 150 is reported and 100 is not.
     */
    public static void reportImageDownload(boolean isReport, int imageSize, String url, String origin, long length) {
        if (!isReport) return;

        if (length <= imageSize) return;

        ReportParams params = new ReportParams("dy_image_download");
        params.putParam("url", url);
        params.putParam("origin", origin);
        params.putParam("length", String.valueOf(length));
        ReportHub reportHub = ServiceManager.getService(ReportHub.class);
        reportHub.reportEntryWithCompass(params);
    }

    @Override
    public void onPush(int code, MessageNano message, Map<String, String> metaData)
    {
        if(code == 700003)
        {
            // A delay of 0 to 9999 ms, so clients that get the same push spread their queries over
            // ten seconds.
            int delay = new Random().nextInt(10_000);
            Logger.infoFormat("DyConfigCtrl", "receive push and delay %d ms to queryConfig", new Object[]{ delay }, 221, "_DyConfigCtrl.java");
            ThreadUtil.postDelayed(0, new Runnable()
            {
                @Override
                public void run()
                {
                    queryDyConfig();
                }
            }, delay);
        }
    }

    /**
     * Linear scan of the string map; when keys repeat, the first match wins. A null key or a
     * missing config gives the default.
     */
    @Nullable
    @Override
    public String getConfigString(String key, String defaultValue)
    {
        if(config != null && key != null)
        {
            for (WebExt.MapString item : config.mapStrings)
            {
                if(key.equals(item.key))
                {
                    return item.value;
                }
            }
        }

        return defaultValue;
    }

    @Nullable
    @Override
    public String getConfigStringValue(String key)
    {
        return getConfigString(key, "");
    }

    /**
     * True only for a boolean entry that is present and true; a key found in the string or number
     * map does not count.
     */
    @Override
    public boolean hasConfig(String key)
    {
        return getConfigBoolean(key, false);
    }

    @Override
    public boolean getConfigBoolean(String key, boolean defaultValue)
    {
        if(config != null && key != null)
        {
            for (WebExt.MapBool mapBool: config.mapBools)
            {
                if(key.equals(mapBool.key))
                {
                    return mapBool.value;
                }
            }
        }

        return defaultValue;
    }

    /**
     * The int default widens to long; number entries are returned as stored.
     */
    @Override
    public long getConfigLong(String key, int defaultValue)
    {
        if(config != null && key != null)
        {
            for (WebExt.MapNumber mapNumber : config.mapNumbers)
            {
                if(key.equals(mapNumber.key))
                {
                    return mapNumber.value;
                }
            }
        }

        return defaultValue;
    }

    @Override
    public long getConfigLongValue(String key)
    {
        return getConfigLong(key, 0);
    }

    /**
     * Reads what putCachedString wrote, under the app key prefix plus an underscore; an unset key
     * gives an empty string.
     */
    @Override
    public String getConfigText(String key)
    {
        return KeyValueStore.getInstance(BaseApp.getContext())
                .getString(AppInfo.getKeyPrefix() + "_" + key, "");
    }

    public final void putCachedString(String key, String value) {
        KeyValueStore.getInstance(BaseApp.getContext()).putString(AppInfo.getKeyPrefix() + "_" + key, value);
    }
}
