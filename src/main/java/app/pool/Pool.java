/*
 * Abstraction for taking elements out of a pool and returning them for reuse.
 */
package app.pool;

public interface Pool<T extends Poolable<T>> {
    public T acquire();

    public void release(T element);
}
