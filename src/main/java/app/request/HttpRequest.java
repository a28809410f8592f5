/*
 * Describes one HTTP call: method, URL, body, tag, headers, parameters, timeouts, retry count and
 * network priority.
 */
package app.request;

import java.util.Map;

public interface HttpRequest extends BaseRequest
{
    int getMethod();

    String getUrl();

    byte[] getBody();

    String getTag();

    Map<String, String> getHeaders();

    Map<String, String> getParams();

    int getConnectTimeout();

    int getReadTimeout();

    int getRetryCount();

    net.NetRequest.Priority getPriority();
}
