package app.request;

/**
 * What every request tells the transport: how long it may take, whether it needs the user's token,
 * and how often it may be sent again.
 */
public interface BaseRequest {
    int getTimeoutMs();

    boolean isTokenRequired();

    int getMaxRetries();
}
