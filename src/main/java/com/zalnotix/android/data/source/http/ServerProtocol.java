package com.zalnotix.android.data.source.http;

/**
 * Values the app and the server agree on.
 */
public class ServerProtocol {

    /**
     * Where a call or a profile was reached from.
     */
    public enum LiveVideoType {
        MEDIA_CALL_NORMAL,
        MEDIA_CALL_HEART_BEAT,
        MEDIA_CALL_HISTORY
    }
}
