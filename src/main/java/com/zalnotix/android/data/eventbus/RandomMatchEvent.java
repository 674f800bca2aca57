/*
 * Carries one string, held in event, for random-match receivers.
 */
package com.zalnotix.android.data.eventbus;

public class RandomMatchEvent {
    public String event;

    public RandomMatchEvent(String event) {
        this.event = event;
    }
}
