package com.zalnotix.android.module.pay.event;

/**
 * The end of a purchase: success only when the server verified a paid purchase.
 */
public class PayResultEvent {
    /**
     * The field is final, so a posted event cannot be changed by one receiver before another reads
     * it.
     */
    public final boolean success;

    public PayResultEvent(boolean success) {
        this.success = success;
    }
}
