package downloadmodel;

import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * One download as a set of named values ("url", "path", "filename", "state", "size", "cursize",
 * "crtimes" …) held in a Bundle, so it can travel in a Message between the download service and
 * its clients, plus in-process extras (ip lists, error info) that the database keeps as "extmap".
 */
public class DownloadTask {
    private final Bundle bundle;
    private final Map<String, Object> extras = new HashMap<>();

    public DownloadTask() {
        this(new Bundle());
    }

    private DownloadTask(Bundle bundle) {
        this.bundle = bundle;
    }

    /** Wraps the values of a received bundle (a null bundle gives an empty task). */
    public static DownloadTask fromBundle(Bundle bundle) {
        return new DownloadTask(bundle != null ? bundle : new Bundle());
    }

    /**
     * A task for [url] saved as [fileName] in [dirPath]; null when the url or file name is empty.
     * "path" holds the directory and "filename" the name.
     */
    public static DownloadTask create(String url, String dirPath, String fileName) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(fileName)) {
            return null;
        }
        DownloadTask task = new DownloadTask();
        task.putString("url", url);
        task.putString("path", dirPath);
        task.putString("filename", fileName);
        return task;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    public String getString(String key) {
        return bundle.getString(key);
    }

    public int getInt(String key) {
        return bundle.getInt(key);
    }

    public int getIntOrDefault(String key, int defaultValue) {
        return bundle.getInt(key, defaultValue);
    }

    public long getLong(String key) {
        return bundle.getLong(key);
    }

    public ArrayList<String> getStringList(String key) {
        return bundle.getStringArrayList(key);
    }

    /** Takes the value under key from another task (removes it here when that task has none). */
    public void copyValue(DownloadTask from, String key) {
        Object value = from.bundle.get(key);
        if (value == null) {
            bundle.remove(key);
            return;
        }
        Bundle one = new Bundle(from.bundle);
        for (String other : new ArrayList<>(one.keySet())) {
            if (!other.equals(key)) {
                one.remove(other);
            }
        }
        bundle.putAll(one);
    }

    public void putString(String key, String value) {
        bundle.putString(key, value);
    }

    public void putInt(String key, int value) {
        bundle.putInt(key, value);
    }

    public void putLong(String key, long value) {
        bundle.putLong(key, value);
    }

    public void putStringArray(String key, ArrayList<String> value) {
        bundle.putStringArrayList(key, value);
    }

    /** The extras as a JSON object string ("" when there are none), as the database stores them. */
    public String getExtMap() {
        if (extras.isEmpty()) {
            return "";
        }
        return String.valueOf(JSONObject.wrap(extras));
    }

    /** Replaces the extras with those of a string written by {@link #getExtMap()}. */
    public void setExtMap(String json) {
        extras.clear();
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                extras.put(key, fromJson(object.get(key)));
            }
        } catch (JSONException ignored) {
            // A damaged column leaves the task without extras.
        }
    }

    private static Object fromJson(Object value) throws JSONException {
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.get(i)));
            }
            return list;
        }
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            HashMap<String, Object> map = new HashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, fromJson(object.get(key)));
            }
            return map;
        }
        return value == JSONObject.NULL ? null : value;
    }

    /** A short line for the logs: url, target file and state. */
    public String describe() {
        String path = getString("path");
        String name = getString("filename");
        String file = path == null ? name : new File(path, name == null ? "" : name).getPath();
        return "url:" + getString("url") + " file:" + file + " state:" + getInt("state");
    }
}
