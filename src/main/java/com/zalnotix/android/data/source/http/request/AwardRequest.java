package com.zalnotix.android.data.source.http.request;

/**
 * Takes or answers the award with this code and id.
 */
public class AwardRequest {
    /**
     * There are no getters, so the field names are the body's keys.
     */
    private String code;
    private long id;

    public AwardRequest(String code, long id) {
        this.code = code;
        this.id = id;
    }
}
