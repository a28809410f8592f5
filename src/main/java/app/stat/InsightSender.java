/*
 * Turns a batch of insight beans into one protobuf tracking request, sends it through an HTTP task
 * and reports the outcome to a StatCallback. sendBatch stamps the request with a time in seconds.
 * It fills per-event parameter lists and the shared public parameters from CommonParams, then
 * attaches an MD5 sign over the config's sign prefix, that time and the serialized request. When
 * the task asks for headers, the anonymous subclass adds config values, the same time, and a
 * SHA-256 key over a service-path head, the serialized request and a time-plus-suffix tail. The
 * callback receives a key made from the first five event names, together with the batch size.
 */
package app.stat;

import crypto.Digests;
import log.Logger;
import insight.InsightBean;
import insight.TimeSource;
import tracking.TrackingFunction;
import common.CommonParams;
import common.InsightConfig;

import android.text.TextUtils;

import com.google.protobuf.nano.MessageNano;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stat_pb.nano.StatCommon;

public class InsightSender {
    public InsightConfig config;

    public InsightSender(InsightConfig config) {
        this.config = config;
    }

    public void send(List<InsightBean> stats, StatCallback callback) {
        Logger.info("InsightSender", "start to send size:" + stats.size(), 31, "_InsightSender.java");
        sendBatch(stats, callback);
    }


    public final void sendBatch(List<InsightBean> stats, StatCallback callback) {
        StringBuilder statName = new StringBuilder();
        int size = stats.size();
        // Only up to five names form the key, each followed by a comma: beans named a and b give
        // "a,b,", and an empty list gives an empty key.
        int end = Math.min(5, size);
        for (int i = 0; i < end; ++i) {
            statName.append(stats.get(i).getName());
            statName.append(",");
        }
        Logger.debug("InsightSender", "key=" + statName.toString(), 49, "_InsightSender.java");

        long timeStamp = TimeSource.getInstance().getProvider().getServerTime();
        // Both values are divided by 1000 below, so the server time is treated as milliseconds; a
        // server time of 0 falls back to the device clock.
        timeStamp = timeStamp == 0 ? System.currentTimeMillis() : timeStamp;

        // Seconds used for the body timestamp, the MD5 sign and the unix header; 12345678 ms
        // becomes 12345.
        long t = timeStamp / 1000;
        StatCommon.TrackingReq request = new StatCommon.TrackingReq();
        request.application = config.getApplication();
        request.timestamp = t;
        request.trackingParamList = buildParamLists(stats);
        request.publicTrackingParams = buildPublicParams();
        // The sign is computed before it is assigned, so the MD5 covers the request without its
        // own sign. The body length logged here and the later SHA-256 key both serialize the
        // request after sign is set.
        request.sign = md5Sign(t, request);
        int body_length = MessageNano.toByteArray(request).length;

        Logger.debugFormat("InsightSender", "sign_decode=%s, bodyLength:%d, size:%d",
                new Object[]{request.sign, body_length, size}, 64, "_InsightSender.java");

        // Captured by the callbacks below; size is the full batch size, not the number of names in
        // the key.
        String key = statName.toString();

        // A new task is created and executed on each call; its onResponse or onError forwards the
        // event key and batch size to the callback.
        new TrackingFunction.HttpTask(request, config) {
            @Override
            public void onResponse(StatCommon.TrackingRes response) {
                Logger.infoFormat("ZTEasyFunction", "onResponse= %s, statSize:%d , eventKey:%s,",
                        new Object[]{response.toString(), stats.size(), key}, 71, "_InsightSender.java");
                callback.onSent(key, size);
            }

            @Override
            public void onError(int code, String msg) {
                Logger.infoFormat("ZTEasyFunction", "error= %d, errorMsg:%s,statSize:%d, eventKey:%s, ",
                        new Object[]{code, msg, stats.size(), key}, 79, "_InsightSender.java");
                callback.onError(code, msg, key, size);
            }

            @Override
            public Map<String, String> getHeaders() {
                // Adds to the headers from the parent task; entries written here overwrite any
                // existing ones with the same names.
                Map<String, String> map = super.getHeaders();
                map.put("project_id", getConfig(InsightSender.this).getProjectId());
                map.put("device_type", getConfig(InsightSender.this).getDeviceType());
                map.put("name", getConfig(InsightSender.this).getName());
                map.put("unix", String.valueOf(t));
                // The head joins service host, a dot, servant name and function name, then the
                // project id, device type and name just put in the map, with no separators between
                // them.
                String head_String = getServiceHost() + "." + getServantName() + getFuncName() + map.get("project_id") + map.get("device_type") + map.get("name");
                // The tail is the seconds value followed by the config's sign suffix; with t =
                // 12345 and suffix S it reads "12345S".
                String tail_String = t + getConfig(InsightSender.this).getSignSuffix();
                Logger.debug("ZTEasyFunction", "getServiceHost=" + getServiceHost() + " getServantName=" + getServantName() + " getFuncName=" + getFuncName(),
                        98, "_InsightSender.java");
                Logger.debug("ZTEasyFunction", "head_String=" + head_String + " tail_String=" + tail_String, 100, "_InsightSender.java");
                // This local key, the SHA-256 header value, shadows the captured event key only
                // inside this method; the callbacks still report the comma-joined names.
                String key = buildKey(InsightSender.this, head_String, tail_String, request);
                map.put("key", key);
                return map;
            }

        }.execute();
    }

