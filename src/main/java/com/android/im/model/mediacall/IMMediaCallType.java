/*
 * Voice and video calls with their codes, 1 and 2.
 */
package com.android.im.model.mediacall;

public enum IMMediaCallType {
    VOICE(1), VIDEO(2);

    private final int value;

    IMMediaCallType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static IMMediaCallType valueOf(int value) {
        // Only 1 maps to VOICE; every other code becomes VIDEO.
        return value == VOICE.value ? VOICE : VIDEO;
    }
}
