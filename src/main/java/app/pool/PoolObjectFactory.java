/*
 * Callbacks a pool uses to create elements, prepare them on acquire and dispose of them.
 */
package app.pool;

public interface PoolObjectFactory<T extends Poolable<T>> {
    public T newInstance();

    public void onAcquire(T element);

    public void destroy(T element);
}
