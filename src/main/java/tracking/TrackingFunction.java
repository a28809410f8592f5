package tracking;

import com.dalvenix.core.data.exception.DataException;
import com.google.protobuf.nano.MessageNano;

import common.InsightConfig;
import request.ServiceRequest;
import stat_pb.nano.StatCommon;

/**
 * A call of the statistics servant, sent over HTTP (local, not secure) through the app's request
 * pipeline. Subclasses hear the outcome through onResponse(rsp) / onError(code, msg).
 */
public abstract class TrackingFunction<Req extends MessageNano, Rsp extends MessageNano> extends ServiceRequest<Req, Rsp> {
    public final InsightConfig insightConfig;

    public TrackingFunction(Req req, InsightConfig config) {
        super(req);
        this.insightConfig = config;
    }

    @Override
    public String getInterfaceName() {
        return "stat.StatCommonObj";
    }

    @Override
    public boolean isLocal() {
        return true;
    }

    @Override
    public boolean isSecure() {
        return false;
    }

    /** The host the call goes to. */
    public String getServiceHost() {
        return getHost();
    }

    public void onResponse(Rsp response) {
    }

    public void onError(int code, String msg) {
    }

    @Override
    public void onResponse(Rsp rsp, boolean fromCache) {
        super.onResponse(rsp, fromCache);
        onResponse(rsp);
    }

    @Override
    public void onFailure(DataException dataException, boolean fromCache) {
        super.onFailure(dataException, fromCache);
        onError(dataException.getCode(), dataException.getMessage());
    }

    /**
     * Uploads one batch of events (TrackingReq).
     */
    public abstract static class HttpTask extends TrackingFunction<StatCommon.TrackingReq, StatCommon.TrackingRes> {
        public HttpTask(StatCommon.TrackingReq req, InsightConfig config) {
            super(req, config);
        }

        @Override
        public String getFuncName() {
            return "Tracking";
        }

        @Override
        public StatCommon.TrackingRes createDefaultResponse() {
            return new StatCommon.TrackingRes();
        }
    }
}
