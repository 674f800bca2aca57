package com.android.im.model.notify;

/**
 * What a system notice carries; the value is the type on the wire.
 */
public enum SysNotifyType {
    /**
     * Wire values start at 1 and are not the ordinals, so look up by value().
     */
    MESSAGE(1), MEDIA_CALL(2), SYS(3), LIVE_REPORT(4), INSTRUCTION(5), PAY(6), ADULT_PIC(7), SIMULATION(8),
    GOLD_OBTAIN(9);

    private final int value;

    SysNotifyType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
