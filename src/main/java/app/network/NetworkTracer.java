/*
 * Listens to per-request statistics from StatisticsReporter and turns successful and failed calls
 * into "net_req" APM events. Call events are handled only after both a PathResolver and a
 * ReportFilter have been set. The filter decides by status (1 success, 2 failure, 5 local DNS),
 * but a request that carries a trace id is reported anyway. Before sending, failures are sorted
 * into codes. Short-link requests are sorted by the type of Volley error. Others are sorted by the
 * connect and disconnect times that onConnectStatusChange records. All findings go into the
 * StatisticsRecord, which reportMonitor then flattens into an attribute map.
 */
package app.network;

import stats.StatisticsRecord;
import stat.StatisticsReporter;
import log.Logger;
import net.NetResponseWrapper;
import org.greenrobot.eventbus.Subscribe;
import app.apm.ApmReporter;
import app.config3.AppLogger;
import app.mars.service.MarsServiceProxy;
import app.util.NetworkUtils;
import connect.ConnectEvents;
import connect.MarsProfileHelper;
import net.jalvovia.stack.HttpProtocolProvider;
import pipeline.RequestChain;
import request.UniPacketRequest;

import android.text.TextUtils;

import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.data.exception.DataException;
import com.dalvenix.volley.NetworkError;
import com.dalvenix.volley.ServerError;
import com.dalvenix.volley.TimeoutError;
import com.dalvenix.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 网络耗时分析上报
 */
public class NetworkTracer extends NetworkTraceBase implements StatisticsReporter.StatisticsListener {

    /**
     * Maps a request to the path that is reported. Call events are ignored until this is set.
     */
    public PathResolver pathResolver;
    public ReportFilter reportFilter;

    /**
     * Wall-clock times of the last offline and online status events. They stay zero until the
     * first event arrives.
     */
    public long lastDisconnectTime = 0;
    public long lastConnectTime = 0;

    public NetworkTracer() {
        // 注册网络分析数据的监听
        StatisticsReporter.getInstance().addListener(this);
        AppLogger.registerSafely(this);
    }

    @Override
    public void onLocalDns(String host, long startTime) {
        // A local DNS event passes a null request and status 5 to the filter. Only the host is
        // sent, and the start time is not used.
        if (this.reportFilter != null && this.reportFilter.shouldReport(null, 5)) {
            Map<String, Object> attributes = new HashMap<>();
            attributes.put("type", "local_dns");
            attributes.put("host", host);
            ApmReporter.INSTANCE.report("net_req", attributes);
        }
    }

    @Override
    public void onRequestEnd(RequestChain requestChain) {
    }

    @Override
    public void onCallStart(RequestChain req, StatisticsRecord record) {
    }

    @Override
    public void onCallSuccess(RequestChain req, StatisticsRecord record) {
        // Without both collaborators, no record is touched and nothing is logged.
        if (!isReady()) return;
        String path = this.pathResolver.resolvePath(req);
        // A success is always stored as code 200 before the report is built.
        record.setErrorCode(200);
        record.setTraceId(this.getTraceId(req));
        // A trace id forces the report. Because || short-circuits, the filter is asked only when
        // there is no trace id.
        if (record.getTraceId() != null || this.reportFilter.shouldReport(req, 1)) {
            this.reportMonitor(1, path, record);
        }
        Logger.infoFormat("NetworkTracer", "[CallSuccess]path:%s cost %d", new Object[]{path, record.getCostTime()}, 90, "_NetworkTracer.java");
    }

    @Override
    public void onCallFail(RequestChain req, DataException dataException, StatisticsRecord record) {
        if (!isReady()) return;
        String path = this.pathResolver.resolvePath(req);
        long duration = record.getCostTime();
        record.setTraceId(this.getTraceId(req));
        // The protocol is stored at failure time. reportMonitor asks the provider again only if
        // this stored value is empty.
        record.setProtocol(HttpProtocolProvider.INSTANCE.getCurrentProtocol());
        if (record.getTraceId() != null || this.reportFilter.shouldReport(req, 2)) {
            // With a null exception the record keeps whatever code and message it already had, and
            // the event is still reported.
            if (dataException != null) {
                record.setErrorCode(dataException.getCode());
                record.setErrorMsg(dataException.getMessage());
                // Short links are sorted by their Volley error. All other requests get the Mars
                // connection checks.
                if (record.isShortLink()) {
                    this.fillVolleyError(path, dataException, record);
                } else {
                    this.handleMarsError(req, path, dataException, record);
                }
            }
            this.reportMonitor(2, path, record);
        }
        Logger.warnFormat("NetworkTracer", "[CallFail]path:%s cost:%d code:%d, msg:%s", new Object[]{path, duration, record.getErrorCode(), record.getErrorMsg()}, 114, "_NetworkTracer.java");
    }

