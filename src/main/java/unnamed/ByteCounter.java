package unnamed;

import org.apache.http.io.HttpTransportMetrics;

/**
 * Counts up the number of bytes transferred.
 */
public class ByteCounter implements HttpTransportMetrics {

    public long bytesTransferred = 0;

    /**
     * Returns the number of bytes transferred.
     *
     * @return The number of bytes transferred
     */
    @Override
    public long getBytesTransferred() {
        return bytesTransferred;
    }

    /**
     * Increase the number of bytes transferred.
     *
     * @param amount The amount to increase this transferrer's internal
     * counter by.
     */
    public void incrementBytesTransferred(final long amount) {
        // There is no bound check: negative amounts lower the count and totals past Long.MAX_VALUE
        // wrap to negative.
        bytesTransferred += amount;
    }

    /**
     * Resets the internal counter to zero.
     */
    @Override
    public void reset() {
        bytesTransferred = 0;
    }

    /**
     * Set the bytes transferred.
     *
     * @param value The value to set the counter to.
     */
    public void setBytesTransferred(final long value) {
        // Any value is accepted, including negative ones.
        this.bytesTransferred = value;
    }
}
