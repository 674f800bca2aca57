/*
 * Describes an HTTP message body: its Content-Type and Content-Encoding headers, its length,
 * whether it is chunked, repeatable or streaming, and how it is read, written or consumed.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.http.Header;

public interface MessageBody {
   Header getContentType();

   long getContentLength();

   Header getContentEncoding();

   boolean isRepeatable();

   boolean isChunked();

   InputStream getContent() throws IOException, IllegalStateException;

   void writeTo(OutputStream outputStream) throws IOException;

   boolean isStreaming();

   void consumeContent() throws IOException;
}
