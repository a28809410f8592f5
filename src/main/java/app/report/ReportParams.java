package app.report;

import java.util.HashMap;
import java.util.Map;

public class ReportParams {

    public int level;

    public Map<String, Object> params = new HashMap<>();

    public String name;

    public ReportParams(String name) {
        this.name = name;
    }

    public int getLevel() {
        return level;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    /** The event id: the name given to the constructor. */
    public String getEventId() {
        return name;
    }

    /** The params under the name the login reports read them by. */
    public Map<String, Object> getParms() {
        return params;
    }

    public String getName() {
        return name;
    }

    /**
     * Writes into whichever map setParams last installed, so a caller's map passed there gets
     * changed.
     */
    public ReportParams putParam(String key, Object obj) {
        params.put(key, obj);
        return this;
    }

    /** The same as putParam (the community page's rows call it so). */
    public ReportParams param(String key, Object obj) {
        return putParam(key, obj);
    }

    /** The same as putParam (the name some report callers use). */
    public ReportParams put(String key, Object obj) {
        return putParam(key, obj);
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Replaces the current map rather than merging into it.
     */
    public void setParams(Map<String, Object> params) {
        this.params = params;
    }
}
