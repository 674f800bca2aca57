/*
 * Base for Glide data fetchers that open a Uri through a ContentResolver. loadData calls the
 * subclass's fetch, keeps the result in data and passes it to the callback, or reports a
 * FileNotFoundException as a load failure. cleanup later passes any kept data to the subclass's
 * close. Data is always reported as coming from a local source, and cancel does nothing.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class UriDataFetcher<T> implements DataFetcher<T> {
   public final Uri uri;
   public final ContentResolver contentResolver;
   public T data;

   public UriDataFetcher(ContentResolver contentResolver, Uri uri) {
      this.contentResolver = contentResolver;
      this.uri = uri;
   }

   public abstract T fetch(Uri uri, ContentResolver contentResolver) throws FileNotFoundException;

   public abstract void close(T data) throws IOException;

   @Override
   @NonNull
   public DataSource getDataSource() {
      return DataSource.LOCAL;
   }

   @Override
   public final void loadData(@NonNull Priority priority, @NonNull final DataFetcher.DataCallback<? super T> callback) {
      T result;
      try {
         // Storing the result in data is what lets cleanup close it later.
         result = this.data = this.fetch(this.uri, this.contentResolver);
      } catch (FileNotFoundException e) {
         // The failure is logged only when debug logging is enabled for this tag.
         if (Log.isLoggable("LocalUriFetcher", Log.DEBUG)) {
            Log.d("LocalUriFetcher", "Failed to open Uri", e);
         }

         callback.onLoadFailed(e);
         return;
      }
      // Reached only when fetch returned without throwing.
      callback.onDataReady(result);
   }

   @Override
   public void cleanup() {
      // Does nothing when no fetch has succeeded, since data is then still null; data is not
      // cleared after closing.
      T current = this.data;
      if (current != null) {
         try {
            this.close(current);
         } catch (IOException e) {
            // Ignored.
         }
      }

   }

   @Override
   public void cancel() {
   }
}
