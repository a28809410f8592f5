/*
 * Wraps a protobuf request in an RPC envelope and unwraps the RPC reply, leaving message encoding,
 * names and the response type to subclasses. getBody builds the envelope from servant, interface,
 * function name, serialized request and headers, and may add a sampled trace id. onReadResponse
 * decodes the reply, passes its headers to onResponseHeaders, turns a non-zero return code into a
 * MarsError and otherwise hands the inner bytes to parseResponse. isLocal and isSecure report the
 * enabled and longPoll fields.
 */
package request;

import base.BaseRequest;
import log.Logger;
import net.NetRequest;
import policy.DataSource;
import policy.CachePolicy;
import app.config3.AppLogger;
import app.request.ExtendedRequest;
import app.request.TaskRequestHolder;
import app.util2.ResourceUtil;
import com.dysdk.lib.mars.R;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.data.exception.DataException;
import com.dalvenix.core.data.exception.MarsError;
import com.dalvenix.core.data.rpc.RpcMessageExt;
import com.dalvenix.volley.VolleyError;

import java.util.Map;
import java.util.Random;

import trace.TraceIdGenerator;

/**
 * protobuf网络请求模板 UniPacket封装的普通请求使用这个
 */
public abstract class UniPacketRequest<Req extends MessageNano, Rsp extends MessageNano> extends BaseRequest<Rsp> implements ExtendedRequest {
    /**
     * Static, so one servant name is shared by every request that does not override
     * getServantName.
     */
    public static String servantName = "";
    public boolean enabled = true;
    public boolean longPoll = false;
    /**
     * Set while the base constructor runs, before subclass field initializers, so
     * createDefaultResponse must not rely on subclass fields; getResponseClass reads this
     * template.
     */
    public Rsp responseTemplate = createDefaultResponse();
    public Req requestMessage;
    public String traceId;

    public UniPacketRequest(Req req) {
        this.requestMessage = req;
    }

    @Override
    public boolean isLocal() {
        return this.enabled;
    }

    public String getFuncPrefix() {
        return "";
    }

    public static String getDefaultServantName() {
        return servantName;
    }

    public String getServantName() {
        return getDefaultServantName();
    }

    @Override
    public boolean isSecure() {
        return this.longPoll;
    }

    @Override
    public String getTag() {
        return "application/multipart-formdata";
    }

    public String getTraceId() {
        return this.traceId;
    }

    public Req getRequestMessage() {
        return this.requestMessage;
    }

    public abstract byte[] serializeRequest() throws Exception;

    @Override
    public byte[] getBody() {
        RpcMessageExt.RPCInput input = new RpcMessageExt.RPCInput();
        try {
            Logger.debug(this, "getBody", 157, "_UniPacketFunction.java");
            // obj becomes "servant.interface" and func becomes prefix plus name, so an empty
            // prefix and getUser give func "getUser".
            input.obj = String.format("%s.%s", getServantName(), getInterfaceName());
            input.func = String.format("%s%s", getFuncPrefix(), getFuncName());
            input.req = serializeRequest();
            if (input.req == null) {
                input.req = new byte[0];
            }
            // Headers become the option map, which the trace step below writes into, so getHeaders
            // must return a mutable map.
            input.opt = getHeaders();
            // a sampled share of requests carries a client trace id
            if (new Random().nextInt(1000) < getTraceSampleRate()) {
                // Sampling is per thousand because nextInt(1000) yields 0 to 999: the default rate
                // 0 never adds an id, and 10 adds one to about 1% of bodies. The id stays readable
                // through getTraceId.
                this.traceId = TraceIdGenerator.INSTANCE.newTraceId();
                input.opt.put("client_trace_id", this.traceId);
                Logger.debugFormat("NetworkTracer", "addTraceId, func:%s trace_id:%s", new Object[]{input.func, this.traceId}, 170, "_UniPacketFunction.java");
            }
            byte[] bytes = new byte[input.getSerializedSize()];
            input.writeTo(CodedOutputByteBufferNano.newInstance(bytes));
            return bytes;
        } catch (Exception e) {
            AppLogger.crashIfDebug(e, "send request fail: getBody error");
            return new byte[0];
        }
    }

    @Override
    public String getCacheKey() {
        return getFuncName();
    }

    public int getTraceSampleRate() {
        return 0;
    }

    @Override
    public int getFlags() {
        return -1;
    }

    @Override
    public Class<? extends Rsp> getResponseClass() {
        Rsp rsp = this.responseTemplate;
        if (rsp == null) {
            return null;
        }
        return (Class<? extends Rsp>) rsp.getClass();
    }

    public void onResponseHeaders(Map<String, String> map) {
    }

    public abstract String getFuncName();

    public abstract String getInterfaceName();

    public abstract Rsp createDefaultResponse();

    public abstract Rsp parseResponse(byte[] bytes) throws InvalidProtocolBufferNanoException;

    @Override
    public Rsp onReadResponse(TaskRequestHolder holder) throws DataException {
        try {
            Logger.debug(this, "onReadResponse", 108, "_UniPacketFunction.java");
            // A missing holder or missing payload data is reported as error -1 with the localized
            // request_error text.
            if (holder == null || holder.payload.data == null) {
                Logger.warn(this, "rsp data is null", 111, "_UniPacketFunction.java");
                throw new MarsError(-1, ResourceUtil.getString(R.string.request_error));
            }
            RpcMessageExt.RPCOutput output = MessageNano.mergeFrom(new RpcMessageExt.RPCOutput(), holder.payload.data);
            // Response headers are delivered before the return code is checked, so
            // onResponseHeaders also sees them on failed calls.
            if (output.opt != null) {
                onResponseHeaders(output.opt);
            }
            // A non-zero ret becomes a MarsError carrying the server's code and description; only
            // ret 0 reaches parseResponse.
            if (output.ret != 0) {
                throw new MarsError(output.ret, output.desc);
            }
            return parseResponse(output.rsp);
        } catch (InvalidProtocolBufferNanoException e) {
            Logger.errorFormat(this, "decode error:%s", new Object[]{e.getMessage()}, 125, "_UniPacketFunction.java");
            throw new MarsError(-1, "请求异常(-1)");
        }
    }

    public String requestToString(Req req) {
        return String.valueOf(req);
    }

    @Override
    public int getMaxRetries() {
        return 1;
    }

    @Override
    public NetRequest.Priority getPriority() {
        return NetRequest.Priority.NORMAL;
    }

    @Override
    public void handleException(DataException dataException, DataSource<?, ?> dataSource) {
        // A Volley-caused exception never reports code 0, because 0 is changed to -1. The second
        // notifyError argument is false only when the data came through a CachePolicy.
        if (dataException.getCause() instanceof VolleyError) {
            if (dataException.getCode() == 0) {
                dataException.setCode(-1);
            }
        }
        notifyError(dataException, !(dataSource instanceof CachePolicy));
    }

    public String toString() {
        // Builds a debug description from the URL, names, prefix, isSecure and the request text,
        // ending with the inherited toString.
        StringBuilder sb = new StringBuilder();
        sb.append("url = ");
        sb.append(getUrl());
        sb.append(", servantName = ");
        sb.append(getServantName() + "." + getInterfaceName());
        sb.append(", funcHost = ");
        sb.append(getFuncPrefix());
        sb.append(", funcName = ");
        sb.append(getFuncName());
        sb.append(", long = ");
        sb.append(isSecure());
        Req request = getRequestMessage();
        if (request != null) {
            sb.append("\nrequest --- ");
            sb.append(requestToString(request));
        }
        sb.append("\n[addr:" + super.toString() + "]");
        return sb.toString();
    }
}
