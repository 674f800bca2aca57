package com.zalnotix.android.push.inapp;

public enum Priority {
    /**
     * Larger numbers mean higher priority.
     */
    HIGH(2),
    NORMAL(1),
    LOW(0);

    public int priority;

    Priority(int priority) {
        this.priority = priority;
    }
}
