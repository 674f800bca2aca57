/*
 * Wraps a Glide Resource in a pooled holder that defers recycling while it is locked. obtain takes
 * a holder from a thread-safe pool of up to 20, locks it and stores the wrapped resource; class,
 * value and size calls pass straight through to it. recycle marks the holder recycled and, only
 * once it is unlocked, recycles the inner resource and returns the holder to the pool. unlock
 * likewise completes a recycle that was requested while the holder was locked.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

public final class PooledResource<Z> implements Resource<Z>, FactoryPools.Poolable {
   /**
    * True from obtain until unlock; while set, recycle only records the request in recycled.
    */
   public boolean locked;
   public boolean recycled;
   public Resource<Z> resource;
   public static final Pools.Pool<PooledResource<?>> POOL = FactoryPools.threadSafe(20, new FactoryPools.Factory<PooledResource<?>>() {
      @Override
      public PooledResource<?> create() {
         return new PooledResource<>();
      }
   });
   public final StateVerifier verifier = StateVerifier.newInstance();

   @NonNull
   public static <Z> PooledResource<Z> obtain(Resource<Z> toWrap) {
      PooledResource result = Preconditions.checkNotNull(POOL.acquire());
      result.init(toWrap);
      return result;
   }

   private void init(Resource<Z> toWrap) {
      this.recycled = false;
      this.locked = true;
      this.resource = toWrap;
   }

   private void release() {
      this.resource = null;
      POOL.release(this);
   }

   @Override
   @NonNull
   public Class<Z> getResourceClass() {
      return this.resource.getResourceClass();
   }

   @Override
   @NonNull
   public Z get() {
      return this.resource.get();
   }

   @Override
   public int getSize() {
      return this.resource.getSize();
   }

   @Override
   public synchronized void recycle() {
      this.verifier.throwIfRecycled();
      this.recycled = true;
      if (!this.locked) {
         // The inner resource is recycled before the holder drops its reference and goes back to
         // the pool.
         this.resource.recycle();
         this.release();
      }

   }

   @Override
   @NonNull
   public StateVerifier getVerifier() {
      return this.verifier;
   }

   public synchronized void unlock() {
      this.verifier.throwIfRecycled();
      // Unlocking twice throws.
      if (!this.locked) {
         throw new IllegalStateException("Already unlocked");
      } else {
         this.locked = false;
         // A recycle requested while locked runs now that the lock is released.
         if (this.recycled) {
            this.recycle();
         }

      }
   }
}
