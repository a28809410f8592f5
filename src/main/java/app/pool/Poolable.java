/*
 * Elements hold their own pooled flag and next link, so a pool can chain them without separate
 * nodes.
 */
package app.pool;

public interface Poolable<T>
{
    public boolean isPooled();

    public T getNextPooled();

    public void setPooled(boolean isPooled);

    public void setNextPooled(T element);
}