    public final boolean isReady() {
        return this.reportFilter != null && this.pathResolver != null;
    }

    public final String getTraceId(RequestChain requestChain) {
        if (requestChain instanceof UniPacketRequest) {
            UniPacketRequest request = (UniPacketRequest) requestChain;
            return request.getTraceId();
        }
        return null;
    }

    public final void handleMarsError(RequestChain req, String path, DataException dataException, StatisticsRecord record) {
        // Only code -1 is examined. Any other code stays as onCallFail copied it from the
        // exception.
        if (dataException.getCode() != -1) return;
        long currentTime = System.currentTimeMillis();
        boolean connected = MarsServiceProxy.getInstance().isConnected();
        // These are milliseconds since the last disconnect and connect events. Before any event
        // the fields are zero, so the intervals equal the current epoch time.
        long lastDisconnectInterval = currentTime - this.lastDisconnectTime;
        long lastConnectInterval = currentTime - this.lastConnectTime;
        // If the call took longer than the time since the last disconnect, the disconnect happened
        // while it was in flight. Example: a cost of 3000 ms with a disconnect 1200 ms ago gives
        // 3000 > 1200, so disconnect is true.
        boolean disconnect = record.getCostTime() > lastDisconnectInterval;
        int requestSize = 0;
        if (req instanceof UniPacketRequest) {
            UniPacketRequest packabile = (UniPacketRequest) req;
            requestSize = packabile.getBody().length;
        }
        Logger.infoFormat("NetworkTracer", "handleMarsError callerPath:%s marsConnected:%b requestSize:%d cost:%d lastDisconnectInterval:%d lastConnectInterval:%d", new Object[]{path, connected, requestSize, record.getCostTime(), lastDisconnectInterval, lastConnectInterval}, 139, "_NetworkTracer.java");
        // The size check comes first, so a request over the profile limit gets -1000 even if a
        // disconnect also happened during it.
        if (requestSize > MarsProfileHelper.getProfile().getMaxRequestSize()) {
            record.setErrorCode(-1000);
            record.setErrorMsg("request over limit");
        } else if (disconnect) {
            record.setErrorCode(-1001);
            record.setErrorMsg("mars disconnect during request");
        }
        // Both intervals are stored whatever the outcome. reportMonitor sends them only when they
        // are above zero.
        record.setMarsLastConnect(lastConnectInterval);
        record.setMarsLastDisconnect(lastDisconnectInterval);
    }

