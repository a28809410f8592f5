/*
 * Callback for a decoded push carrying its type, a protobuf nano body and a context map.
 */
package com.dalvenix.core.connect;

import com.google.protobuf.nano.MessageNano;

import java.util.Map;

public interface PushListener {
    void onPush(int pushType, MessageNano body, Map<String, String> userContext);
}
