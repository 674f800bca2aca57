/*
 * Conversation kinds with their wire codes; SINGLE, coded 1, is the only one.
 */
package com.android.im.model.message;

public enum TalkType {
    SINGLE(1);

    private final int value;

    TalkType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
