package com.zalnotix.android.data.source.http;

/**
 * Values the server protocol names.
 */
public class ServerProtocol {

    /**
     * Where a video call or a profile was started from.
     */
    public enum LiveVideoType {
        MEDIA_CALL_NORMAL,
        MEDIA_CALL_HISTORY,
        MEDIA_CALL_HEART_BEAT
    }
}
