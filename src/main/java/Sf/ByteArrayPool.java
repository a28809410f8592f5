package Sf;

import java.util.ArrayList;
import java.util.List;

/**
 * A pool of byte buffers for the download parsers: getBuf(len) lends a buffer of at least len bytes,
 * returnBuf(buf) gives it back. Returned buffers are kept while their total size stays within the limit.
 */
public class ByteArrayPool {
    private final List<byte[]> buffers = new ArrayList<>();
    private final int sizeLimit;
    private int currentSize = 0;

    public ByteArrayPool(int sizeLimit) {
        this.sizeLimit = sizeLimit;
    }

    public synchronized byte[] getBuf(int len) {
        for (int i = 0; i < buffers.size(); i++) {
            byte[] buf = buffers.get(i);
            if (buf.length >= len) {
                currentSize -= buf.length;
                buffers.remove(i);
                return buf;
            }
        }
        return new byte[len];
    }

    public synchronized void returnBuf(byte[] buf) {
        if (buf == null || buf.length > sizeLimit) {
            return;
        }
        buffers.add(buf);
        currentSize += buf.length;
        // Drops the oldest buffers until the pool fits its limit again.
        while (currentSize > sizeLimit && !buffers.isEmpty()) {
            currentSize -= buffers.remove(0).length;
        }
    }
}
