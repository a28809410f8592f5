package net;

/**
 * The raw bytes of one answer from a transport.
 */
public class NetResponseWrapper {
    public final byte[] data;

    public NetResponseWrapper(byte[] data) {
        this.data = data;
    }
}
