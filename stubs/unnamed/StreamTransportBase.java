package unnamed;

import com.xiaomi.push.jv;

/**
 * Stands in for the Xiaomi push SDK's (not served) copy of Thrift's TTransport: read and write.
 */
public abstract class StreamTransportBase {
    public abstract int read(byte[] buffer, int offset, int length) throws jv;

    public abstract void write(byte[] buffer, int offset, int length) throws jv;
}
