/*
 * Combines HTTP and cache request details with a name, path, response type and mode flags.
 */
package app.request;

public interface Request<Rsp> extends CacheableRequest, BaseRequest, HttpRequest
{
    String getName();
    String getPath();
    Class<? extends Rsp> getResponseType();
    boolean isStreaming();
    boolean isBackground();
}