    public final void fillVolleyError(String path, DataException dataException, StatisticsRecord record) {
        Throwable cause = dataException.getCause();
        // Without a cause, the code and message copied from the DataException stay in place.
        if (cause == null) return;

        // Codes used here: -2 timeout, -3 no network, -4 connect failure while a network is
        // present, -5 server error, -100 any other Volley error. A cause that is none of these
        // ends as -1 with an empty message.
        int errorCode = -1;
        String errorMsg = "";
        if (cause instanceof TimeoutError) {
            errorCode = -2;
            errorMsg = "time out";
        } else if (cause instanceof VolleyError) {
            if (cause instanceof NetworkError) {
                // Device network availability splits a NetworkError into no network (-3) or a
                // failed connection (-4).
                if (NetworkUtils.isNetworkAvailable(BaseApp.gContext)) {
                    errorCode = -4;
                    // The nested cause's message is used when there is one, and a fixed text
                    // otherwise.
                    errorMsg = cause.getCause() != null ? cause.getCause().getMessage() : "connect fail";
                } else {
                    errorCode = -3;
                    errorMsg = "no network";
                }
            } else if (cause instanceof ServerError) {
                errorCode = -5;
                errorMsg = cause.getCause() != null ? cause.getCause().getMessage() : "server error";
            } else {
                VolleyError volleyError = (VolleyError) cause;
                NetResponseWrapper networkResponse = volleyError.networkResponse;
                errorCode = -100;
                errorMsg = "volley unknown error";
                if (networkResponse != null) {
                    // The HTTP status goes into the sub error code, while the main code stays
                    // -100.
                    record.setSubErrorCode(volleyError.networkResponse.statusCode);
                    byte[] errMsgBytes = volleyError.networkResponse.data;
                    if (errMsgBytes != null && errMsgBytes.length > 0) {
                        try {
                            // The response body becomes the message, decoded with the platform
                            // default charset.
                            errorMsg = new String(errMsgBytes);
                        } catch (Exception e2) {
                            Logger.error("NetworkTracer", "errorMsg = new String(volleyError.networkResponse.data) error!", e2, 192, "_NetworkTracer.java");
                        }
                    }
                }
            }
        }

        // These overwrite the code and message that onCallFail copied from the DataException.
        record.setErrorCode(errorCode);
        record.setErrorMsg(errorMsg);
    }

    public final void reportMonitor(int eventType, String path, StatisticsRecord record) {
        // An empty or null path drops the event without logging.
        if (TextUtils.isEmpty(path)) return;
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("type", "monitor");
        attributes.put("path", path);
        // The event type is 1 for success and 2 for failure, as passed by the two callbacks.
        attributes.put("event_type", String.valueOf(eventType));
        attributes.put("cost_time", record.getCostTime());
        attributes.put("error_code", record.getErrorCode());
        attributes.put("is_short_link", record.isShortLink());
        attributes.put("mars_connected", record.isMarsConnected());
        attributes.put("wait_time", record.getWaitTime());
        attributes.put("sub_error_code", record.getSubErrorCode());
        attributes.put("error_msg", record.getErrorMsg());
        attributes.put("res_size", record.getResSize());
        attributes.put("queue_count", record.getQueueCount());
        if (record.getTraceId() != null) {
            attributes.put("trace_id", record.getTraceId());
        }
        // Intervals that are zero or below are left out of the map.
        if (record.getMarsLastConnect() > 0) {
            attributes.put("mars_last_connect", record.getMarsLastConnect());
        }
        if (record.getMarsLastDisconnect() > 0) {
            attributes.put("mars_last_disconnect", record.getMarsLastDisconnect());
        }
        if (record.isShortLink()) {
            String protocol;
            // An empty stored protocol falls back to the provider's current protocol.
            // init_protocol always comes from the provider.
            if (record.getProtocol().isEmpty()) {
                protocol = HttpProtocolProvider.INSTANCE.getCurrentProtocol();
            } else {
                protocol = record.getProtocol();
            }
            attributes.put("protocol", protocol);
            attributes.put("init_protocol", HttpProtocolProvider.INSTANCE.getInitProtocol());
        }
        ApmReporter.INSTANCE.report("net_req", attributes);
    }

    public void setReportFilter(ReportFilter reportFilter) {
        this.reportFilter = reportFilter;
    }

    public void setPathResolver(PathResolver pathResolver) {
        this.pathResolver = pathResolver;
    }

    /**
     * POSTING mode runs this on the thread that posts the event, so the timestamps are written on
     * that thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onConnectStatusChange(ConnectEvents.StatusEvent event) {
        Logger.infoFormat("NetworkTracer", "onConnectStatusChange connect:%b", new Object[]{event.isOnline()}, 249, "_NetworkTracer.java");
        if (!event.isOnline()) {
            this.lastDisconnectTime = System.currentTimeMillis();
        } else {
            this.lastConnectTime = System.currentTimeMillis();
        }
    }

    public interface PathResolver {
        String resolvePath(RequestChain requestChain);
    }

    /**
     * This class passes reportStatus 1, 2 or 5, and a null request for 5.
     */
    public interface ReportFilter {
        boolean shouldReport(RequestChain requestChain, int reportStatus);
    }
}
