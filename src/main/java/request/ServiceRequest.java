/*
 * Request base that picks its routing from connection state and adds account, app and locale
 * headers. useFixedHost drives most choices: secure requests always use the fixed host, local ones
 * never do, and others do only while the Mars service is connected. That choice selects the
 * strategy at construction and in resetStrategy, and it also sets the URL form, the retry count,
 * the timeout and the cache-key prefix. appId and language are static, shared by all requests and
 * sent as headers.
 */
package request;

import app.config3.AppInfo;
import cache.CacheEnabledPolicy;
import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.connect.TransmitCenter;
import connect.MarsProfileHelper;
import app.dispatch.ConnectDispatcher;
import app.mars.service.MarsServiceProxy;
import policy.CountRetryPolicy;
import policy.RetryPolicy;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 通用请求基类，增加token和appid等公共字段
 */
public abstract class ServiceRequest<Req extends MessageNano, Rsp extends MessageNano> extends NanoServiceRequest<Req, Rsp> {
    public static String appId = "";
    public static String language = "";
    public static CacheEnabledPolicy fallbackStrategy;
    public static RetryPolicy retryPolicy;
    public static ConnectDispatcher primaryStrategy;

    static {
        ConnectDispatcher connectDispatcher = new ConnectDispatcher();
        primaryStrategy = connectDispatcher;
        connectDispatcher.setMode(1);
        CacheEnabledPolicy cacheEnabledPolicy = new CacheEnabledPolicy();
        fallbackStrategy = cacheEnabledPolicy;
        cacheEnabledPolicy.setMode(1);
        retryPolicy = new CountRetryPolicy(50);
    }

    public ServiceRequest(Req request) {
        super(request);
        // The choice is made once here; if the connection state changes later, resetStrategy must
        // be called to pick again.
        setStrategy(useFixedHost() ? primaryStrategy : fallbackStrategy);
        setRetryPolicy(retryPolicy);
    }

    public static String getAppId() {
        return appId;
    }

    public static String getLanguage() {
        return language;
    }

    public void resetStrategy() {
        setStrategy(useFixedHost() ? primaryStrategy : fallbackStrategy);
        setRetryPolicy(retryPolicy);
    }

    public boolean isNewHostEnabled() {
        return true;
    }

    @Override
    public String getUrl() {
        if (isSecure() && !isLocal()) {
            return MarsProfileHelper.getProfile().getLongLinkHost();
        } else if (useFixedHost()) {
            return getHost();
        }
        String scheme = getScheme();
        String host = getHost();
        int port = getPort();
        String source = getSource();
        return String.format(Locale.US, "%s://%s:%d%s", scheme, host, port, source);
    }

    @Override
    public boolean isTokenRequired() {
        return true;
    }

    public String getClientType() {
        return AppInfo.getClient();
    }

    public void onResponse(Rsp rsp, boolean isCache) {
        super.onResponse(rsp, isCache);
    }

    @Override
    public boolean isRetryable() {
        return true;
    }

    @Override
    public int getRetryCount() {
        // Fixed-host requests get 7000 here and -1 as the timeout below, in place of the inherited
        // values.
        if (useFixedHost()) {
            return 7000;
        }
        return super.getRetryCount();
    }

    @Override
    public int getTimeoutMs() {
        if (useFixedHost()) {
            return -1;
        }
        return super.getTimeoutMs();
    }

    @Override
    public String getCacheKey() {
        // Prefixes the inherited key with the host choice, adding "debug_" in debug builds, so
        // cached responses are kept apart by route and build: func getUser on a fixed host gives
        // "[true]getUser" in release and "[true]debug_getUser" in debug.
        if (!AppInfo.isDebug()) {
            return String.format(Locale.US, "[%b]%s", Boolean.valueOf(useFixedHost()), super.getCacheKey());
        }
        return String.format(Locale.US, "[%b]%s%s", Boolean.valueOf(useFixedHost()), "debug_", super.getCacheKey());
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap hashMap = new HashMap();
        hashMap.put("X-Token", getToken());
        hashMap.put("client", getClientType());
        hashMap.put("version", AppInfo.getVersion());
        hashMap.put("channel", AppInfo.getChannel());
        hashMap.put("application", AppInfo.mainProcessName);
        hashMap.put("no_auth_id", String.valueOf(getUid()));
        hashMap.put("env", AppInfo.getEnv().name());
        hashMap.put("appid", appId);
        hashMap.put("lang", language);
        // Added last, so profile headers replace any same-named header set above.
        hashMap.putAll(MarsProfileHelper.getProfile().getHeaders());
        return hashMap;
    }

    @Override
    public int getFlags() {
        return 5;
    }

    public final boolean useFixedHost() {
        // The checks run in this order, so a request that is both secure and local still uses the
        // fixed host.
        if (isSecure()) {
            return true;
        }
        if (isLocal()) {
            return false;
        }
        return MarsServiceProxy.getInstance().isConnected() && isNewHostEnabled();
    }

    public final String getHost() {
        return MarsProfileHelper.getProfile().getShortLinkHost();
    }

    public int getPort() {
        return MarsProfileHelper.getProfile().getShortLinkPort();
    }

    @Override
    public String getSource() {
        return MarsProfileHelper.getProfile().getCgiPath();
    }

    public final String getScheme() {
        if (MarsProfileHelper.getProfile().isOpenShortTls()) {
            return "https";
        }
        return "http";
    }

    public String getToken() {
        // Without an account provider the token is empty and the uid is 0.
        TransmitCenter.AccountProvider provider = TransmitCenter.getInstance().getAccountProvider();
        if (provider != null) {
            return provider.getToken();
        }
        return "";
    }

    public long getUid() {
        TransmitCenter.AccountProvider provider = TransmitCenter.getInstance().getAccountProvider();
        if (provider != null) {
            return provider.getUid();
        }
        return 0L;
    }

    @Override
    public String getServantName() {
        return getDefaultServantName();
    }
}
