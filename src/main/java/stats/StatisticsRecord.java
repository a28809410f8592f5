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
}
