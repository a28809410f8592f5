/*
 * Stand-in for the Tencent Matrix APM SDK (com.tencent.matrix), which the Maven repository does not
 * serve. Only the members the app's APM code (app.apm, app.trace, app.janky) calls, written from those callers.
 */
package com.tencent.matrix.report;

import org.json.JSONObject;

/** One detected problem: a tag naming the detector and a JSON content. */
public class Issue {
    private String tag;
    private JSONObject content;

    public Issue() {
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public JSONObject getContent() {
        return content;
    }

    public void setContent(JSONObject content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "tag[" + tag + "]content[" + content + "]";
    }
}
