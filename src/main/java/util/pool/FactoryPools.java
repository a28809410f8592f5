/*
 * Builds object pools whose acquire falls back to a factory. A FactoryPool wraps a bounded backing
 * pool: acquire takes a stored object or creates one, and release resets the object before storing
 * it. Objects that implement Poolable have their ReleaseGuard marked on release and cleared on
 * acquire. createPool and the list pools use a synchronized backing pool. List pools clear each
 * list on release and keep up to 20 lists unless given another size.
 */
package util.pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

public final class FactoryPools {
   /**
    * A single resetter that ignores its argument; noopResetter casts it to any element type, which
    * is sound because it never touches the object.
    */
   public static final Resetter<Object> NOOP_RESETTER = new Resetter<Object>() {
      @Override
      public void reset(@NonNull Object object) {
      }
   };

   @NonNull
   public static <T extends Poolable> Pools.Pool<T> wrap(@NonNull Pools.Pool<T> pool, @NonNull ObjectFactory<T> factory) {
      // Objects return to the pool without any reset, with only the release guard marking them.
      return wrapWithResetter(pool, factory, FactoryPools.<T>noopResetter());
   }

   @NonNull
   public static <T> Pools.Pool<T> wrapWithResetter(@NonNull Pools.Pool<T> pool, @NonNull ObjectFactory<T> factory, @NonNull Resetter<T> resetter) {
      return new FactoryPools.FactoryPool<>(pool, factory, resetter);
   }

   @NonNull
   @SuppressWarnings("unchecked")
   public static <T> Resetter<T> noopResetter() {
      return (Resetter<T>) NOOP_RESETTER;
   }

   @NonNull
   public static <T extends Poolable> Pools.Pool<T> createPool(int maxPoolSize, @NonNull ObjectFactory<T> factory) {
      return wrap(new Pools.SynchronizedPool<T>(maxPoolSize), factory);
   }

   @NonNull
   public static <T> Pools.Pool<List<T>> createListPool() {
      return createSizedListPool(20);
   }

   @NonNull
   public static <T> Pools.Pool<List<T>> createSizedListPool(int size) {
      // size bounds how many lists are kept; once the backing pool is full, release returns false
      // and the list is dropped.
      return wrapWithResetter(new Pools.SynchronizedPool<List<T>>(size), new ObjectFactory<List<T>>() {
         @Override
         public List<T> create() {
            return new ArrayList<>();
         }
      }, new Resetter<List<T>>() {
         @Override
         public void reset(@NonNull List<T> object) {
            // Cleared on release, so a reused list starts empty.
            object.clear();
         }
      });
   }

   public static final class FactoryPool<T> implements Pools.Pool<T> {
      public final Pools.Pool<T> pool;
      public final ObjectFactory<T> factory;
      public final Resetter<T> resetter;

      public FactoryPool(@NonNull Pools.Pool<T> pool, @NonNull ObjectFactory<T> factory, @NonNull Resetter<T> resetter) {
         this.pool = pool;
         this.factory = factory;
         this.resetter = resetter;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T acquire() {
         // The backing pool returns null when it holds nothing, and the factory then supplies a
         // new object.
         Object result = this.pool.acquire();
         if (result == null) {
            result = this.factory.create();
            // Creation is logged only when verbose logging is enabled for this tag.
            if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
               Log.v("FactoryPools", "Created new " + result.getClass());
            }
         }

         // Cleared on every acquire so that checkNotReleased passes while the object is in use.
         if (result instanceof Poolable) {
            ((Poolable)result).getReleaseGuard().setReleased(false);
         }

         return (T)result;
      }

      @Override
      public boolean release(@NonNull T instance) {
         if (instance instanceof Poolable) {
            ((Poolable)instance).getReleaseGuard().setReleased(true);
         }

         // Guard marking and reset happen before storing, so an object the full backing pool
         // rejects is still reset; the backing pool's answer is returned.
         this.resetter.reset(instance);
         return this.pool.release(instance);
      }
   }

   public interface Resetter<T> {
      void reset(@NonNull T object);
   }

   public interface Poolable {
      @NonNull
      ReleaseGuard getReleaseGuard();
   }

   public interface ObjectFactory<T> {
      T create();
   }
}
