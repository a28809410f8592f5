/*
 * Bounded object pool that keeps released elements in a singly linked stack built from each
 * element's own next pointer. acquire pops the most recently released element or asks the factory
 * for a new one. release pushes an element while fewer than maxSize are held and passes any extra
 * to the factory's destroy.
 */
package app.pool;

public class FinitePool<T extends Poolable<T>> implements Pool<T> {
    public final PoolObjectFactory<T> factory;
    public T head;
    public final int maxSize;
    /**
     * Number of elements currently linked from head, from 0 to maxSize.
     */
    public int size;
    public final boolean unbounded;

    public FinitePool(PoolObjectFactory<T> factory, int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("The pool limit must be > 0");
        }
        this.factory = factory;
        this.maxSize = maxSize;
        this.unbounded = false;
    }

    @Override
    public T acquire() {
        T pooledConnection = null;
        if (this.head != null) {
            pooledConnection = this.head;
            // Pops the head; its next pointer and pooled flag are cleared below so the element
            // carries no stale link.
            this.head = (T) this.head.getNextPooled();
            this.size--;
        } else {
            pooledConnection = (T) this.factory.newInstance();
        }
        if (pooledConnection != null) {
            pooledConnection.setNextPooled(null);
            pooledConnection.setPooled(false);
            factory.onAcquire(pooledConnection);
        }
        return pooledConnection;
    }


    @Override
    public void release(T element) {
        // The pooled flag stops a double release from linking the same element twice, which would
        // let two acquires return it.
        if (!element.isPooled()) {
            if (this.unbounded || this.size < this.maxSize) {
                this.size++;
                element.setNextPooled(this.head);
                element.setPooled(true);
                this.head = element;
            } else {
                this.factory.destroy(element);
            }
            return;
        }
        System.out.print("[FinitePool] Element is already in pool: " + element);
    }
}
