package com.xiaomi.push;

/**
 * Stands in for the Xiaomi push SDK's (not served) transport failure (Thrift's TTransportException):
 * type 0 unknown, 1 not open, 4 end of file.
 */
public class jv extends Exception {
    public final int type;

    public jv(int type) {
        this.type = type;
    }

    public jv(int type, String message) {
        super(message);
        this.type = type;
    }

    public jv(int type, Throwable cause) {
        super(cause);
        this.type = type;
    }
}
