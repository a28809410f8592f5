package resource;

/**
 * A holder of a resource of type T (a stream, a cursor …) that frees it when told to.
 */
public interface Releasable<T> {
    /** Frees the held resource; the holder is not used afterwards. */
    void release();
}
