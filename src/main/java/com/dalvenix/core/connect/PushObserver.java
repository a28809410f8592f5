package com.dalvenix.core.connect;

import com.google.protobuf.nano.MessageNano;

import java.util.Map;

/**
 * A push handler that gets the message class it was registered with (TransmitService.register):
 * the typed push listener under the name the room's push intake uses.
 */
public interface PushObserver extends TypedPushListener {
    void onPush(int cmd, Class clazz, MessageNano data, Map<String, String> context);

    @Override
    default void onTypedPush(int pushType, Class bodyType, MessageNano body, Map<String, String> userContext) {
        onPush(pushType, bodyType, body, userContext);
    }
}
