/*
 * Wraps v_2 objects so that get either returns a fixed object or computes the delegate's value
 * once and returns the cached result afterwards. memoize chooses the memoizing wrapper by whether
 * the delegate is Serializable, and returns an already memoizing delegate as it is. Each memoizing
 * wrapper uses double-checked locking on its own monitor, so concurrent first calls run the
 * delegate once unless it throws.
 */
package common;

import java.io.Serializable;

import kd.k_2;
import kd.l_2;
import kd.p_2;
import kd.v_2;

public final class Suppliers {
    public static <T> v_2<T> memoize(v_2<T> delegate) {
        // Wrapping an already memoizing supplier again would only add a second cache, so it is
        // returned unchanged.
        if ((delegate instanceof MemoizingSupplier)
                || (delegate instanceof SerializableMemoizingSupplier))
            return delegate;

        // The Serializable variant keeps its delegate so that it can be serialized; the other
        // variant drops its delegate after the first call.
        return ((delegate instanceof Serializable))
                ? new SerializableMemoizingSupplier<T>(delegate)
                : new MemoizingSupplier<T>(delegate);
    }

    public static <T> v_2<T> ofInstance(T instance) {
        return new SupplierOfInstance<T>(instance);
    }

    public static class MemoizingSupplier<T> implements v_2<T> {
        /**
         * Replaced by THROWING_SUPPLIER after the first successful get. This marks the value as
         * cached and lets the original delegate be garbage-collected.
         */
        public volatile v_2<T> delegate;
        public T value;
        /**
         * A marker compared only by reference. get never calls it, and calling it throws
         * IllegalStateException.
         */
        public static final v_2<Void> THROWING_SUPPLIER = () -> throwIllegalState();

        public static Void throwIllegalState() {
            throw new IllegalStateException();
        }

        public MemoizingSupplier(v_2<T> delegate) {
            this.delegate = p_2.j(delegate);
        }

        @Override
        public T get() {
            // value is written before the volatile write of delegate, so a thread that reads the
            // sentinel also sees the value. If delegate.get throws, delegate is not replaced and
            // the next call tries again.
            if (delegate != THROWING_SUPPLIER) {
                synchronized (this) {
                    if (delegate != THROWING_SUPPLIER) {
                        value = delegate.get();
                        delegate = (v_2) THROWING_SUPPLIER;
                        return value;
                    }
                }
            }
            return k_2.a(value);
        }

        @Override
        public String toString() {
            // Reads delegate once, so the check and the printed text come from the same state.
            Object supplier = delegate;
            return "Suppliers.memoize(" +
                    ((supplier == THROWING_SUPPLIER)
                            ? ("<supplier that returned " + value + ">")
                            : supplier) +
                    ")";
        }
    }

    public static class SupplierOfInstance<T> implements v_2<T>,
            Serializable {
        private static final long serialVersionUID = 0;

        public final T instance;

        public SupplierOfInstance(T instance) {
            this.instance = instance;
        }

        @Override
        public T get() {
            return instance;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof SupplierOfInstance) {
                SupplierOfInstance<?> other = (SupplierOfInstance<?>) obj;
                return l_2.a(instance, other.instance);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return l_2.b(instance);
        }

        @Override
        public String toString() {
            return "Suppliers.ofInstance(" + instance + ")";
        }
    }

    public static class SerializableMemoizingSupplier<T> implements v_2<T>,
            Serializable {
        private static final long serialVersionUID = 0;

        public final v_2<T> delegate;
        /**
         * Transient fields are not serialized, so a deserialized copy starts uninitialized and
         * calls its delegate again on its first get.
         */
        public transient volatile boolean initialized;
        public transient T value;

        public SerializableMemoizingSupplier(v_2<T> delegate) {
            this.delegate = p_2.j(delegate);
        }

        @Override
        public T get() {
            if (!initialized) {
                synchronized (this) {
                    if (!initialized) {
                        value = delegate.get();
                        // If delegate.get throws, initialized stays false and the next call
                        // retries.
                        initialized = true;
                        return value;
                    }
                }
            }
            return k_2.a(value);
        }

        @Override
        public String toString() {
            return "Suppliers.memoize(" +
                    ((initialized)
                            ? ("<supplier that returned " + value + ">")
                            : delegate) +
                    ")";
        }
    }
}
