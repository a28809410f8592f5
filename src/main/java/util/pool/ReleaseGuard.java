/*
 * Records whether a pooled object was released; checkNotReleased throws IllegalStateException
 * after setReleased(true), until setReleased(false) clears it.
 */
package util.pool;

import androidx.annotation.NonNull;

public abstract class ReleaseGuard {
   public ReleaseGuard() {
   }

   @NonNull
   public static ReleaseGuard create() {
      return new ReleaseGuard.ReleaseGuardImpl();
   }

   public abstract void setReleased(boolean isReleased);

   public abstract void checkNotReleased();

   public static class ReleaseGuardImpl extends ReleaseGuard {
      /**
       * Volatile, so a release made on one thread is seen by checks made on another.
       */
      public volatile boolean released;

      public ReleaseGuardImpl() {
      }

      @Override
      public void setReleased(boolean isReleased) {
         this.released = isReleased;
      }

      @Override
      public void checkNotReleased() {
         if (this.released) {
            throw new IllegalStateException("Already released");
         }
      }
   }
}
