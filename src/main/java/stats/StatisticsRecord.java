package stats;

/**
 * Measurements of one network call: how it went out, how many calls were in flight before it,
 * its costs, body size and where the answer came from.
 */
public class StatisticsRecord {
    private boolean cacheEnabled;
    private boolean shortLink;
    private int count;
    private long costMs;
    private long bodySize;
    private long netCost;
    private String source;

    public void setCacheEnabled(boolean cacheEnabled) { this.cacheEnabled = cacheEnabled; }
    public boolean isCacheEnabled() { return cacheEnabled; }
    public void setShortLink(boolean shortLink) { this.shortLink = shortLink; }
    public boolean isShortLink() { return shortLink; }
    public void setCount(int count) { this.count = count; }
    public int getCount() { return count; }
    public void setCostMs(long costMs) { this.costMs = costMs; }
    public long getTotalCost() { return costMs; }
    public void setBodySize(long bodySize) { this.bodySize = bodySize; }
    public long getBodySize() { return bodySize; }
    public void setNetCost(long netCost) { this.netCost = netCost; }
    public long getNetCost() { return netCost; }
    public void setSource(String source) { this.source = source; }
    public String getSource() { return source; }

    // Filled by the APM network tracer (app.network.NetworkTracer) when it reports the call.
    private int errorCode;
    private int subErrorCode;
    private String errorMsg = "";
    private String traceId;
    private String protocol = "";
    private long marsLastConnect;
    private long marsLastDisconnect;

    public long getCostTime() { return costMs; }
    public long getResSize() { return bodySize; }
    public int getQueueCount() { return count; }
    /** The call went over the long link (Mars) when it was not a short link. */
    public boolean isMarsConnected() { return !shortLink; }
    /** Time spent before the network: the total cost less the net cost. */
    public long getWaitTime() { return Math.max(0, costMs - netCost); }
    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
    public int getErrorCode() { return errorCode; }
    public void setSubErrorCode(int subErrorCode) { this.subErrorCode = subErrorCode; }
    public int getSubErrorCode() { return subErrorCode; }
    public void setErrorMsg(String errorMsg) { this.errorMsg = errorMsg; }
    public String getErrorMsg() { return errorMsg; }
    public void setTraceId(String traceId) { this.traceId = traceId; }
    public String getTraceId() { return traceId; }
    public void setProtocol(String protocol) { this.protocol = protocol == null ? "" : protocol; }
    public String getProtocol() { return protocol; }
    public void setMarsLastConnect(long marsLastConnect) { this.marsLastConnect = marsLastConnect; }
    public long getMarsLastConnect() { return marsLastConnect; }
    public void setMarsLastDisconnect(long marsLastDisconnect) { this.marsLastDisconnect = marsLastDisconnect; }
    public long getMarsLastDisconnect() { return marsLastDisconnect; }
}
