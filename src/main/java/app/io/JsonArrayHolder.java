/*
 * Reads a whole input stream as text during construction and parses it into a JSONArray. It keeps
 * the stream until release closes it and clears both fields.
 */
package app.io;

import ioutils.IoUtils;
import resource.Releasable;

import android.text.TextUtils;

import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;

public class JsonArrayHolder implements Releasable<JSONArray> {
    public InputStream stream;
    public JSONArray array;

    public JsonArrayHolder(InputStream input) throws JSONException {
        load(input);
    }

    public final void load(InputStream input) throws JSONException {
        if (input == null)
            throw new NullPointerException("input stream cannot be null!");

        stream = input;
        parseArray(IoUtils.readString(stream));
    }

    public final void parseArray(String body) throws JSONException {
        // An empty or null body leaves array as it was, which is null right after construction,
        // instead of throwing.
        if (!TextUtils.isEmpty(body)) {
            array = new JSONArray(body);
        }
    }

    @Override
    public void release() {
        IoUtils.closeQuietly(stream);
        stream = null;
        array = null;
    }
}
