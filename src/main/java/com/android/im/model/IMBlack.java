/*
 * Wraps one user id, set at construction and publicly mutable afterwards.
 */
package com.android.im.model;

public class IMBlack {
    public long userId;

    public IMBlack(long userId) {
        this.userId = userId;
    }
}
