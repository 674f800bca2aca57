/*
 * Adapts a plain InputStream and OutputStream to StreamTransportBase. Every failure is turned into
 * a jv: code 1 when the stream is null, code 0 wrapping an IOException, and code 4 when a read
 * reaches end of stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import com.xiaomi.push.jv;

public class StreamTransport extends StreamTransportBase {

  public InputStream inputStream;
  public OutputStream outputStream;

  public StreamTransport() {
    inputStream = null;
    outputStream = null;
  }

  /**
   * Write-only: read throws until inputStream is assigned.
   */
  public StreamTransport(OutputStream outputStream) {
    inputStream = null;
    this.outputStream = outputStream;
  }

  @Override
  public int read(byte[] buffer, int offset, int length) throws jv {
    int count;
    if (this.inputStream == null) {
      throw new jv(1, "Cannot read from null inputStream");
    }
    try {
      count = this.inputStream.read(buffer, offset, length);
    } catch (IOException e) {
      throw new jv(0, e);
    }

    // A negative count means end of stream. It is thrown rather than returned, so callers only
    // ever get counts of zero or more.
    if (count < 0) {
      throw new jv(4);
    }
    return count;
  }

  @Override
  public void write(byte[] buffer, int offset, int length) throws jv {
    if (this.outputStream == null) {
      throw new jv(1, "Cannot write to null outputStream");
    }
    try {
      this.outputStream.write(buffer, offset, length);
    } catch (IOException e) {
      throw new jv(0, e);
    }
  }
}
