/*
 * Tests code built on Glide's interfaces: PooledResource's lock, ResourceMemoryCache's trimming by
 * size, UriDataFetcher handing on data or a failure, and Trace's tag truncation. Bytes is a
 * Resource with a size set by hand that records whether it was recycled. TextFetcher fetches a
 * URI's last path segment and records what it closes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.signature.ObjectKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GlidePiecesTest {

    @Test
    public void lockedResourceIsRecycledOnlyWhenUnlocked() {
        Bytes bytes = new Bytes(10);
        PooledResource<byte[]> locked = PooledResource.obtain(bytes);
        // Recycling while the resource is locked must leave the wrapped resource alone; unlock
        // then recycles it.
        locked.recycle();
        assertFalse(bytes.recycled);
        locked.unlock();
        assertTrue(bytes.recycled);
    }

    @Test
    public void memoryCacheTrimsByLevelAndReportsEvictions() {
        // The capacity is 100 in the units Bytes reports, so two entries of 40 fill the cache to
        // 80.
        ResourceMemoryCache cache = new ResourceMemoryCache(100);
        List<Resource<?>> removed = new ArrayList<>();
        cache.setResourceRemovedListener(removed::add);
        Bytes older = new Bytes(40);
        cache.put(new ObjectKey("a"), older);
        cache.put(new ObjectKey("b"), new Bytes(40));
        // Level 20 (TRIM_MEMORY_UI_HIDDEN) brings 80 down to 40 by evicting the older entry, and
        // the listener receives it.
        cache.trimMemory(20);
        assertEquals(40, cache.getCurrentSize());
        assertEquals(Collections.singletonList(older), removed);
        // Level 40 (TRIM_MEMORY_BACKGROUND) empties the cache.
        cache.trimMemory(40);
        assertEquals(0, cache.getCurrentSize());
    }

    @Test
    public void uriFetcherHandsOnTheDataOrTheFailure() {
        List<Object> delivered = new ArrayList<>();
        DataFetcher.DataCallback<String> callback = new DataFetcher.DataCallback<String>() {
            @Override
            public void onDataReady(String data) {
                delivered.add(data);
            }

            @Override
            public void onLoadFailed(@NonNull Exception e) {
                delivered.add(e);
            }
        };
        TextFetcher found = new TextFetcher(Uri.parse("content://media/12"));
        found.loadData(Priority.NORMAL, callback);
        found.cleanup();
        assertEquals("12", found.closed);
        // This URI has no path segment, so fetch throws; the callback gets the
        // FileNotFoundException and cleanup has nothing to close.
        TextFetcher missing = new TextFetcher(Uri.parse("content://media"));
        missing.loadData(Priority.NORMAL, callback);
        missing.cleanup();
        assertNull(missing.closed);
        assertEquals("12", delivered.get(0));
        assertTrue(delivered.get(1) instanceof FileNotFoundException);
    }

    @Test
    public void traceTagsAreCutBelowTheLimit() {
        // A 200-character tag comes back 126 characters long, while a short tag comes back
        // unchanged.
        assertEquals(126, Trace.truncateTag(new String(new char[200])).length());
        assertEquals("tag", Trace.truncateTag("tag"));
    }

    static class Bytes implements Resource<byte[]> {
        final int size;
        boolean recycled;

        Bytes(int size) {
            this.size = size;
        }

        @NonNull
        @Override
        public Class<byte[]> getResourceClass() {
            return byte[].class;
        }

        @NonNull
        @Override
        public byte[] get() {
            // Returns a new array on each call; the cache tests use only getSize.
            return new byte[size];
        }

        @Override
        public int getSize() {
            return size;
        }

        @Override
        public void recycle() {
            recycled = true;
        }
    }

    static class TextFetcher extends UriDataFetcher<String> {
        String closed;

        TextFetcher(Uri uri) {
            // No ContentResolver is passed, and fetch never uses one.
            super(null, uri);
        }

        @Override
        public String fetch(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
            // getLastPathSegment returns null when the URI has no path segments.
            if (uri.getLastPathSegment() == null) {
                throw new FileNotFoundException(uri.toString());
            }
            return uri.getLastPathSegment();
        }

        @Override
        public void close(String data) {
            closed = data;
        }

        @NonNull
        @Override
        public Class<String> getDataClass() {
            return String.class;
        }
    }
}
