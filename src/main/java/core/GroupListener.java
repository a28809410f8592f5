package core;

/**
 * Progress of one download, delivered while the body is written: bytes written so far and the
 * body's full length (-1 when the server gives none).
 */
public class GroupListener {
    public final long current;
    public final long total;

    public GroupListener(long current, long total) {
        this.current = current;
        this.total = total;
    }

    public long getCurrentSize() {
        return current;
    }

    public long getTotalSize() {
        return total;
    }
}
