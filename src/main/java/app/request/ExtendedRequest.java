/*
 * HTTP request with extra descriptors: source, secure, retryable and local flags, and an integer
 * of flags.
 */
package app.request;

public interface ExtendedRequest extends HttpRequest
{
    String getSource();

    boolean isSecure();

    boolean isRetryable();

    boolean isLocal();

    int getFlags();
}
