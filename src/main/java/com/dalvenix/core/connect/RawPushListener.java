/*
 * Callback for an undecoded push: command id, body bytes with their length, the raw data and a
 * context map.
 */
package com.dalvenix.core.connect;

import java.util.Map;

public interface RawPushListener {
    void onRawPush(int cmd, byte[] body, int bodyLen, byte[] rawData, Map<String, String> userContext);
}
