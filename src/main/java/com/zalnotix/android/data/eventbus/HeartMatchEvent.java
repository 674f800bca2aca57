/*
 * Reports a heart-match reason code, one of the BY_ constants from 1 to 5, together with whether a
 * video was still loading at that moment.
 */
package com.zalnotix.android.data.eventbus;

public class HeartMatchEvent {

    public static final int BY_USER = 1;
    public static final int BY_TIME_OUT = 2;
    public static final int BY_REPORT = 3;
    public static final int BY_CALL_FINISH = 4;
    public static final int BY_VIDEO_ERROR = 5;

    public int reason;
    public boolean videoLoading;

    public HeartMatchEvent(int reason, boolean videoLoading) {
        this.reason = reason;
        this.videoLoading = videoLoading;
    }
}
