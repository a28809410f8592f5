/*
 * Contract for reporting a named event with its parameter map.
 */
package insight;

import java.util.Map;

/**
 * 日志事件上报
 */
public interface EventSender {
    void track(String event, Map<String, Object> params);
}
