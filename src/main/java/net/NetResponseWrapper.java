package net;

/**
 * The raw bytes of one answer from a transport.
 */
public class NetResponseWrapper {
    public final byte[] data;
    // Set by the transport when known: how long the server reported the call took, and where the answer came from.
    public long elapsedMs;
    public String source;
    // The HTTP status code, when the transport is HTTP.
    public int statusCode;

    public NetResponseWrapper(byte[] data) {
        this.data = data;
    }
}
