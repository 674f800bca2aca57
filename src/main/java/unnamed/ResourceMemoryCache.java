/*
 * An LRU memory cache of Glide resources keyed by Key, where each entry counts toward the limit by
 * the resource's own size. Entries evicted from the cache are handed to the listener set through
 * setResourceRemovedListener. trimMemory reacts to system memory levels by clearing the cache or
 * halving it.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ComponentCallbacks2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.util.LruCache;

public class ResourceMemoryCache extends LruCache<Key, Resource<?>> implements MemoryCache {
   public MemoryCache.ResourceRemovedListener listener;

   public ResourceMemoryCache(long memorySize) {
      super(memorySize);
   }

   @Override
   public int getSize(@Nullable Resource<?> item) {
      // Null items fall back to the LruCache default size; others count their own size against the
      // limit given to the constructor.
      return item == null ? super.getSize(null) : item.getSize();
   }

   @Override
   public void onItemEvicted(@NonNull Key key, @Nullable Resource<?> item) {
      // The field is read once into a local, so the null check and the call use the same listener;
      // null items are not reported.
      MemoryCache.ResourceRemovedListener listener = this.listener;
      if (listener != null && item != null) {
         listener.onResourceRemoved(item);
      }

   }

   @Override
   public void setResourceRemovedListener(@NonNull MemoryCache.ResourceRemovedListener listener) {
      this.listener = listener;
   }

   @Override
   @SuppressLint({"InlinedApi"})
   public void trimMemory(int level) {
      // Background and above clear everything; UI hidden or running critical halve the cache, e.g.
      // a 100 MB maximum trims to 50 MB.
      if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
         this.clearMemory();
      } else if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN || level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
         this.trimToSize(this.getMaxSize() / 2L);
      }

   }
}
