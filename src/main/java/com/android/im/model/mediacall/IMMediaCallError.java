/*
 * Call errors keyed by the numeric code that the server returns.
 */
package com.android.im.model.mediacall;

public enum IMMediaCallError {
    FAILED(1), BUSY(7), CONNECT_TIMEOUT(1000);

    private final int value;

    IMMediaCallError(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static IMMediaCallError valueOf(int code) {
        for (IMMediaCallError error : values()) {
            if (error.value == code) {
                return error;
            }
        }
        // Any unmatched code, 0 included, maps to FAILED, so the result is never null.
        return FAILED;
    }
}