    /**
     * Static entry point the anonymous task uses to reach this instance's sha256Sign.
     */
    public static String buildKey(InsightSender insightSender, String head_String, String tail_String, StatCommon.TrackingReq request) {
        return insightSender.sha256Sign(head_String, tail_String, request);
    }

    public final String sha256Sign(String head_String, String tail_String, StatCommon.TrackingReq request) {
        byte[] head_byte = head_String.getBytes();
        int head_len = head_byte.length;
        byte[] tail_byte = tail_String.getBytes();
        int tail_len = tail_byte.length;
        byte[] body_bytes = MessageNano.toByteArray(request);
        int request_len = body_bytes.length;
        Logger.debug(TAG, "head_len=" + head_len + " request_len=" + request_len + " tail_len=" + tail_len, 229,
                "_InsightSender.java");
        // The buffer is sized exactly to the three parts, so array() returns only their
        // concatenation. They are written head, request, tail, which differs from the parameter
        // order.
        ByteBuffer sha256_bb = ByteBuffer.allocate(head_len + tail_len + request_len);
        sha256_bb.put(head_byte);
        sha256_bb.put(body_bytes);
        sha256_bb.put(tail_byte);
        return Digests.digest("SHA-256", sha256_bb.array());
    }

    public final StatCommon.TrackingParam[] buildPublicParams() {
        Map<String, Object> stringObjectMap = CommonParams.getInstance().getParams();
        // The array length comes from the map size read before iterating; the index check below
        // stops writing once the array is full and logs a warning.
        int size = stringObjectMap.size();
        StatCommon.TrackingParam[] publicParams = new StatCommon.TrackingParam[size];
        int index = 0;
        for (Map.Entry<String, Object> entry : stringObjectMap.entrySet()) {
            if (index >= size) {
                Logger.warn(TAG, "public params has changed length, break!", 195, "_InsightSender.java");
                break;
            }
            // String.valueOf turns a null value into the text "null", which is kept; only values
            // whose text is empty are skipped.
            String str = String.valueOf(entry.getValue());
            if (TextUtils.isEmpty(str)) continue;
            StatCommon.TrackingParam param = new StatCommon.TrackingParam();
            param.key = entry.getKey();
            param.value = str;
            param.trackingParamType = paramType(entry.getValue());
            publicParams[index++] = param;
        }

        Logger.debugFormat(TAG, "pubParams size:%d, content: %s", new Object[]{size, stringObjectMap.toString()}, 210,
                "_InsightSender.java");

        return publicParams;
    }

    /**
     * Maps each bean to one list whose event is the bean's name and whose params are built like
     * the public ones, skipping values whose text is empty; the output keeps the input order and
     * length.
     */
    public final StatCommon.TrackingParamList[] buildParamLists(List<InsightBean> stats) {

        List<StatCommon.TrackingParamList> trackingParamLists = new ArrayList<>();
        for (InsightBean insightBean : stats) {
            StatCommon.TrackingParamList trackingParamList = new StatCommon.TrackingParamList();

            StatCommon.TrackingParam[] trackingParams = new StatCommon.TrackingParam[insightBean.getParams().size()];

            int index = 0;
            for (Map.Entry<String, Object> entry : insightBean.getParams().entrySet()) {
                String value = String.valueOf(entry.getValue());
                if (TextUtils.isEmpty(value)) continue;

                StatCommon.TrackingParam trackingParam = new StatCommon.TrackingParam();
                trackingParam.key = entry.getKey();
                trackingParam.value = value;
                trackingParam.trackingParamType = paramType(entry.getValue());
                trackingParams[index++] = trackingParam;
            }

            trackingParamList.event = insightBean.getName();
            trackingParamList.trackingParams = trackingParams;
            trackingParamLists.add(trackingParamList);
        }

        // Copied into an array because the message field takes an array.
        StatCommon.TrackingParamList[] ret = new StatCommon.TrackingParamList[trackingParamLists.size()];
        for (int i = 0; i < trackingParamLists.size(); ++i) {
            ret[i] = trackingParamLists.get(i);
        }


        return ret;
    }


    /**
     * Type code for a value: String gives 2, Integer and Long give 1, Float and Double give 3, and
     * anything else, including null, gives 0.
     */
    public final int paramType(Object entry) {
        if (entry instanceof String) {
            return 2;
        } else if (entry instanceof Integer) {
            return 1;
        } else if (entry instanceof Long) {
            return 1;
        } else if (entry instanceof Float) {
            return 3;
        } else if (entry instanceof Double) {
            return 3;
        }
        return 0;
    }

    public final String md5Sign(long timestamp, StatCommon.TrackingReq trackingReq) {
        // The prefix and the seconds are joined as text, so prefix P and timestamp 12345 give the
        // bytes of "P12345", followed directly by the serialized request.
        byte[] header = (config.getSignPrefix() + String.valueOf(timestamp)).getBytes();
        byte[] content = MessageNano.toByteArray(trackingReq);
        ByteBuffer buffer = ByteBuffer.allocate(header.length + content.length);
        buffer.put(header);
        buffer.put(content);
        return Digests.digest("MD5", buffer.array());

    }

    private static final String TAG = "InsightSender";

    /**
     * Static accessor the anonymous task uses to read this sender's config.
     */
    public static InsightConfig getConfig(InsightSender insightSender) {
        return insightSender.config;
    }
}
