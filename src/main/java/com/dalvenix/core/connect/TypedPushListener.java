/*
 * Callback for a push carrying its type, the body's class, the decoded protobuf nano message and a
 * context map.
 */
package com.dalvenix.core.connect;

import com.google.protobuf.nano.MessageNano;

import java.util.Map;

public interface TypedPushListener {
    void onTypedPush(int pushType, Class bodyType, MessageNano body, Map<String, String> userContext);
}
