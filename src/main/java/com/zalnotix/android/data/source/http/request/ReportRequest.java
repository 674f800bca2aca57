/*
 * Report body naming a user and a reason code. setReason lets the reason change after
 * construction, while uid stays fixed.
 */
package com.zalnotix.android.data.source.http.request;

/**
 * Reports user uid for reason.
 */
public class ReportRequest {
    private long uid;
    private int reason;

    public void setReason(int reason) {
        this.reason = reason;
    }

    public ReportRequest(long uid, int reason) {
        this.uid = uid;
        this.reason = reason;
    }
}
